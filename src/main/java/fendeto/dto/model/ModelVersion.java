package fendeto.dto.model;

import java.util.Date;

public abstract class ModelVersion {

  ModelVersion() {}

  public abstract String id();

  public abstract Date createdAt();

  public abstract ModelTrainingStatus status();

  public abstract int activeConceptCount();

  public abstract ModelMetricsStatus modelMetricsStatus();

  public abstract int totalInputCount();
}
