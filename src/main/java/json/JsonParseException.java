/*
 * An IOException that reuses its cause's message and keeps the cause.
 */
package json;

import java.io.IOException;

public class JsonParseException extends IOException {
    public JsonParseException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
