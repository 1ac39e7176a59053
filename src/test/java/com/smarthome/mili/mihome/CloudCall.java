package com.smarthome.mili.mihome;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Test helper: one request to the cloud stand-in as another client would send it ({"code","msg","data"} back). */
final class CloudCall {
    private CloudCall() {
    }

    /** Posts the fields (name, value pairs) to a cloud route. */
    static JsonObject post(String route, String... fields) {
        JsonObject body = new JsonObject();
        for (int i = 0; i + 1 < fields.length; i += 2) body.addProperty(fields[i], fields[i + 1]);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppRun.cloud().cloudUrl() + "/" + route).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the stand-in still accepts this access token. */
    static boolean accepts(String token) {
        return post("user/query", "access_token", token).get("code").getAsInt() == 0;
    }
}
