package fendeto.dto.model.output_info;

public abstract class ClusterOutputInfo extends OutputInfo {

  ClusterOutputInfo() {}
}
