/*
 * Immutable value object describing one model version: id, creation date, training status, active
 * concept count, metrics status and total input count. The constructor rejects a null id, creation
 * date or status but accepts a null metrics status. Hence equals, hashCode and toString
 * dereference the first three directly and guard only the metrics status. Equality covers all six
 * fields, unlike the model classes, which compare only id, version and client.
 */
package clarifai2.dto.model;

import java.util.Date;
import java.util.Objects;

final class AutoValue_ModelVersion extends ModelVersion {

  private final String id;
  private final Date createdAt;
  private final ModelTrainingStatus status;
  private final int activeConceptCount;
  private final ModelMetricsStatus modelMetricsStatus;
  private final int totalInputCount;

  AutoValue_ModelVersion(
      String id,
      Date createdAt,
      ModelTrainingStatus status,
      int activeConceptCount,
      ModelMetricsStatus modelMetricsStatus,
      int totalInputCount) {
    // Each required value is checked before its field is set; a null id throws a
    // NullPointerException with the message "Null id", and no instance is built.
    Objects.requireNonNull(id, "Null id");
    this.id = id;
    Objects.requireNonNull(createdAt, "Null createdAt");
    this.createdAt = createdAt;
    Objects.requireNonNull(status, "Null status");
    this.status = status;
    this.activeConceptCount = activeConceptCount;
    // The metrics status may be null; every method that uses it checks for null first.
    this.modelMetricsStatus = modelMetricsStatus;
    this.totalInputCount = totalInputCount;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public Date createdAt() {
    return createdAt;
  }

  @Override
  public ModelTrainingStatus status() {
    return status;
  }

  @Override
  public int activeConceptCount() {
    return activeConceptCount;
  }

  @Override
  public ModelMetricsStatus modelMetricsStatus() {
    return modelMetricsStatus;
  }

  @Override
  public int totalInputCount() {
    return totalInputCount;
  }

  /**
   * Lists all six fields in declaration order. A null metrics status prints as "null" through
   * string concatenation.
   */
  @Override
  public String toString() {
    return "ModelVersion{"
        + "id=" + id + ", "
        + "createdAt=" + createdAt + ", "
        + "status=" + status + ", "
        + "activeConceptCount=" + activeConceptCount + ", "
        + "modelMetricsStatus=" + modelMetricsStatus + ", "
        + "totalInputCount=" + totalInputCount
        + "}";
  }

  /**
   * Matches any ModelVersion, comparing all six values. Direct equals calls on id, createdAt and
   * status depend on the constructor's non-null checks. Ints compare with ==, and metrics status
   * is compared null-safely.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ModelVersion) {
      ModelVersion that = (ModelVersion) o;
      return (this.id.equals(that.id()))
           && (this.createdAt.equals(that.createdAt()))
           && (this.status.equals(that.status()))
           && (this.activeConceptCount == that.activeConceptCount())
           && ((this.modelMetricsStatus == null) ? (that.modelMetricsStatus() == null) : this.modelMetricsStatus.equals(that.modelMetricsStatus()))
           && (this.totalInputCount == that.totalInputCount());
    }
    return false;
  }

  /**
   * Folds in all six fields. The two ints are XORed in directly, and a null metrics status counts
   * as 0. Each step multiplies by 1000003 first, wrapping on int overflow.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= createdAt.hashCode();
    h *= 1000003;
    h ^= status.hashCode();
    h *= 1000003;
    h ^= activeConceptCount;
    h *= 1000003;
    h ^= (modelMetricsStatus == null) ? 0 : modelMetricsStatus.hashCode();
    h *= 1000003;
    h ^= totalInputCount;
    return h;
  }

}
