package fendeto.dto.model;

import fendeto.dto.model.output_info.FaceConceptsOutputInfo;
import fendeto.dto.prediction.Prediction;

public abstract class FaceConceptsModel extends Model<Prediction> {

  FaceConceptsModel() {}

  @Override public final ModelType modelType() { return modelTypeStatic(); }

  public static ModelType modelTypeStatic() { return ModelType.FACE_CONCEPTS; }

  @Override public final FaceConceptsOutputInfo outputInfo() { return (FaceConceptsOutputInfo) super.outputInfo(); }

  public interface Builder extends Model.Builder<Builder> {
    FaceConceptsModel build();
  }
}
