/*
 * Holds the seven fields of a face detection model, of which id and client must be non-null, and
 * gives it value semantics. equals and hashCode compare every field, including client, using
 * null-tolerant checks for the five optional ones. The nested Builder collects values through
 * chained setters, and build() first reports any missing required properties, then hands all seven
 * fields to the concrete instance it constructs.
 */
package clarifai2.dto.model;

import clarifai2.api.ClarifaiClient;
import clarifai2.dto.model.output_info.OutputInfo;

import java.util.Date;

abstract class $AutoValue_FaceDetectionModel extends FaceDetectionModel {

  private final String id;
  private final String name;
  /**
   * Only the reference is kept, so later changes to the passed Date show through _createdAt(),
   * equals and hashCode.
   */
  private final Date _createdAt;
  private final String _appID;
  private final ModelVersion _modelVersion;
  private final OutputInfo _outputInfo;
  private final ClarifaiClient client;

  $AutoValue_FaceDetectionModel(
      String id,
      String name,
      Date _createdAt,
      String _appID,
      ModelVersion _modelVersion,
      OutputInfo _outputInfo,
      ClarifaiClient client) {
    // Throws before any field is assigned, so no partly built object escapes the constructor.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.name = name;
    this._createdAt = _createdAt;
    this._appID = _appID;
    this._modelVersion = _modelVersion;
    this._outputInfo = _outputInfo;
    // client is checked only after the optional fields are assigned. When both id and client are
    // null, the earlier id check is the one that throws.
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
    return "FaceDetectionModel{"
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
    // Identity short-cut: an object is always equal to itself, even before any field is compared.
    if (o == this) {
      return true;
    }
    if (o instanceof FaceDetectionModel) {
      FaceDetectionModel that = (FaceDetectionModel) o;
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
    int h = 1;
    // Each step is h = h * 1000003 ^ fieldHash; an optional null field contributes 0 but still
    // advances the multiplication. Two models that are equal under equals therefore always produce
    // the same value.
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
   * The builder is mutable and shares no state with instances it builds. Setters may be called in
   * any order and repeated, with the last value kept.
   */
  static final class Builder implements FaceDetectionModel.Builder {
    private String id;
    private String name;
    private Date _createdAt;
    private String _appID;
    private ModelVersion _modelVersion;
    private OutputInfo _outputInfo;
    private ClarifaiClient client;
    @Override
    public FaceDetectionModel.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public FaceDetectionModel.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public FaceDetectionModel.Builder _createdAt(Date _createdAt) {
      this._createdAt = _createdAt;
      return this;
    }
    @Override
    public FaceDetectionModel.Builder _appID(String _appID) {
      this._appID = _appID;
      return this;
    }
    @Override
    public FaceDetectionModel.Builder _modelVersion(ModelVersion _modelVersion) {
      this._modelVersion = _modelVersion;
      return this;
    }
    @Override
    public FaceDetectionModel.Builder _outputInfo(OutputInfo _outputInfo) {
      this._outputInfo = _outputInfo;
      return this;
    }
    @Override
    public FaceDetectionModel.Builder client(ClarifaiClient client) {
      if (client == null) {
        throw new NullPointerException("Null client");
      }
      this.client = client;
      return this;
    }
    @Override
    public FaceDetectionModel build() {
      String missing = "";
      // The string grows by " id" and then " client", so the message lists missing properties in
      // that fixed order. For example, an unset client alone gives "Missing required properties:
      // client".
      if (id == null) {
        missing += " id";
      }
      if (client == null) {
        missing += " client";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments follow the constructor's parameter order: id, name, _createdAt, _appID,
      // _modelVersion, _outputInfo, client.
      return new AutoValue_FaceDetectionModel(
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
