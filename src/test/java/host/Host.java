package host;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import server.ConfigServer;
import server.RoomServer;

/**
 * The host's part of a test or run, called inside the Robolectric sandbox before the app's first
 * request: Retrofit answers on the main looper as on a phone; the config and room servers run on 127.0.0.1.
 */
public final class Host {
    private static ConfigServer config;
    private static RoomServer room;
    private static HttpServer fixed;
    private static int port;

    private Host() {
    }

    public static void start() throws Exception {
        mainThreadCallbacks();
        if (config == null) config = ConfigServer.start(0);
        System.setProperty("config.baseUrl", config.baseUrl());
        roomServer();
    }

    /** Retrofit picks Android's main-thread executor when retrofit2.Platform loads under "Dalvik". */
    public static void mainThreadCallbacks() throws Exception {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class<?> platform = Class.forName("retrofit2.Platform", true, Host.class.getClassLoader());
            java.lang.reflect.Field executor = platform.getDeclaredField("callbackExecutor");
            executor.setAccessible(true);
            if (executor.get(null) == null) throw new IllegalStateException("Retrofit loaded before Host.start");
        } finally {
            // OkHttp reads the same name later; it stays on its JVM platform.
            System.setProperty("java.vm.name", vm);
        }
    }

    /** A fresh room server (no waiting room) on the same port each time; sets room.baseUrl. */
    public static void roomServer() throws IOException {
        noRoomServer();
        room = RoomServer.start(port);
        port = URI.create(room.baseUrl()).getPort();
        System.setProperty("room.baseUrl", room.baseUrl());
    }

    /** Serves a fixed body on the room server's port instead of the room server. */
    public static void answer(String body) throws IOException {
        noRoomServer();
        fixed = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        fixed.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        fixed.start();
    }

    public static void noRoomServer() {
        if (room != null) room.stop();
        if (fixed != null) fixed.stop(0);
        room = null;
        fixed = null;
    }

    public static void stop() {
        noRoomServer();
        if (config != null) config.stop();
        config = null;
    }
}
