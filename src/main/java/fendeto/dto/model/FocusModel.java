package fendeto.dto.model;

import fendeto.dto.model.output_info.FocusOutputInfo;
import fendeto.dto.prediction.Prediction;

public abstract class FocusModel extends Model<Prediction> {

  FocusModel() {}

  @Override public final ModelType modelType() { return modelTypeStatic(); }

  public static ModelType modelTypeStatic() { return ModelType.FOCUS; }

  @Override public final FocusOutputInfo outputInfo() { return (FocusOutputInfo) super.outputInfo(); }

  public interface Builder extends Model.Builder<Builder> {
    FocusModel build();
  }
}
