/*
 * Stand-in for the image recognition service (the real one can't be had here): plain own code on
 * the JDK's HTTP server, on 127.0.0.1 only. It answers the predict call of the clarifai2 client
 * (POST /v2/models/{model id}/outputs, header "Authorization: Key ...", images in base64) by
 * labelling each image with the nearest of the sample pictures beside it (samples/, file name =
 * label), comparing small downscaled copies, and returns that one concept with its similarity,
 * beside the concept model that answered.
 *   java stubs/recognition/RecognitionService.java [port [samples folder]]
 * (default 8092 and stubs/recognition/samples, from the project's root)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class RecognitionService {

    static final int SIZE = 8;
    static final Pattern IMAGE = Pattern.compile("\"base64\"\\s*:\\s*\"([A-Za-z0-9+/=\\\\]*)\"");
    /** JSON may escape the base64 text's "=" (as \u003d), beside "/" (as \/). */
    static final Pattern ESCAPE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");
    static final Map<String, float[]> SAMPLES = new LinkedHashMap<>();

    public static void main(String[] args) throws IOException {
        File samples = new File(args.length > 1 ? args[1] : "stubs/recognition/samples");
        for (File sample : samples.listFiles((dir, name) -> name.endsWith(".png"))) {
            SAMPLES.put(sample.getName().replace(".png", ""), small(ImageIO.read(sample)));
        }
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8092;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v2/models/", RecognitionService::predict);
        server.start();
        System.out.println("recognition stand-in on http://127.0.0.1:" + port + " with samples " + SAMPLES.keySet());
    }

    static void predict(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (!"POST".equals(exchange.getRequestMethod()) || !exchange.getRequestURI().getPath().endsWith("/outputs")) {
            answer(exchange, 404, "{" + status(21200, "Not found") + "}");
            return;
        }
        // Only the "Key " prefix is checked, so any key at all passes here, whereas the real
        // recognition service refuses keys that it does not know.
        if (auth == null || !auth.startsWith("Key ")) {
            answer(exchange, 401, "{" + status(11102, "Invalid request: missing API key") + "}");
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        StringBuilder outputs = new StringBuilder();
        Matcher image = IMAGE.matcher(body);
        while (image.find()) {
            String base64 = ESCAPE.matcher(image.group(1).replace("\\/", "/"))
                    .replaceAll(escape -> String.valueOf((char) Integer.parseInt(escape.group(1), 16)));
            BufferedImage picture = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
            if (picture == null) {
                answer(exchange, 400, "{" + status(30002, "Failure: image can't be decoded") + "}");
                return;
            }
            float[] pixels = small(picture);
            String label = null;
            double best = -1;
            for (Map.Entry<String, float[]> sample : SAMPLES.entrySet()) {
                double similarity = similarity(pixels, sample.getValue());
                if (similarity > best) {
                    best = similarity;
                    label = sample.getKey();
                }
            }
            // Each image gets exactly one concept: the file name of the nearest sample, scored by
            // its colour similarity. The model name is always "general", whatever model id the
            // path holds. The real general model instead answers with a ranked list of several
            // concepts, each with a predicted probability.
            outputs.append(outputs.length() == 0 ? "" : ",").append("{\"id\":\"").append(UUID.randomUUID())
                    .append("\",\"created_at\":\"").append(Instant.now()).append("\",").append(status(10000, "Ok"))
                    .append(",\"model\":{\"id\":\"").append(exchange.getRequestURI().getPath().split("/")[3])
                    .append("\",\"name\":\"general\",\"output_info\":{\"type\":\"concept\",\"type_ext\":\"concept\"}}")
                    .append(",\"data\":{\"concepts\":[{\"id\":\"").append(label).append("\",\"name\":\"").append(label)
                    .append("\",\"value\":").append(String.format(java.util.Locale.ROOT, "%.4f", best)).append("}]}}");
        }
        if (outputs.length() == 0) {
            answer(exchange, 400, "{" + status(11100, "Invalid request: no image") + "}");
            return;
        }
        answer(exchange, 200, "{" + status(10000, "Ok") + ",\"outputs\":[" + outputs + "]}");
    }

    static String status(int code, String description) {
        return "\"status\":{\"code\":" + code + ",\"description\":\"" + description + "\"}";
    }

    /** The picture as SIZE x SIZE average colours (0..1). */
    static float[] small(BufferedImage picture) {
        float[] cells = new float[SIZE * SIZE * 3];
        int[] counts = new int[SIZE * SIZE];
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                int cell = (y * SIZE / picture.getHeight()) * SIZE + x * SIZE / picture.getWidth();
                int rgb = picture.getRGB(x, y);
                cells[cell * 3] += (rgb >> 16 & 255) / 255f;
                cells[cell * 3 + 1] += (rgb >> 8 & 255) / 255f;
                cells[cell * 3 + 2] += (rgb & 255) / 255f;
                counts[cell]++;
            }
        }
        for (int i = 0; i < cells.length; i++) {
            cells[i] /= Math.max(1, counts[i / 3]);
        }
        return cells;
    }

    /** 1 for the same picture, 0 for the opposite colours. */
    static double similarity(float[] a, float[] b) {
        double difference = 0;
        for (int i = 0; i < a.length; i++) {
            difference += Math.abs(a[i] - b[i]);
        }
        return 1 - difference / a.length;
    }

    static void answer(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
