/*
 * Final concrete color model that forwards all seven values to its parent's constructor and
 * replaces equality and hashing with narrower versions. Instances differing only in name, creation
 * date, app ID or output info compare equal and produce the same hash.
 */
package clarifai2.dto.model;

import clarifai2.api.ClarifaiClient;
import clarifai2.dto.model.output_info.OutputInfo;

import java.util.Date;

final class AutoValue_ColorModel extends $AutoValue_ColorModel {

  AutoValue_ColorModel(
      String id,
      String name,
      Date _createdAt,
      String _appID,
      ModelVersion _modelVersion,
      OutputInfo _outputInfo,
      ClarifaiClient client) {
    super(id, name, _createdAt, _appID, _modelVersion, _outputInfo, client);
  }

  // Equality only considers id, model version and client.
  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (other instanceof ColorModel) {
      ColorModel that = (ColorModel) other;
      return (this.id() == null ? that.id() == null : this.id().equals(that.id()))
          && (this._modelVersion() == null ? that._modelVersion() == null : this._modelVersion().equals(that._modelVersion()))
          && (this.client() == null ? that.client() == null : this.client().equals(that.client()));
    }
    return false;
  }

  /**
   * Covers the same three fields as equals, in the same order, keeping equal objects at equal
   * hashes; a null accessor result adds 0.
   */
  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (this.id() == null) ? 0 : this.id().hashCode();
    h *= 1000003;
    h ^= (this._modelVersion() == null) ? 0 : this._modelVersion().hashCode();
    h *= 1000003;
    h ^= (this.client() == null) ? 0 : this.client().hashCode();
    return h;
  }
}
