/*
 * Holds a model of unrecognized type, identified for equality and hashing by id, model version and
 * client only. All seven values pass unchanged to the superclass. The overrides read three of them
 * back, leaving name, creation date, app id and output info out of comparisons.
 */
package clarifai2.dto.model;

import clarifai2.api.ClarifaiClient;
import clarifai2.dto.model.output_info.OutputInfo;

import java.util.Date;

final class AutoValue_UnknownModel extends $AutoValue_UnknownModel {

  AutoValue_UnknownModel(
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
   * Any UnknownModel instance can match. Null values on both sides count as equal.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UnknownModel) {
      UnknownModel that = (UnknownModel) o;
      return (this.id() == null ? that.id() == null : this.id().equals(that.id()))
          && (this._modelVersion() == null ? that._modelVersion() == null : this._modelVersion().equals(that._modelVersion()))
          && (this.client() == null ? that.client() == null : this.client().equals(that.client()));
    }
    return false;
  }

  /**
   * Uses the same three values as equals, so the two stay consistent. A null value contributes 0,
   * and multiplying by 1000003 before each XOR may overflow and wrap.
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
