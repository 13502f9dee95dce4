package fendeto.api;

import okhttp3.OkHttpClient;

/**
 * Builds the client of the image service for an API key. The service's address is its public one
 * unless the JVM system property "clarifai.base" names another.
 */
public final class ClarifaiBuilder {

  static final String DEFAULT_BASE = "https://api.clarifai.com";

  private final String apiKey;
  private OkHttpClient httpClient = new OkHttpClient();

  public ClarifaiBuilder(String apiKey) {
    this.apiKey = apiKey;
  }

  public ClarifaiBuilder client(OkHttpClient httpClient) {
    this.httpClient = httpClient;
    return this;
  }

  public ClarifaiClient buildSync() {
    return new ClarifaiClient(apiKey, System.getProperty("clarifai.base", DEFAULT_BASE), httpClient);
  }
}
