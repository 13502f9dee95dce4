/*
 * Stores a model's details as an immutable value: id, name, creation date, app id, model version,
 * output info and the owning client. Only id and client are required; the constructor throws on
 * either being null and accepts null for the rest. equals and hashCode take all seven fields into
 * account and stay consistent with each other. The nested Builder gathers the fields, and build()
 * reports any missing required ones before calling the AutoValue_ColorModel constructor.
 */
package clarifai2.dto.model;

import clarifai2.api.ClarifaiClient;
import clarifai2.dto.model.output_info.OutputInfo;

import java.util.Date;

abstract class $AutoValue_ColorModel extends ColorModel {

  private final String id;

  private final String name;

  private final Date _createdAt;

  private final String _appID;

  private final ModelVersion _modelVersion;

  private final OutputInfo _outputInfo;

  private final ClarifaiClient client;

  /**
   * Throws NullPointerException for a null id or client; every other argument, null or not, is
   * kept as given.
   */
  $AutoValue_ColorModel(
      String id,
      String name,
      Date _createdAt,
      String _appID,
      ModelVersion _modelVersion,
      OutputInfo _outputInfo,
      ClarifaiClient client) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.name = name;
    this._createdAt = _createdAt;
    this._appID = _appID;
    this._modelVersion = _modelVersion;
    this._outputInfo = _outputInfo;
    if (client == null) {
      throw new NullPointerException("Null client");
    }
    this.client = client;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  Date _createdAt() {
    return _createdAt;
  }

  @Override
  String _appID() {
    return _appID;
  }

  @Override
  ModelVersion _modelVersion() {
    return _modelVersion;
  }

  @Override
  OutputInfo _outputInfo() {
    return _outputInfo;
  }

  @Override
  ClarifaiClient client() {
    return client;
  }

  /**
   * Lists all seven fields by name, with the client rendered through its own toString.
   */
  @Override
  public String toString() {
    return "ColorModel{"
         + "id=" + id + ", "
         + "name=" + name + ", "
         + "_createdAt=" + _createdAt + ", "
         + "_appID=" + _appID + ", "
         + "_modelVersion=" + _modelVersion + ", "
         + "_outputInfo=" + _outputInfo + ", "
         + "client=" + client
        + "}";
  }

  /**
   * Any ColorModel can be equal, and the other instance is read only through its accessors. Each
   * nullable field is equal when both sides are null or equals() says so; id and client are
   * compared directly since they cannot be null here.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ColorModel) {
      ColorModel that = (ColorModel) o;
      return (this.id.equals(that.id()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this._createdAt == null) ? (that._createdAt() == null) : this._createdAt.equals(that._createdAt()))
           && ((this._appID == null) ? (that._appID() == null) : this._appID.equals(that._appID()))
           && ((this._modelVersion == null) ? (that._modelVersion() == null) : this._modelVersion.equals(that._modelVersion()))
           && ((this._outputInfo == null) ? (that._outputInfo() == null) : this._outputInfo.equals(that._outputInfo()))
           && (this.client.equals(that.client()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before XORing in each field's hash, seven times in the order the
    // fields are declared; a null field adds 0. With an id hashing to 97, the running value after
    // the first field is 1000003 ^ 97 = 999970.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (_createdAt == null) ? 0 : _createdAt.hashCode();
    h *= 1000003;
    h ^= (_appID == null) ? 0 : _appID.hashCode();
    h *= 1000003;
    h ^= (_modelVersion == null) ? 0 : _modelVersion.hashCode();
    h *= 1000003;
    h ^= (_outputInfo == null) ? 0 : _outputInfo.hashCode();
    h *= 1000003;
    h ^= client.hashCode();
    return h;
  }

  /**
   * Mutable and not shared between builds; the setters return this so calls can be chained.
   */
  static final class Builder implements ColorModel.Builder {
    private String id;
    private String name;
    private Date _createdAt;
    private String _appID;
    private ModelVersion _modelVersion;
    private OutputInfo _outputInfo;
    private ClarifaiClient client;
    Builder() {
    }
    /**
     * Null is refused at once, so build() sees a missing id only when this setter was never
     * called.
     */
    @Override
    public ColorModel.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public ColorModel.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public ColorModel.Builder _createdAt(Date _createdAt) {
      this._createdAt = _createdAt;
      return this;
    }
    @Override
    public ColorModel.Builder _appID(String _appID) {
      this._appID = _appID;
      return this;
    }
    @Override
    public ColorModel.Builder _modelVersion(ModelVersion _modelVersion) {
      this._modelVersion = _modelVersion;
      return this;
    }
    @Override
    public ColorModel.Builder _outputInfo(OutputInfo _outputInfo) {
      this._outputInfo = _outputInfo;
      return this;
    }
    @Override
    public ColorModel.Builder client(ClarifaiClient client) {
      if (client == null) {
        throw new NullPointerException("Null client");
      }
      this.client = client;
      return this;
    }
    @Override
    public ColorModel build() {
      // Collects the names of unset required fields, each with a leading space; an empty result
      // means both are set. If only client is missing, the message is "Missing required
      // properties: client".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.client == null) {
        missing += " client";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ColorModel(
          this.id,
          this.name,
          this._createdAt,
          this._appID,
          this._modelVersion,
          this._outputInfo,
          this.client);
    }
  }

}
