/*
 * Immutable value of two required strings, type and typeExt, as a LogoOutputInfo, with equals,
 * hashCode and toString over both fields.
 */
package clarifai2.dto.model.output_info;

final class AutoValue_LogoOutputInfo extends LogoOutputInfo {

  private final String type;
  private final String typeExt;

  /**
   * A null argument throws NullPointerException, type checked first, so equals and hashCode may
   * dereference both fields.
   */
  AutoValue_LogoOutputInfo(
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
    return "LogoOutputInfo{"
        + "type=" + type + ", "
        + "typeExt=" + typeExt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any LogoOutputInfo with equal type and typeExt matches, read through its accessors.
    if (o instanceof LogoOutputInfo) {
      LogoOutputInfo that = (LogoOutputInfo) o;
      return (this.type.equals(that.type()))
           && (this.typeExt.equals(that.typeExt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each string hash in turn, consistent with equals over the
    // same two fields.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.type.hashCode();
    h$ *= 1000003;
    h$ ^= this.typeExt.hashCode();
    return h$;
  }

}
