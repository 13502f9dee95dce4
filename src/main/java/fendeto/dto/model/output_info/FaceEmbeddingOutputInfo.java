package fendeto.dto.model.output_info;

public abstract class FaceEmbeddingOutputInfo extends OutputInfo {

  FaceEmbeddingOutputInfo() {}

  public abstract String type();

  public abstract String typeExt();
}
