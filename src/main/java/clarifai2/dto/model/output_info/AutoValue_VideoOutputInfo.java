/*
 * Immutable value of two required strings, type and typeExt, as a VideoOutputInfo, with equals,
 * hashCode and toString over both fields.
 */
package clarifai2.dto.model.output_info;

final class AutoValue_VideoOutputInfo extends VideoOutputInfo {

  private final String type;
  private final String typeExt;

  /**
   * Either null argument throws NullPointerException, type checked first, so both fields are
   * non-null for the object's whole life.
   */
  AutoValue_VideoOutputInfo(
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
    return "VideoOutputInfo{"
        + "type=" + type + ", "
        + "typeExt=" + typeExt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any VideoOutputInfo whose type and typeExt both equal these; any other object gives
    // false.
    if (o instanceof VideoOutputInfo) {
      VideoOutputInfo that = (VideoOutputInfo) o;
      return (this.type.equals(that.type()))
           && (this.typeExt.equals(that.typeExt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, multiplies by 1000003 and XORs the type hash, then repeats for typeExt,
    // with wrapping int overflow.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.type.hashCode();
    h$ *= 1000003;
    h$ ^= this.typeExt.hashCode();
    return h$;
  }

}
