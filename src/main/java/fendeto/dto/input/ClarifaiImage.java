package fendeto.dto.input;

/**
 * An image given by its bytes (JPEG, PNG ...).
 */
public final class ClarifaiImage {

  private final byte[] bytes;

  private ClarifaiImage(byte[] bytes) {
    this.bytes = bytes;
  }

  public static ClarifaiImage of(byte[] bytes) {
    return new ClarifaiImage(bytes);
  }

  public byte[] bytes() {
    return bytes;
  }
}
