/*
 * Represents one model as an immutable value of seven fields: id, name, creation date, app id,
 * model version, output info and client. Construction requires a non-null id and client, while the
 * other fields may be null. equals and hashCode both use every field, so hash-based collections
 * treat two models as the same only when all seven are equal. The nested Builder accumulates
 * fields and build() validates the two required ones before it calls the AutoValue_ConceptModel
 * constructor.
 */
package clarifai2.dto.model;

import clarifai2.api.ClarifaiClient;
import clarifai2.dto.model.output_info.OutputInfo;

import java.util.Date;

abstract class $AutoValue_ConceptModel extends ConceptModel {

  private final String id;

  private final String name;

  private final Date _createdAt;

  private final String _appID;

  private final ModelVersion _modelVersion;

  private final OutputInfo _outputInfo;

  private final ClarifaiClient client;

  /**
   * Checks id first and client last; a null in either throws NullPointerException and no instance
   * is created.
   */
  $AutoValue_ConceptModel(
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
   * Prints each field as name=value; a null field prints as "null".
   */
  @Override
  public String toString() {
    return "ConceptModel{"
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
   * Accepts any ConceptModel as the other side and uses its accessor methods. Nullable fields go
   * through a null check before equals(), and the client has to be equal too, so the same data
   * bound to a different client is unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConceptModel) {
      ConceptModel that = (ConceptModel) o;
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
    // Folds the fields into h one by one: multiply by 1000003, then XOR the field's hash, using 0
    // for null. Overflow wraps silently, and this is consistent with equals because both use the
    // same seven fields.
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
   * Starts with all fields null; build() can be called more than once, and each call passes the
   * current values along.
   */
  static final class Builder implements ConceptModel.Builder {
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
     * Throws immediately on null, unlike the optional setters, which store whatever they receive.
     */
    @Override
    public ConceptModel.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public ConceptModel.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public ConceptModel.Builder _createdAt(Date _createdAt) {
      this._createdAt = _createdAt;
      return this;
    }
    @Override
    public ConceptModel.Builder _appID(String _appID) {
      this._appID = _appID;
      return this;
    }
    @Override
    public ConceptModel.Builder _modelVersion(ModelVersion _modelVersion) {
      this._modelVersion = _modelVersion;
      return this;
    }
    @Override
    public ConceptModel.Builder _outputInfo(OutputInfo _outputInfo) {
      this._outputInfo = _outputInfo;
      return this;
    }
    @Override
    public ConceptModel.Builder client(ClarifaiClient client) {
      if (client == null) {
        throw new NullPointerException("Null client");
      }
      this.client = client;
      return this;
    }
    @Override
    public ConceptModel build() {
      // Builds a list of the unset required fields, each name preceded by a space, and throws
      // IllegalStateException when the list is not empty. An unset id gives "Missing required
      // properties: id".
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
      return new AutoValue_ConceptModel(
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
