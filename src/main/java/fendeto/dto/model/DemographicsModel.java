package fendeto.dto.model;

import fendeto.dto.model.output_info.DemographicsOutputInfo;
import fendeto.dto.prediction.Prediction;

public abstract class DemographicsModel extends Model<Prediction> {

  DemographicsModel() {}

  @Override public final ModelType modelType() { return modelTypeStatic(); }

  public static ModelType modelTypeStatic() { return ModelType.DEMOGRAPHICS; }

  @Override public final DemographicsOutputInfo outputInfo() { return (DemographicsOutputInfo) super.outputInfo(); }

  public interface Builder extends Model.Builder<Builder> {
    DemographicsModel build();
  }
}
