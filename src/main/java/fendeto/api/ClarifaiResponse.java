package fendeto.api;

import fendeto.dto.ClarifaiStatus;

/**
 * The answer to a call: its status, and on success what the call returned.
 */
public final class ClarifaiResponse<T> {

  private final ClarifaiStatus status;
  private final T value;

  ClarifaiResponse(ClarifaiStatus status, T value) {
    this.status = status;
    this.value = value;
  }

  public boolean isSuccessful() {
    return value != null && status.isSuccess();
  }

  public T get() {
    if (!isSuccessful()) {
      throw new IllegalStateException("The call failed: " + status);
    }
    return value;
  }
}
