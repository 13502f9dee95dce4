package fendeto.dto.model;

import fendeto.dto.model.output_info.FaceEmbeddingOutputInfo;
import fendeto.dto.prediction.Prediction;

public abstract class FaceEmbeddingModel extends Model<Prediction> {

  FaceEmbeddingModel() {}

  @Override public final ModelType modelType() { return modelTypeStatic(); }

  public static ModelType modelTypeStatic() { return ModelType.FACE_EMBEDDING; }

  @Override public final FaceEmbeddingOutputInfo outputInfo() { return (FaceEmbeddingOutputInfo) super.outputInfo(); }

  public interface Builder extends Model.Builder<Builder> {
    FaceEmbeddingModel build();
  }
}
