package fendeto.dto.prediction;

public final class Cluster extends Prediction {

  Cluster() {}
}
