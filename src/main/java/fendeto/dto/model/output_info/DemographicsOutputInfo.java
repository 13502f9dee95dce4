package fendeto.dto.model.output_info;

public abstract class DemographicsOutputInfo extends OutputInfo {

  DemographicsOutputInfo() {}

  public abstract String type();

  public abstract String typeExt();
}
