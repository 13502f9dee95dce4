/*
 * Holds a demographics model and defines its equality and hash by three values only: the id, the
 * model version and the client. The constructor hands all seven values to the superclass. Both
 * overrides read them back through its accessors, so name, creation date, app id and output info
 * never affect equality.
 */
package clarifai2.dto.model;

import clarifai2.api.ClarifaiClient;
import clarifai2.dto.model.output_info.OutputInfo;

import java.util.Date;

final class AutoValue_DemographicsModel extends $AutoValue_DemographicsModel {

  AutoValue_DemographicsModel(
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
   * Any DemographicsModel instance can match, not only this class. Each of the three values is
   * compared null-safely, so two nulls count as equal.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DemographicsModel) {
      DemographicsModel that = (DemographicsModel) o;
      return (this.id() == null ? that.id() == null : this.id().equals(that.id()))
          && (this._modelVersion() == null ? that._modelVersion() == null : this._modelVersion().equals(that._modelVersion()))
          && (this.client() == null ? that.client() == null : this.client().equals(that.client()));
    }
    return false;
  }

  /**
   * Combines the same three values that equals compares, so equal models hash alike. Each step
   * multiplies by 1000003 before XOR, and int overflow wraps; a null id leaves h at 1000003 after
   * the first step.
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
