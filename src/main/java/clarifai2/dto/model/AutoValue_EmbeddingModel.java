/*
 * Holds an embedding model whose identity rests on its id, model version and client alone.
 * Construction passes every value up to the superclass unchanged. Equality and hashing then ignore
 * name, creation date, app id and output info, so two instances differing only there are equal and
 * share a hash.
 */
package clarifai2.dto.model;

import clarifai2.api.ClarifaiClient;
import clarifai2.dto.model.output_info.OutputInfo;

import java.util.Date;

final class AutoValue_EmbeddingModel extends $AutoValue_EmbeddingModel {

  AutoValue_EmbeddingModel(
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
   * Accepts any EmbeddingModel implementation as the other side. The comparison treats null on
   * both sides of a value as a match.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EmbeddingModel) {
      EmbeddingModel that = (EmbeddingModel) o;
      return (this.id() == null ? that.id() == null : this.id().equals(that.id()))
          && (this._modelVersion() == null ? that._modelVersion() == null : this._modelVersion().equals(that._modelVersion()))
          && (this.client() == null ? that.client() == null : this.client().equals(that.client()));
    }
    return false;
  }

  /**
   * Uses the three fields that equals checks, so the equals/hashCode contract holds. A null value
   * contributes 0 to the XOR, and the multiply by 1000003 is allowed to overflow.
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
