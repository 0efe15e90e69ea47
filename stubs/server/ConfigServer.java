// Stand-in for the app's start-up config server (the request StartupActivity builds from ApiEndpoint):
// answers with the config stored for the package named in the request.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class ConfigServer {
    private final HttpServer server;
    private final JsonObject configs;

    private ConfigServer(HttpServer server, JsonObject configs) {
        this.server = server;
        this.configs = configs;
    }

    /** Port 0 takes any free port; the configs come from the file in "config.file". */
    public static ConfigServer start(int port) throws IOException {
        JsonObject configs;
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("config.file", "stubs/server/config.json")), StandardCharsets.UTF_8)) {
            configs = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ConfigServer config = new ConfigServer(http, configs);
        http.createContext("/config", config::handle);
        http.start();
        return config;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/config?";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonElement config = configs.get(queryParam(exchange.getRequestURI().getRawQuery(), "DACSEDS9654759SR"));
        byte[] body = (config != null ? config.toString() : "unknown package").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", config != null ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(config != null ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String queryParam(String query, String name) {
        if (query == null) return "";
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals(name))
                return kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
        }
        return "";
    }

    public static void main(String[] args) throws IOException {
        ConfigServer config = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(config.baseUrl());
    }
}
