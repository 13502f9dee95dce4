package fendeto.api;

import fendeto.dto.model.DefaultModels;

import okhttp3.OkHttpClient;

/**
 * The client of the image service: its address, the API key and the HTTP client that calls go
 * through.
 */
public final class ClarifaiClient {

  final String apiKey;
  final String baseUrl;
  final OkHttpClient httpClient;
  private final DefaultModels defaultModels;

  ClarifaiClient(String apiKey, String baseUrl, OkHttpClient httpClient) {
    this.apiKey = apiKey;
    this.baseUrl = baseUrl;
    this.httpClient = httpClient;
    this.defaultModels = new DefaultModels(this);
  }

  public DefaultModels getDefaultModels() {
    return defaultModels;
  }
}
