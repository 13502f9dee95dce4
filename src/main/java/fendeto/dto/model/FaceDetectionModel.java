package fendeto.dto.model;

import fendeto.dto.model.output_info.FaceDetectionOutputInfo;
import fendeto.dto.prediction.Prediction;

public abstract class FaceDetectionModel extends Model<Prediction> {

  FaceDetectionModel() {}

  @Override public final ModelType modelType() { return modelTypeStatic(); }

  public static ModelType modelTypeStatic() { return ModelType.FACE_DETECTION; }

  @Override public final FaceDetectionOutputInfo outputInfo() { return (FaceDetectionOutputInfo) super.outputInfo(); }

  public interface Builder extends Model.Builder<Builder> {
    FaceDetectionModel build();
  }
}
