/*
 * Immutable value of two required strings, type and typeExt, as a DemographicsOutputInfo, with
 * equals, hashCode and toString over both fields.
 */
package clarifai2.dto.model.output_info;

final class AutoValue_DemographicsOutputInfo extends DemographicsOutputInfo {

  private final String type;
  private final String typeExt;

  /**
   * A null type or typeExt throws NullPointerException, type checked first, so equals and hashCode
   * can call methods on both fields without null checks.
   */
  AutoValue_DemographicsOutputInfo(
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
    return "DemographicsOutputInfo{"
        + "type=" + type + ", "
        + "typeExt=" + typeExt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The instanceof test accepts any DemographicsOutputInfo, and equality then needs both strings
    // equal.
    if (o instanceof DemographicsOutputInfo) {
      DemographicsOutputInfo that = (DemographicsOutputInfo) o;
      return (this.type.equals(that.type()))
           && (this.typeExt.equals(that.typeExt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field multiplies the running value by 1000003 and XORs in its hash, so equal objects,
    // having equal strings, always hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.type.hashCode();
    h$ *= 1000003;
    h$ ^= this.typeExt.hashCode();
    return h$;
  }

}
