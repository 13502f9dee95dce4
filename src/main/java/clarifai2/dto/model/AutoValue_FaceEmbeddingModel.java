/*
 * Holds a face embedding model, identified for equality and hashing by its id, model version and
 * client. All constructor values are passed to the superclass unchanged. Name, creation date, app
 * id and output info are carried along but never read by the two overrides here.
 */
package clarifai2.dto.model;

import clarifai2.api.ClarifaiClient;
import clarifai2.dto.model.output_info.OutputInfo;

import java.util.Date;

final class AutoValue_FaceEmbeddingModel extends $AutoValue_FaceEmbeddingModel {

  AutoValue_FaceEmbeddingModel(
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
   * Takes any FaceEmbeddingModel, not only this class, and compares the three values null-safely.
   * Two missing ids therefore count as a match.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FaceEmbeddingModel) {
      FaceEmbeddingModel that = (FaceEmbeddingModel) o;
      return (this.id() == null ? that.id() == null : this.id().equals(that.id()))
          && (this._modelVersion() == null ? that._modelVersion() == null : this._modelVersion().equals(that._modelVersion()))
          && (this.client() == null ? that.client() == null : this.client().equals(that.client()));
    }
    return false;
  }

  /**
   * Built from the three values equals uses, so instances that compare equal always hash equal.
   * Each value is XORed in after a multiply by 1000003, and a null value counts as 0.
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
