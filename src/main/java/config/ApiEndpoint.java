package config;

/**
 * Base URL of the startup config request; the query parameters are appended to it.
 */
public final class ApiEndpoint {
    public static String getBaseUrl() {
        return System.getProperty("config.baseUrl", "https://config.example/api.php?");
    }
}
