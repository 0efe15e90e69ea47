/*
 * Queues requests without bound and runs them in arrival order on at most one worker thread. The
 * thread ends after 30 idle seconds and is made again when needed. Because it is a daemon, it does
 * not keep the JVM alive.
 */
package requests;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import network.NetworkRequest;

/**
 * Runs its requests one after another on a background thread.
 */
public final class RequestQueue {
    /**
     * With a core size of 0 and a maximum of 1, ThreadPoolExecutor starts a worker only when none
     * exists, so requests never overlap.
     */
    private final ExecutorService executor = new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), r -> {
                Thread thread = new Thread(r, "request-queue");
                thread.setDaemon(true);
                return thread;
            });

    public <T> NetworkRequest<T> add(NetworkRequest<T> request) {
        executor.execute(request);
        return request;
    }
}
