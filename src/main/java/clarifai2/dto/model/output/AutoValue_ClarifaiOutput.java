/*
 * Holds one immutable result record: an id, a creation time, the producing model, an optional
 * input, the prediction list and a status. Every field except input is required, so equals,
 * hashCode and toString can read those five without null checks.
 */
package clarifai2.dto.model.output;

import clarifai2.dto.ClarifaiStatus;
import clarifai2.dto.input.ClarifaiInput;
import clarifai2.dto.model.Model;
import clarifai2.dto.prediction.Prediction;

import java.util.Date;
import java.util.List;
import java.util.Objects;

final class AutoValue_ClarifaiOutput<PREDICTION extends Prediction> extends ClarifaiOutput<PREDICTION> {

  private final String id;
  private final Date createdAt;
  private final Model<PREDICTION> model;
  private final ClarifaiInput input;
  private final List<PREDICTION> data;
  private final ClarifaiStatus status;

  /**
   * Null checks run in field order, so when several arguments are null the message names the first
   * of id, createdAt, model, data and status; the references are stored as given, with no copy
   * made.
   */
  AutoValue_ClarifaiOutput(
      String id,
      Date createdAt,
      Model<PREDICTION> model,
      ClarifaiInput input,
      List<PREDICTION> data,
      ClarifaiStatus status) {
    Objects.requireNonNull(id, "Null id");
    this.id = id;
    Objects.requireNonNull(createdAt, "Null createdAt");
    this.createdAt = createdAt;
    Objects.requireNonNull(model, "Null model");
    this.model = model;
    // input is the only field allowed to be null, which is why equals and hashCode handle it with
    // a separate null branch.
    this.input = input;
    Objects.requireNonNull(data, "Null data");
    this.data = data;
    Objects.requireNonNull(status, "Null status");
    this.status = status;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public Date createdAt() {
    return createdAt;
  }

  @Override
  public Model<PREDICTION> model() {
    return model;
  }

  @Override
  public ClarifaiInput input() {
    return input;
  }

  @Override
  public List<PREDICTION> data() {
    return data;
  }

  @Override
  public ClarifaiStatus status() {
    return status;
  }

  @Override
  public String toString() {
    return "ClarifaiOutput{"
        + "id=" + id + ", "
        + "createdAt=" + createdAt + ", "
        + "model=" + model + ", "
        + "input=" + input + ", "
        + "data=" + data + ", "
        + "status=" + status
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other object is read through its accessors as a ClarifaiOutput of any prediction type,
    // so two outputs with equal fields match even if their type parameters differ.
    if (o instanceof ClarifaiOutput) {
      ClarifaiOutput<?> that = (ClarifaiOutput<?>) o;
      return (this.id.equals(that.id()))
          && (this.createdAt.equals(that.createdAt()))
          && (this.model.equals(that.model()))
          && (this.input == null ? that.input() == null : this.input.equals(that.input()))
          && (this.data.equals(that.data()))
          && (this.status.equals(that.status()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each field in declaration order multiplies the running value by 1000003 and
    // XORs in its hash, with int overflow wrapping; a null input adds 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.id.hashCode();
    h$ *= 1000003;
    h$ ^= this.createdAt.hashCode();
    h$ *= 1000003;
    h$ ^= this.model.hashCode();
    h$ *= 1000003;
    h$ ^= (this.input == null) ? 0 : this.input.hashCode();
    h$ *= 1000003;
    h$ ^= this.data.hashCode();
    h$ *= 1000003;
    h$ ^= this.status.hashCode();
    return h$;
  }

}
