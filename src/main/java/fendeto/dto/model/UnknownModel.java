package fendeto.dto.model;

import fendeto.dto.prediction.Prediction;

public abstract class UnknownModel extends Model<Prediction> {

  UnknownModel() {}

  @Override public final ModelType modelType() { return modelTypeStatic(); }

  public static ModelType modelTypeStatic() { return ModelType.UNKNOWN; }

  public interface Builder extends Model.Builder<Builder> {
    UnknownModel build();
  }
}
