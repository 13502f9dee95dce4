package fendeto.dto.model;

import fendeto.api.ClarifaiClient;
import fendeto.api.PredictRequest;
import fendeto.dto.model.output_info.OutputInfo;
import fendeto.dto.prediction.Prediction;

import java.util.Date;

/**
 * A model of the image service. Its kinds (ConceptModel, ColorModel ...) are immutable values
 * built by the AutoValue classes beside them; a model asks the service through its client.
 */
public abstract class Model<PREDICTION extends Prediction> {

  Model() {}

  public abstract String id();

  public abstract String name();

  abstract Date _createdAt();

  abstract String _appID();

  abstract ModelVersion _modelVersion();

  abstract OutputInfo _outputInfo();

  abstract ClarifaiClient client();

  public abstract ModelType modelType();

  public OutputInfo outputInfo() { return _outputInfo(); }

  /**
   * A request for this model's predictions on the inputs that it is given.
   */
  public PredictRequest<PREDICTION> predict() { return new PredictRequest<>(client(), this); }

  public interface Builder<B extends Builder<B>> {
    B id(String id);

    B name(String name);

    B _createdAt(Date createdAt);

    B _appID(String appID);

    B _modelVersion(ModelVersion modelVersion);

    B _outputInfo(OutputInfo outputInfo);

    B client(ClarifaiClient client);
  }
}
