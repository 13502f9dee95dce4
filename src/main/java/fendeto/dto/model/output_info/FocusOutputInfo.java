package fendeto.dto.model.output_info;

public abstract class FocusOutputInfo extends OutputInfo {

  FocusOutputInfo() {}

  public abstract String type();

  public abstract String typeExt();
}
