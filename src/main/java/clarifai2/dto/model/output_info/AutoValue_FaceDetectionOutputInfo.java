/*
 * Immutable value of two required strings, type and typeExt, as a FaceDetectionOutputInfo, with
 * equals, hashCode and toString over both fields.
 */
package clarifai2.dto.model.output_info;

final class AutoValue_FaceDetectionOutputInfo extends FaceDetectionOutputInfo {

  private final String type;
  private final String typeExt;

  /**
   * Rejects a null type or typeExt with NullPointerException, type checked first, so later methods
   * never meet a null field.
   */
  AutoValue_FaceDetectionOutputInfo(
      String type,
      String typeExt) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (typeExt == null) {
      throw new NullPointerException("Null typeExt");
    }
    this.typeExt = typeExt;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String typeExt() {
    return typeExt;
  }

  @Override
  public String toString() {
    return "FaceDetectionOutputInfo{"
        + "type=" + type + ", "
        + "typeExt=" + typeExt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any FaceDetectionOutputInfo whose type and typeExt equal these, read through its
    // accessors.
    if (o instanceof FaceDetectionOutputInfo) {
      FaceDetectionOutputInfo that = (FaceDetectionOutputInfo) o;
      return (this.type.equals(that.type()))
           && (this.typeExt.equals(that.typeExt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same field-order mix as equals uses: multiply by 1000003, XOR the type hash, repeat for
    // typeExt, in wrapping int arithmetic.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.type.hashCode();
    h$ *= 1000003;
    h$ ^= this.typeExt.hashCode();
    return h$;
  }

}
