package fendeto.dto.model.output_info;

public abstract class VideoOutputInfo extends OutputInfo {

  VideoOutputInfo() {}

  public abstract String type();

  public abstract String typeExt();
}
