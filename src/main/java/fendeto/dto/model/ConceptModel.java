package fendeto.dto.model;

import fendeto.dto.model.output_info.ConceptOutputInfo;
import fendeto.dto.prediction.Concept;

public abstract class ConceptModel extends Model<Concept> {

  ConceptModel() {}

  @Override public final ModelType modelType() { return modelTypeStatic(); }

  public static ModelType modelTypeStatic() { return ModelType.CONCEPT; }

  @Override public final ConceptOutputInfo outputInfo() { return (ConceptOutputInfo) super.outputInfo(); }

  public interface Builder extends Model.Builder<Builder> {
    ConceptModel build();
  }
}
