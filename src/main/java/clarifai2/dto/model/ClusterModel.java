/*
 * Cluster model type that fixes its type to CLUSTER and narrows its output info to
 * cluster-specific info. The package-private constructor keeps subclasses inside this package.
 */
package clarifai2.dto.model;

import clarifai2.dto.model.output_info.ClusterOutputInfo;
import clarifai2.dto.prediction.Cluster;

public abstract class ClusterModel extends Model<Cluster> {

  ClusterModel() {}

  @Override public final ModelType modelType() { return modelTypeStatic(); }

  public static ModelType modelTypeStatic() { return ModelType.CLUSTER; }

  /**
   * The cast throws ClassCastException if the stored output info is another kind; a null passes
   * through as null.
   */
  @Override public final ClusterOutputInfo outputInfo() { return (ClusterOutputInfo) super.outputInfo(); }

  public interface Builder extends Model.Builder<Builder> {
    ClusterModel build();
  }
}
