// Stand-in for the activity-switch backend: a local HTTPS server answering the app's lookup.
package com.dravitro.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ActivityBackend {
    private static final String PATH = "/appactivities/getAppActivityByAppIdAndName";

    private final HttpsServer server;
    private final File dataFile;

    private ActivityBackend(HttpsServer server, File dataFile) {
        this.server = server;
        this.dataFile = dataFile;
    }

    // Serves on 127.0.0.1:port with the key in the JKS keystore; dataFile is re-read per request.
    public static ActivityBackend start(int port, File keystore, char[] password, File dataFile)
            throws IOException, GeneralSecurityException {
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        ActivityBackend backend = new ActivityBackend(server, dataFile);
        server.createContext("/", backend::handle);
        server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod()) || !PATH.equals(exchange.getRequestURI().getPath())) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        int status = 200;
        String answer;
        try {
            answer = lookup(query.get("appId"), query.get("name"));
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        } catch (JSONException e) {
            // An unreadable data file is the server's own error, answered as plain text.
            status = 500;
            answer = "Internal Server Error";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private String lookup(String appId, String name) throws IOException {
        JSONArray entries = JSON.parseArray(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        for (int i = 0; i < entries.size(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            if (Objects.equals(appId, entry.getString("appId")) && Objects.equals(name, entry.getString("name"))) {
                JSONObject answer = new JSONObject(true);
                answer.put("openFlag", entry.get("openFlag"));
                answer.put("url", entry.get("url"));
                return answer.toJSONString();
            }
        }
        return "{\"openFlag\":false}";
    }
}
