package fendeto.dto.prediction;

/**
 * One thing that a model predicts of an input; each model kind predicts its own kind.
 */
public abstract class Prediction {

  Prediction() {}
}
