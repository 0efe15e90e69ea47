package network;

/**
 * A request run by a RequestQueue off the main thread; results arrive through the listeners.
 */
public abstract class NetworkRequest<T> implements Runnable {
    public interface ResponseListener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(Exception error);
    }
}
