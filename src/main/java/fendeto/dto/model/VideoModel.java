package fendeto.dto.model;

import fendeto.dto.model.output_info.VideoOutputInfo;
import fendeto.dto.prediction.Prediction;

public abstract class VideoModel extends Model<Prediction> {

  VideoModel() {}

  @Override public final ModelType modelType() { return modelTypeStatic(); }

  public static ModelType modelTypeStatic() { return ModelType.VIDEO; }

  @Override public final VideoOutputInfo outputInfo() { return (VideoOutputInfo) super.outputInfo(); }

  public interface Builder extends Model.Builder<Builder> {
    VideoModel build();
  }
}
