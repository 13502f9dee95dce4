package fendeto.dto.model.output;

import fendeto.dto.ClarifaiStatus;
import fendeto.dto.input.ClarifaiInput;
import fendeto.dto.model.Model;
import fendeto.dto.prediction.Prediction;

import java.util.Date;
import java.util.List;

/**
 * What a model said of one input: its predictions (data) and the status of that output.
 */
public abstract class ClarifaiOutput<PREDICTION extends Prediction> {

  ClarifaiOutput() {}

  public static <PREDICTION extends Prediction> ClarifaiOutput<PREDICTION> create(
      String id, Date createdAt, Model<PREDICTION> model, ClarifaiInput input, List<PREDICTION> data, ClarifaiStatus status) {
    return new AutoValue_ClarifaiOutput<>(id, createdAt, model, input, data, status);
  }

  public abstract String id();

  public abstract Date createdAt();

  public abstract Model<PREDICTION> model();

  public abstract ClarifaiInput input();

  public abstract List<PREDICTION> data();

  public abstract ClarifaiStatus status();
}
