// Stand-in for the app's room server (getroom.php, asked by SSGCall_interface.getPost): pairs callers into rooms.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Random;

public class RoomServer {
    private static final String[] BEFORE_OFFER = {"host", "user", "pass", "wsUrl", "turn"};
    private static final String[] AFTER_OFFER = {"serverme", "block", "update", "notice", "msg", "video", "intad", "ads"};
    private final HttpServer http;
    private final JsonObject settings;
    private final Random random = new Random();
    private String waiting;

    private RoomServer(HttpServer http, JsonObject settings) {
        this.http = http;
        this.settings = settings;
    }

    public static RoomServer start(int port) throws IOException {
        String path = System.getProperty("room.settings", "stubs/server/room.json");
        JsonObject settings = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8), JsonObject.class);
        RoomServer server = new RoomServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0), settings);
        server.http.createContext("/camtalk_rtc/getroom.php", exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] body = ("[{\"id\":\"" + encode(server.nextRoom()) + "\"}]").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.http.start();
        return server;
    }

    // A caller with no waiting room opens one and offers; the next caller joins it and answers.
    private synchronized JsonObject nextRoom() {
        boolean offer = waiting == null;
        String id = offer ? Long.toString(random.nextLong() & Long.MAX_VALUE, 36) : waiting;
        waiting = offer ? id : null;
        JsonObject room = new JsonObject();
        room.addProperty("id", id);
        for (String key : BEFORE_OFFER) room.add(key, settings.get(key));
        room.addProperty("offer", offer);
        for (String key : AFTER_OFFER) room.add(key, settings.get(key));
        return room;
    }

    // Hex of the room JSON's UTF-8 bytes, reversed, as SSGConnectActivity.getroom reads it.
    private static String encode(JsonObject room) {
        StringBuilder hex = new StringBuilder();
        for (byte b : room.toString().getBytes(StandardCharsets.UTF_8)) hex.append(String.format("%02x", b));
        return hex.reverse().toString();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/camtalk_rtc/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
    }
}
