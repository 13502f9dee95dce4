/*
 * Stores the four settings of a concept output info: a concept list, two boolean flags and a
 * language, and derives equals, hashCode and toString from them. The class is abstract so that
 * AutoValue_ConceptOutputInfo can extend it and add the methods that copy an instance with one
 * flag changed. No argument is null-checked, so concepts and language may be null.
 */
package clarifai2.dto.model.output_info;

import clarifai2.dto.prediction.Concept;

import java.util.List;

@SuppressWarnings("WeakerAccess")
abstract class $AutoValue_ConceptOutputInfo extends ConceptOutputInfo {

  private final List<Concept> concepts;
  private final boolean areConceptsMutuallyExclusive;
  private final boolean isEnvironmentClosed;
  private final String language;

  /**
   * Arguments are kept exactly as passed, with no validation and no copy of the list.
   */
  $AutoValue_ConceptOutputInfo(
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
    return "ConceptOutputInfo{"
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
    if (o instanceof ConceptOutputInfo) {
      ConceptOutputInfo that = (ConceptOutputInfo) o;
      // concepts and language are compared null-safely, the flags with ==; because the other side
      // is read through accessors, any ConceptOutputInfo with the same four values matches.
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
    h$ ^= (concepts == null) ? 0 : concepts.hashCode();
    h$ *= 1000003;
    // A boolean adds 1231 when true and 1237 when false, the same values Boolean.hashCode uses, so
    // flipping either flag changes this XOR term.
    h$ ^= areConceptsMutuallyExclusive ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isEnvironmentClosed ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (language == null) ? 0 : language.hashCode();
    return h$;
  }

}
