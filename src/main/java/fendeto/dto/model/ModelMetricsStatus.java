package fendeto.dto.model;

public enum ModelMetricsStatus {
  NOT_EVALUATED, EVALUATING, EVALUATED, FAILED
}
