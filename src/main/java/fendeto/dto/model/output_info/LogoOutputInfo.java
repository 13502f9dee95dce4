package fendeto.dto.model.output_info;

public abstract class LogoOutputInfo extends OutputInfo {

  LogoOutputInfo() {}

  public abstract String type();

  public abstract String typeExt();
}
