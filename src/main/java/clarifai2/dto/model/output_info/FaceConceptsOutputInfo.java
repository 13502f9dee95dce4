/*
 * Describes a model's face-concept output: its concepts, its mutual-exclusivity and
 * closed-environment flags and its language. The constructor and the "with" methods are
 * package-private, so only this package can subclass it or derive changed copies.
 */
package clarifai2.dto.model.output_info;

import clarifai2.dto.prediction.Concept;

import java.util.List;

public abstract class FaceConceptsOutputInfo extends OutputInfo {

  FaceConceptsOutputInfo() {}

  public abstract List<Concept> concepts();

  public abstract boolean areConceptsMutuallyExclusive();

  public abstract boolean isEnvironmentClosed();

  public abstract String language();

  abstract FaceConceptsOutputInfo withAreConceptsMutuallyExclusive(boolean value);

  abstract FaceConceptsOutputInfo withIsEnvironmentClosed(boolean value);
}
