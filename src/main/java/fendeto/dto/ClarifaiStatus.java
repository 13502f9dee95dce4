package fendeto.dto;

/**
 * The service's status of a call or of one output; code 10000 means success.
 */
public final class ClarifaiStatus {

  static final int SUCCESS = 10000;

  private final int code;
  private final String description;

  public ClarifaiStatus(int code, String description) {
    this.code = code;
    this.description = description;
  }

  public boolean isSuccess() {
    return code == SUCCESS;
  }

  @Override
  public String toString() {
    return "ClarifaiStatus{code=" + code + ", description=" + description + "}";
  }
}
