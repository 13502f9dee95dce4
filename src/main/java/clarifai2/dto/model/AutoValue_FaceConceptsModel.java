/*
 * Holds a face concepts model and keys its equality and hash on id, model version and client.
 * Every constructor argument goes straight to the superclass. The overrides below read the values
 * back through accessors; name, creation date, app id and output info take no part in comparisons.
 */
package clarifai2.dto.model;

import clarifai2.api.ClarifaiClient;
import clarifai2.dto.model.output_info.OutputInfo;

import java.util.Date;

final class AutoValue_FaceConceptsModel extends $AutoValue_FaceConceptsModel {

  AutoValue_FaceConceptsModel(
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
   * Matches any FaceConceptsModel, compared on id, model version and client. A null on one side
   * equals only a null on the other.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FaceConceptsModel) {
      FaceConceptsModel that = (FaceConceptsModel) o;
      return (this.id() == null ? that.id() == null : this.id().equals(that.id()))
          && (this._modelVersion() == null ? that._modelVersion() == null : this._modelVersion().equals(that._modelVersion()))
          && (this.client() == null ? that.client() == null : this.client().equals(that.client()));
    }
    return false;
  }

  /**
   * Folds in the same three values as equals, multiplying by 1000003 before each XOR. Example:
   * with all three null, each XOR adds 0 and only the multiplications change h.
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
