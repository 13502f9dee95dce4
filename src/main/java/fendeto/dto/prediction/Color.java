package fendeto.dto.prediction;

public final class Color extends Prediction {

  Color() {}
}
