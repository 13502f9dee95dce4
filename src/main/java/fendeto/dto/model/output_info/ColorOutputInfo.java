package fendeto.dto.model.output_info;

public abstract class ColorOutputInfo extends OutputInfo {

  ColorOutputInfo() {}

  public abstract String type();

  public abstract String typeExt();
}
