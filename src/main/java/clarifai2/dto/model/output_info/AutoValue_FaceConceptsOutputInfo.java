package clarifai2.dto.model.output_info;

import clarifai2.dto.prediction.Concept;

import java.util.List;

/**
 * Concrete face concept info that adds copy methods which change one flag at a time.
 */
@SuppressWarnings("WeakerAccess")
final class AutoValue_FaceConceptsOutputInfo extends $AutoValue_FaceConceptsOutputInfo {

  AutoValue_FaceConceptsOutputInfo(
      List<Concept> concepts,
      boolean areConceptsMutuallyExclusive,
      boolean isEnvironmentClosed,
      String language) {
    super(concepts, areConceptsMutuallyExclusive, isEnvironmentClosed, language);
  }

  /**
   * Returns a new instance with only this flag replaced. concepts, isEnvironmentClosed and
   * language are passed through from the receiver unchanged.
   */
  @Override
  final FaceConceptsOutputInfo withAreConceptsMutuallyExclusive(boolean value) {
    return new AutoValue_FaceConceptsOutputInfo(concepts(), value, isEnvironmentClosed(), language());
  }

  @Override
  final FaceConceptsOutputInfo withIsEnvironmentClosed(boolean value) {
    return new AutoValue_FaceConceptsOutputInfo(concepts(), areConceptsMutuallyExclusive(), value, language());
  }

}
