package fendeto.dto.input;

/**
 * One input to a model.
 */
public final class ClarifaiInput {

  private final ClarifaiImage image;

  private ClarifaiInput(ClarifaiImage image) {
    this.image = image;
  }

  public static ClarifaiInput forImage(ClarifaiImage image) {
    return new ClarifaiInput(image);
  }

  public ClarifaiImage image() {
    return image;
  }
}
