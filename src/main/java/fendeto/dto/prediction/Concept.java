package fendeto.dto.prediction;

/**
 * A concept that a model sees in an input (such as "car"), with how sure it is (0 to 1).
 */
public final class Concept extends Prediction {

  private final String id;
  private final String name;
  private final float value;

  public Concept(String id, String name, float value) {
    this.id = id;
    this.name = name;
    this.value = value;
  }

  public String id() {
    return id;
  }

  public String name() {
    return name;
  }

  public float value() {
    return value;
  }

  @Override
  public String toString() {
    return "Concept{id=" + id + ", name=" + name + ", value=" + value + "}";
  }
}
