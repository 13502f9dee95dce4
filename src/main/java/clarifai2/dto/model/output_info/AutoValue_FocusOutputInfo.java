/*
 * Immutable value of two required strings, type and typeExt, as a FocusOutputInfo, with equals,
 * hashCode and toString over both fields.
 */
package clarifai2.dto.model.output_info;

final class AutoValue_FocusOutputInfo extends FocusOutputInfo {

  private final String type;
  private final String typeExt;

  /**
   * Null type or typeExt throws NullPointerException, type checked first, so both accessors always
   * return non-null values.
   */
  AutoValue_FocusOutputInfo(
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
    return "FocusOutputInfo{"
        + "type=" + type + ", "
        + "typeExt=" + typeExt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any FocusOutputInfo and requires both type and typeExt to be equal.
    if (o instanceof FocusOutputInfo) {
      FocusOutputInfo that = (FocusOutputInfo) o;
      return (this.type.equals(that.type()))
           && (this.typeExt.equals(that.typeExt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines both string hashes by multiply-by-1000003 and XOR in field order, letting int
    // overflow wrap.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.type.hashCode();
    h$ *= 1000003;
    h$ ^= this.typeExt.hashCode();
    return h$;
  }

}
