package fendeto.dto.model.output_info;

public abstract class EmbeddingOutputInfo extends OutputInfo {

  EmbeddingOutputInfo() {}

  public abstract String type();

  public abstract String typeExt();
}
