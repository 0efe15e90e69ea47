/*
 * Performs a blocking HTTP GET on whatever thread runs it, normally the RequestQueue worker, reads
 * the whole body into memory and decodes it as UTF-8. The result goes through a handler bound to
 * the main looper. The text goes to listener, and any IOException goes to errorListener. Other
 * exceptions reach neither listener.
 */
package requests;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import network.NetworkRequest;

/**
 * HTTP GET whose body is handed to the listener as text. A non-2xx status or an I/O failure goes
 * to the error listener; both are called on the main thread.
 */
public final class TextRequest extends NetworkRequest<String> {
    public final String url;
    public final ResponseListener<String> listener;
    public final ErrorListener errorListener;
    /**
     * Bound to the main looper, so it can be created off the main thread and still deliver on the
     * main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TextRequest(String url, ResponseListener<String> listener, ErrorListener errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Ten seconds for the connection and for each read. When one expires,
            // SocketTimeoutException, an IOException, goes to the error listener.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // This sends the request, and it throws IOException if the exchange fails before any
            // status arrives.
            int status = connection.getResponseCode();
            // Example: a 404 becomes IOException("HTTP 404 for " + url), so it takes the same path
            // as a network failure.
            if (status < 200 || status > 299) throw new IOException("HTTP " + status + " for " + url);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) != -1; ) body.write(buffer, 0, n);
            }
            String text = body.toString("UTF-8");
            mainHandler.post(() -> listener.onResponse(text));
        } catch (IOException e) {
            mainHandler.post(() -> errorListener.onErrorResponse(e));
        } finally {
            // Runs on success and on failure. The connection is still null if the URL or
            // openConnection threw.
            if (connection != null) connection.disconnect();
        }
    }
}
