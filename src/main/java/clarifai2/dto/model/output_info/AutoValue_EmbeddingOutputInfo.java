/*
 * Immutable value of two required strings, type and typeExt, as an EmbeddingOutputInfo, with
 * equals, hashCode and toString over both fields.
 */
package clarifai2.dto.model.output_info;

final class AutoValue_EmbeddingOutputInfo extends EmbeddingOutputInfo {

  private final String type;
  private final String typeExt;

  /**
   * Null for either argument throws NullPointerException naming the field, type first; after this
   * both fields are guaranteed non-null.
   */
  AutoValue_EmbeddingOutputInfo(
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
    return "EmbeddingOutputInfo{"
        + "type=" + type + ", "
        + "typeExt=" + typeExt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any EmbeddingOutputInfo matches when type and typeExt are both equal; other classes never
    // do.
    if (o instanceof EmbeddingOutputInfo) {
      EmbeddingOutputInfo that = (EmbeddingOutputInfo) o;
      return (this.type.equals(that.type()))
           && (this.typeExt.equals(that.typeExt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the two string hashes in field order with multiply-by-1000003 and XOR, overflow
    // wrapping silently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.type.hashCode();
    h$ *= 1000003;
    h$ ^= this.typeExt.hashCode();
    return h$;
  }

}
