/*
 * Immutable value holding two required strings, type and typeExt, as a ColorOutputInfo, with
 * equals and hashCode over both.
 */
package clarifai2.dto.model.output_info;

final class AutoValue_ColorOutputInfo extends ColorOutputInfo {

  private final String type;
  private final String typeExt;

  /**
   * Either null argument throws NullPointerException before construction finishes, type being
   * checked first, so both fields are non-null afterwards.
   */
  AutoValue_ColorOutputInfo(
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
    return "ColorOutputInfo{"
        + "type=" + type + ", "
        + "typeExt=" + typeExt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ColorOutputInfo, not only this class, matches when both strings are equal.
    if (o instanceof ColorOutputInfo) {
      ColorOutputInfo that = (ColorOutputInfo) o;
      return (this.type.equals(that.type()))
           && (this.typeExt.equals(that.typeExt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The result is ((1 * 1000003) ^ type hash) * 1000003 ^ typeExt hash in wrapping int
    // arithmetic, so the order of the two strings affects the hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.type.hashCode();
    h$ *= 1000003;
    h$ ^= this.typeExt.hashCode();
    return h$;
  }

}
