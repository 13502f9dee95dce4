package fendeto.dto.model;

public enum ModelTrainingStatus {
  UNTRAINED, TRAINING, TRAINED, FAILED
}
