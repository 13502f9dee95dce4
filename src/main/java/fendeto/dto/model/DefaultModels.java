package fendeto.dto.model;

import fendeto.api.ClarifaiClient;

/**
 * The service's public models that the app uses.
 */
public final class DefaultModels {

  /**
   * The id under which the service serves its general model.
   */
  static final String GENERAL_MODEL_ID = "aaa03c23b3724a16a56b629203edc62c";

  private final ConceptModel generalModel;

  public DefaultModels(ClarifaiClient client) {
    generalModel = new $AutoValue_ConceptModel.Builder().id(GENERAL_MODEL_ID).name("general").client(client).build();
  }

  public ConceptModel generalModel() {
    return generalModel;
  }
}
