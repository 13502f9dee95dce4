package fendeto.dto.model;

import fendeto.dto.model.output_info.EmbeddingOutputInfo;
import fendeto.dto.prediction.Prediction;

public abstract class EmbeddingModel extends Model<Prediction> {

  EmbeddingModel() {}

  @Override public final ModelType modelType() { return modelTypeStatic(); }

  public static ModelType modelTypeStatic() { return ModelType.EMBEDDING; }

  @Override public final EmbeddingOutputInfo outputInfo() { return (EmbeddingOutputInfo) super.outputInfo(); }

  public interface Builder extends Model.Builder<Builder> {
    EmbeddingModel build();
  }
}
