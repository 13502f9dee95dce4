/*
 * Stores the four settings of a face concepts output info: a concept list, two boolean flags and a
 * language, with equals, hashCode and toString built from them. It is abstract so that
 * AutoValue_FaceConceptsOutputInfo can extend it and supply the copy-with-one-flag-changed
 * methods. Nothing here checks for null, so concepts and language may be null.
 */
package clarifai2.dto.model.output_info;

import clarifai2.dto.prediction.Concept;

import java.util.List;

@SuppressWarnings("WeakerAccess")
abstract class $AutoValue_FaceConceptsOutputInfo extends FaceConceptsOutputInfo {

  private final List<Concept> concepts;
  private final boolean areConceptsMutuallyExclusive;
  private final boolean isEnvironmentClosed;
  private final String language;

  /**
   * The list reference and language are stored as given; the same list object is shared with the
   * caller.
   */
  $AutoValue_FaceConceptsOutputInfo(
      List<Concept> concepts,
      boolean areConceptsMutuallyExclusive,
      boolean isEnvironmentClosed,
      String language) {
    this.concepts = concepts;
    this.areConceptsMutuallyExclusive = areConceptsMutuallyExclusive;
    this.isEnvironmentClosed = isEnvironmentClosed;
    this.language = language;
  }

  @Override
  public List<Concept> concepts() {
    return concepts;
  }

  @Override
  public boolean areConceptsMutuallyExclusive() {
    return areConceptsMutuallyExclusive;
  }

  @Override
  public boolean isEnvironmentClosed() {
    return isEnvironmentClosed;
  }

  @Override
  public String language() {
    return language;
  }

  @Override
  public String toString() {
    return "FaceConceptsOutputInfo{"
        + "concepts=" + concepts + ", "
        + "areConceptsMutuallyExclusive=" + areConceptsMutuallyExclusive + ", "
        + "isEnvironmentClosed=" + isEnvironmentClosed + ", "
        + "language=" + language
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FaceConceptsOutputInfo) {
      FaceConceptsOutputInfo that = (FaceConceptsOutputInfo) o;
      // Nullable fields use a null-safe test and the booleans use ==; the other object is read
      // through its accessors, so any FaceConceptsOutputInfo with equal values matches.
      return (this.concepts == null ? that.concepts() == null : this.concepts.equals(that.concepts()))
          && (this.areConceptsMutuallyExclusive == that.areConceptsMutuallyExclusive())
          && (this.isEnvironmentClosed == that.isEnvironmentClosed())
          && (this.language == null ? that.language() == null : this.language.equals(that.language()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null concept list or language contributes 0, and each boolean contributes 1231 for true or
    // 1237 for false, so the hash stays defined for every value equals accepts.
    h$ ^= (concepts == null) ? 0 : concepts.hashCode();
    h$ *= 1000003;
    h$ ^= areConceptsMutuallyExclusive ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isEnvironmentClosed ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (language == null) ? 0 : language.hashCode();
    return h$;
  }

}
