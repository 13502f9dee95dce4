/*
 * Final concrete ConceptOutputInfo whose two with-methods return a new instance with the same
 * concepts and language and one flag replaced, leaving the receiver unchanged.
 */
package clarifai2.dto.model.output_info;

import clarifai2.dto.prediction.Concept;

import java.util.List;

@SuppressWarnings("WeakerAccess")
final class AutoValue_ConceptOutputInfo extends $AutoValue_ConceptOutputInfo {

  AutoValue_ConceptOutputInfo(
      List<Concept> concepts,
      boolean areConceptsMutuallyExclusive,
      boolean isEnvironmentClosed,
      String language) {
    super(concepts, areConceptsMutuallyExclusive, isEnvironmentClosed, language);
  }

  /**
   * For an instance with flags (false, true), passing true yields a new one with (true, true)
   * while the original keeps (false, true).
   */
  @Override
  final ConceptOutputInfo withAreConceptsMutuallyExclusive(boolean value) {
    return new AutoValue_ConceptOutputInfo(concepts(), value, isEnvironmentClosed(), language());
  }

  @Override
  final ConceptOutputInfo withIsEnvironmentClosed(boolean value) {
    return new AutoValue_ConceptOutputInfo(concepts(), areConceptsMutuallyExclusive(), value, language());
  }

}
