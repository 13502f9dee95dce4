/*
 * Immutable value of two required strings, type and typeExt, as a FaceEmbeddingOutputInfo, with
 * equals, hashCode and toString over both fields.
 */
package clarifai2.dto.model.output_info;

final class AutoValue_FaceEmbeddingOutputInfo extends FaceEmbeddingOutputInfo {

  private final String type;
  private final String typeExt;

  /**
   * Either argument being null throws NullPointerException, type checked before typeExt, leaving
   * no partially built object.
   */
  AutoValue_FaceEmbeddingOutputInfo(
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
    return "FaceEmbeddingOutputInfo{"
        + "type=" + type + ", "
        + "typeExt=" + typeExt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any FaceEmbeddingOutputInfo counts as equal when both strings are equal; instances of other
    // classes return false.
    if (o instanceof FaceEmbeddingOutputInfo) {
      FaceEmbeddingOutputInfo that = (FaceEmbeddingOutputInfo) o;
      return (this.type.equals(that.type()))
           && (this.typeExt.equals(that.typeExt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in the type hash and then the typeExt hash, each after multiplying by 1000003, so
    // reordering the fields would change the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.type.hashCode();
    h$ *= 1000003;
    h$ ^= this.typeExt.hashCode();
    return h$;
  }

}
