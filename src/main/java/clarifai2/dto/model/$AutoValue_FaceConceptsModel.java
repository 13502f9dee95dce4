/*
 * Holds the seven fields of a face concepts model and defines toString, equals and hashCode over
 * exactly those fields, so the three always agree. Values reach the instance either through the
 * constructor or through the nested Builder, whose build() checks that id and client are set. The
 * other five properties are optional and may be null throughout.
 */
package clarifai2.dto.model;

import clarifai2.api.ClarifaiClient;
import clarifai2.dto.model.output_info.OutputInfo;

import java.util.Date;

/**
 * Abstract, so its package-private constructor runs only when a subclass is constructed.
 */
abstract class $AutoValue_FaceConceptsModel extends FaceConceptsModel {

  private final String id;
  private final String name;
  private final Date _createdAt;
  private final String _appID;
  private final ModelVersion _modelVersion;
  private final OutputInfo _outputInfo;
  private final ClarifaiClient client;

  $AutoValue_FaceConceptsModel(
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

  /**
   * The underscore accessors have no access modifier, so only code in clarifai2.dto.model can call
   * them, unlike the public id() and name().
   */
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
   * Every field is printed, including client, so the output depends on the client's own toString.
   * A null field prints as "null".
   */
  @Override
  public String toString() {
    return "FaceConceptsModel{"
         + "id=" + id
         + ", name=" + name
         + ", _createdAt=" + _createdAt
         + ", _appID=" + _appID
         + ", _modelVersion=" + _modelVersion
         + ", _outputInfo=" + _outputInfo
         + ", client=" + client
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The instanceof test also turns a null argument into false. It accepts any FaceConceptsModel
    // and reads the other side through its accessors, so another implementation with matching
    // values compares equal.
    if (o instanceof FaceConceptsModel) {
      FaceConceptsModel that = (FaceConceptsModel) o;
      return (this.id.equals(that.id()))
           && (this.name == null ? that.name() == null : this.name.equals(that.name()))
           && (this._createdAt == null ? that._createdAt() == null : this._createdAt.equals(that._createdAt()))
           && (this._appID == null ? that._appID() == null : this._appID.equals(that._appID()))
           && (this._modelVersion == null ? that._modelVersion() == null : this._modelVersion.equals(that._modelVersion()))
           && (this._outputInfo == null ? that._outputInfo() == null : this._outputInfo.equals(that._outputInfo()))
           && (this.client.equals(that.client()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting at 1 and multiplying before each XOR makes field order matter: the same two strings
    // swapped between id and name give different hashes.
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

  static final class Builder implements FaceConceptsModel.Builder {
    private String id;
    private String name;
    private Date _createdAt;
    private String _appID;
    private ModelVersion _modelVersion;
    private OutputInfo _outputInfo;
    private ClarifaiClient client;
    @Override
    public FaceConceptsModel.Builder id(String id) {
      // A null is rejected here at once, so build() only ever sees a missing id when this setter
      // was never called.
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public FaceConceptsModel.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public FaceConceptsModel.Builder _createdAt(Date _createdAt) {
      this._createdAt = _createdAt;
      return this;
    }
    @Override
    public FaceConceptsModel.Builder _appID(String _appID) {
      this._appID = _appID;
      return this;
    }
    @Override
    public FaceConceptsModel.Builder _modelVersion(ModelVersion _modelVersion) {
      this._modelVersion = _modelVersion;
      return this;
    }
    @Override
    public FaceConceptsModel.Builder _outputInfo(OutputInfo _outputInfo) {
      this._outputInfo = _outputInfo;
      return this;
    }
    @Override
    public FaceConceptsModel.Builder client(ClarifaiClient client) {
      if (client == null) {
        throw new NullPointerException("Null client");
      }
      this.client = client;
      return this;
    }
    @Override
    public FaceConceptsModel build() {
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (client == null) {
        missing += " client";
      }
      // The required checks run before construction, so an incomplete builder throws
      // IllegalStateException rather than the constructor's NullPointerException.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FaceConceptsModel(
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
