package fendeto.dto.model.output_info;

public abstract class FaceDetectionOutputInfo extends OutputInfo {

  FaceDetectionOutputInfo() {}

  public abstract String type();

  public abstract String typeExt();
}
