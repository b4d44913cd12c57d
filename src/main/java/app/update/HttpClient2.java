package app.update;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import app.util.Logger2;

/**
 * Blocking JSON POST used by ApiClient on its worker thread.
 */
public final class HttpClient2 {

    /**
     * Posts the JSON object to the url and returns the reply parsed as a JSON object, or null when
     * the connection, the HTTP status or the reply fails.
     */
    public static JSONObject postJson(String url, JSONObject body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(30000);
            // 30 s to connect and 30 s per read, not for the whole exchange.
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // The body is written and its stream closed before getResponseCode, which completes
            // the request.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Only 200 counts; any other status, other 2xx included, returns null.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Logger2.logError("HTTP " + connection.getResponseCode() + ": " + url);
                return null;
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    reply.write(buffer, 0, n);
                }
            }
            // A reply that is not a JSON object throws here and so returns null.
            return new JSONObject(new String(reply.toByteArray(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            Logger2.logError("postJson: " + e);
            return null;
        } finally {
            // The connection is released on every path, failures included.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
