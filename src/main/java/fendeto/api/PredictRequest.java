package fendeto.api;

import android.util.Base64;

import fendeto.dto.ClarifaiStatus;
import fendeto.dto.input.ClarifaiInput;
import fendeto.dto.model.Model;
import fendeto.dto.model.output.ClarifaiOutput;
import fendeto.dto.prediction.Concept;
import fendeto.dto.prediction.Prediction;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks a model for its predictions on some inputs: POST {base}/v2/models/{model id}/outputs with
 * the images in base64, and reads each output's concepts and status from the JSON answer.
 */
public final class PredictRequest<PREDICTION extends Prediction> {

  private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

  private final ClarifaiClient client;
  private final Model<PREDICTION> model;
  private final List<ClarifaiInput> inputs = new ArrayList<>();

  public PredictRequest(ClarifaiClient client, Model<PREDICTION> model) {
    this.client = client;
    this.model = model;
  }

  public PredictRequest<PREDICTION> withInputs(ClarifaiInput... inputs) {
    this.inputs.addAll(Arrays.asList(inputs));
    return this;
  }

  public ClarifaiResponse<List<ClarifaiOutput<PREDICTION>>> executeSync() {
    try {
      JSONArray inputsJson = new JSONArray();
      for (ClarifaiInput input : inputs) {
        JSONObject image = new JSONObject().put("base64", Base64.encodeToString(input.image().bytes(), Base64.NO_WRAP));
        inputsJson.put(new JSONObject().put("data", new JSONObject().put("image", image)));
      }
      Request request = new Request.Builder()
          .url(client.baseUrl + "/v2/models/" + model.id() + "/outputs")
          .header("Authorization", "Key " + client.apiKey)
          .post(RequestBody.create(JSON, new JSONObject().put("inputs", inputsJson).toString()))
          .build();
      try (Response response = client.httpClient.newCall(request).execute()) {
        JSONObject answer = new JSONObject(response.body().string());
        ClarifaiStatus status = status(answer.getJSONObject("status"));
        if (!response.isSuccessful() || !status.isSuccess()) {
          return new ClarifaiResponse<>(status, null);
        }
        return new ClarifaiResponse<>(status, outputs(answer.getJSONArray("outputs")));
      }
    } catch (IOException | JSONException | java.text.ParseException e) {
      return new ClarifaiResponse<>(new ClarifaiStatus(-1, e.toString()), null);
    }
  }

  private List<ClarifaiOutput<PREDICTION>> outputs(JSONArray outputsJson) throws JSONException, java.text.ParseException {
    SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    iso.setTimeZone(TimeZone.getTimeZone("UTC"));
    List<ClarifaiOutput<PREDICTION>> outputs = new ArrayList<>();
    for (int i = 0; i < outputsJson.length(); i++) {
      JSONObject output = outputsJson.getJSONObject(i);
      JSONObject data = output.optJSONObject("data");
      JSONArray concepts = data == null ? null : data.optJSONArray("concepts");
      List<PREDICTION> predictions = new ArrayList<>();
      for (int c = 0; concepts != null && c < concepts.length(); c++) {
        JSONObject concept = concepts.getJSONObject(c);
        // the models asked here (concept models) predict concepts
        @SuppressWarnings("unchecked")
        PREDICTION prediction = (PREDICTION) new Concept(concept.getString("id"), concept.getString("name"), (float) concept.getDouble("value"));
        predictions.add(prediction);
      }
      Date createdAt = iso.parse(output.getString("created_at"));
      outputs.add(ClarifaiOutput.create(output.getString("id"), createdAt, model,
          i < inputs.size() ? inputs.get(i) : null, predictions, status(output.getJSONObject("status"))));
    }
    return outputs;
  }

  private static ClarifaiStatus status(JSONObject status) throws JSONException {
    return new ClarifaiStatus(status.getInt("code"), status.optString("description"));
  }
}
