/*
 * Atomic reference to a ResponseHolder, swappable across threads without locks.
 */
package holders;

import java.util.concurrent.atomic.AtomicReference;

public final class ConfigHolder extends AtomicReference<ResponseHolder> {
    public ConfigHolder(ResponseHolder initial) {
        super(initial);
    }
}
