package fendeto.dto.model.output_info;

import fendeto.dto.prediction.Concept;

import java.util.List;

public abstract class ConceptOutputInfo extends OutputInfo {

  ConceptOutputInfo() {}

  public abstract List<Concept> concepts();

  public abstract boolean areConceptsMutuallyExclusive();

  public abstract boolean isEnvironmentClosed();

  public abstract String language();

  abstract ConceptOutputInfo withAreConceptsMutuallyExclusive(boolean value);

  abstract ConceptOutputInfo withIsEnvironmentClosed(boolean value);
}
