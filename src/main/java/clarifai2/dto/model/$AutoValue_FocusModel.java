/*
 * Holds one immutable focus model record of seven properties, created through a fluent Builder.
 * The Builder gathers values in mutable fields, and build() checks that id and client are set
 * before passing all seven to the AutoValue_FocusModel constructor, which runs this class's
 * constructor. Nothing reassigns the final fields afterwards, so equals, hashCode and toString all
 * read the same state, and equals and hashCode use the same seven fields.
 */
package clarifai2.dto.model;

import clarifai2.api.ClarifaiClient;
import clarifai2.dto.model.output_info.OutputInfo;

import java.util.Date;

abstract class $AutoValue_FocusModel extends FocusModel {

  /**
   * id and client are never null once constructed; the other five may be null, which is why equals
   * and hashCode guard them.
   */
  private final String id;
  private final String name;
  private final Date _createdAt;
  private final String _appID;
  private final ModelVersion _modelVersion;
  private final OutputInfo _outputInfo;
  private final ClarifaiClient client;

  $AutoValue_FocusModel(
      String id,
      String name,
      Date _createdAt,
      String _appID,
      ModelVersion _modelVersion,
      OutputInfo _outputInfo,
      ClarifaiClient client) {
    // Throws before any field is assigned, so no instance ever exists without an id.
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

  @Override
  public String toString() {
    return "FocusModel{"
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
   * Accepts any FocusModel, not just this class, because it reads the other side through its
   * accessors.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FocusModel) {
      FocusModel that = (FocusModel) o;
      // id and client are compared directly since the constructor forbids null for them; for the
      // rest two nulls match and null against a value does not.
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

  /**
   * Uses the same fields as equals, so equal objects get equal hashes; a null field contributes 0.
   */
  @Override
  public int hashCode() {
    int h = 1;
    // Each step multiplies then XORs in a field hash: with id "a" (hash 97) h goes 1 to 1000003 to
    // 999970, and later products overflow int and wrap, which a hash tolerates.
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= (this.name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (this._createdAt == null) ? 0 : this._createdAt.hashCode();
    h *= 1000003;
    h ^= (this._appID == null) ? 0 : this._appID.hashCode();
    h *= 1000003;
    h ^= (this._modelVersion == null) ? 0 : this._modelVersion.hashCode();
    h *= 1000003;
    h ^= (this._outputInfo == null) ? 0 : this._outputInfo.hashCode();
    h *= 1000003;
    h ^= this.client.hashCode();
    return h;
  }

  /**
   * Setters return this for chaining, may run in any order and may repeat, the last value winning.
   */
  static final class Builder implements FocusModel.Builder {
    private String id;
    private String name;
    private Date _createdAt;
    private String _appID;
    private ModelVersion _modelVersion;
    private OutputInfo _outputInfo;
    private ClarifaiClient client;
    /**
     * Every field starts null, so id and client must be set before build().
     */
    Builder() {
    }
    @Override
    public FocusModel.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public FocusModel.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public FocusModel.Builder _createdAt(Date _createdAt) {
      this._createdAt = _createdAt;
      return this;
    }
    @Override
    public FocusModel.Builder _appID(String _appID) {
      this._appID = _appID;
      return this;
    }
    @Override
    public FocusModel.Builder _modelVersion(ModelVersion _modelVersion) {
      this._modelVersion = _modelVersion;
      return this;
    }
    @Override
    public FocusModel.Builder _outputInfo(OutputInfo _outputInfo) {
      this._outputInfo = _outputInfo;
      return this;
    }
    @Override
    public FocusModel.Builder client(ClarifaiClient client) {
      if (client == null) {
        throw new NullPointerException("Null client");
      }
      this.client = client;
      return this;
    }
    @Override
    public FocusModel build() {
      // Lists every missing name instead of stopping at the first: with neither set the message is
      // "Missing required properties: id client".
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
      // The builder is left as it was, so build() can be called again for another equal record.
      return new AutoValue_FocusModel(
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
