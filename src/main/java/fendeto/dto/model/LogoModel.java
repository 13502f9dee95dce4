package fendeto.dto.model;

import fendeto.dto.model.output_info.LogoOutputInfo;
import fendeto.dto.prediction.Prediction;

public abstract class LogoModel extends Model<Prediction> {

  LogoModel() {}

  @Override public final ModelType modelType() { return modelTypeStatic(); }

  public static ModelType modelTypeStatic() { return ModelType.LOGO; }

  @Override public final LogoOutputInfo outputInfo() { return (LogoOutputInfo) super.outputInfo(); }

  public interface Builder extends Model.Builder<Builder> {
    LogoModel build();
  }
}
