/*
 * Holds one model record as an immutable value: an id, a name, a creation date, an app id, a model
 * version, output info and the client it came with. The constructor enforces the only two required
 * fields, id and client, and leaves the other five nullable. equals and hashCode both cover all
 * seven fields, so two instances match only when every field matches. The nested Builder collects
 * values one setter at a time, and build() checks the required pair before handing everything to
 * the AutoValue_ClusterModel constructor.
 */
package clarifai2.dto.model;

import clarifai2.api.ClarifaiClient;
import clarifai2.dto.model.output_info.OutputInfo;

import java.util.Date;

abstract class $AutoValue_ClusterModel extends ClusterModel {

  private final String id;

  private final String name;

  private final Date _createdAt;

  private final String _appID;

  private final ModelVersion _modelVersion;

  private final OutputInfo _outputInfo;

  private final ClarifaiClient client;

  /**
   * Rejects a null id or client with a NullPointerException, so id() and client() never return
   * null on a built instance; name, dates, version and output info are stored exactly as passed,
   * null included.
   */
  $AutoValue_ClusterModel(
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
   * Concatenates every field, including the client's own toString, so the output is only as short
   * as those values make it.
   */
  @Override
  public String toString() {
    return "ClusterModel{"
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
   * Matches any ClusterModel, not just this class, and reads the other side through its accessors;
   * a null argument fails instanceof and gives false. The nullable fields equal each other only
   * when both are null or equals() agrees, and the client must also be equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClusterModel) {
      ClusterModel that = (ClusterModel) o;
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
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, with 0
    // for a null field; int overflow simply wraps. For example, an id of "a" (hash 97) turns
    // 1000003 into 999970 before the name is mixed in.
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
   * Every field starts null; the setters can be called in any order and repeated, and the last
   * value wins.
   */
  static final class Builder implements ClusterModel.Builder {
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
     * Fails right away on null rather than waiting for build().
     */
    @Override
    public ClusterModel.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public ClusterModel.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public ClusterModel.Builder _createdAt(Date _createdAt) {
      this._createdAt = _createdAt;
      return this;
    }
    @Override
    public ClusterModel.Builder _appID(String _appID) {
      this._appID = _appID;
      return this;
    }
    @Override
    public ClusterModel.Builder _modelVersion(ModelVersion _modelVersion) {
      this._modelVersion = _modelVersion;
      return this;
    }
    @Override
    public ClusterModel.Builder _outputInfo(OutputInfo _outputInfo) {
      this._outputInfo = _outputInfo;
      return this;
    }
    @Override
    public ClusterModel.Builder client(ClarifaiClient client) {
      if (client == null) {
        throw new NullPointerException("Null client");
      }
      this.client = client;
      return this;
    }
    @Override
    public ClusterModel build() {
      // Appends the name of each missing required field, so a builder with neither id nor client
      // set throws "Missing required properties: id client".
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
      return new AutoValue_ClusterModel(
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
