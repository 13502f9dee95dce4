/*
 * Color model type that fixes its type to COLOR and narrows its output info to color-specific
 * info. The package-private constructor keeps subclasses inside this package.
 */
package clarifai2.dto.model;

import clarifai2.dto.model.output_info.ColorOutputInfo;
import clarifai2.dto.prediction.Color;

public abstract class ColorModel extends Model<Color> {

  ColorModel() {}

  @Override public final ModelType modelType() { return modelTypeStatic(); }

  public static ModelType modelTypeStatic() { return ModelType.COLOR; }

  /**
   * Fails with ClassCastException when the stored output info is not color info; a null result is
   * returned as null.
   */
  @Override public final ColorOutputInfo outputInfo() { return (ColorOutputInfo) super.outputInfo(); }

  public interface Builder extends Model.Builder<Builder> {
    ColorModel build();
  }
}
