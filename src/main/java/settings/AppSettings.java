/*
 * Process-wide config holder, starting with a ResponseHolder that wraps 0.
 */
package settings;

import holders.ConfigHolder;
import holders.ResponseHolder;

public final class AppSettings {
    public static final ConfigHolder holder = new ConfigHolder(new ResponseHolder(0));
}
