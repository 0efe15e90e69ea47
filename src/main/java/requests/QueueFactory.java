/*
 * Creates a new RequestQueue, with its own executor, on every call.
 */
package requests;

import android.content.Context;

public final class QueueFactory {
    public static RequestQueue newQueue(Context context) {
        return new RequestQueue();
    }
}
