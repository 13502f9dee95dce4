/*
 * Holds a face detection model whose equality covers only id, model version and client. The
 * constructor forwards all seven arguments unchanged to the superclass. So two instances with the
 * same three values but different names, dates, app ids or output info compare equal and land in
 * the same hash bucket.
 */
package clarifai2.dto.model;

import clarifai2.api.ClarifaiClient;
import clarifai2.dto.model.output_info.OutputInfo;

import java.util.Date;

final class AutoValue_FaceDetectionModel extends $AutoValue_FaceDetectionModel {

  AutoValue_FaceDetectionModel(
      String id,
      String name,
      Date createdAt,
      String appId,
      ModelVersion modelVersion,
      OutputInfo outputInfo,
      ClarifaiClient client) {
    super(id, name, createdAt, appId, modelVersion, outputInfo, client);
  }

  /**
   * Any FaceDetectionModel qualifies as the other object. Each of the three values is checked with
   * a null-safe comparison.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FaceDetectionModel) {
      FaceDetectionModel that = (FaceDetectionModel) o;
      return (this.id() == null ? that.id() == null : this.id().equals(that.id()))
          && (this._modelVersion() == null ? that._modelVersion() == null : this._modelVersion().equals(that._modelVersion()))
          && (this.client() == null ? that.client() == null : this.client().equals(that.client()));
    }
    return false;
  }

  /**
   * Hashes exactly the values equals compares, keeping equal objects at equal hashes. Null values
   * contribute 0, and the repeated multiply by 1000003 wraps on int overflow.
   */
  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (id() == null) ? 0 : id().hashCode();
    h *= 1000003;
    h ^= (_modelVersion() == null) ? 0 : _modelVersion().hashCode();
    h *= 1000003;
    h ^= (client() == null) ? 0 : client().hashCode();
    return h;
  }

}
