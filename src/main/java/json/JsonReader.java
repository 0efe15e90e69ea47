/*
 * Thin delegate over Gson's streaming reader. Each method forwards one call and turns Gson's
 * IOException into JsonParseException, so callers handle a single checked type.
 */
package json;

import java.io.IOException;
import java.io.Reader;

/** Wraps Gson's reader; peek() gives the token's position in Gson's JsonToken order, counted from 1 (1 = begin of array). */
public final class JsonReader {
    private final com.google.gson.stream.JsonReader in;

    public JsonReader(Reader reader) {
        in = new com.google.gson.stream.JsonReader(reader);
    }

    public int peek() throws JsonParseException {
        // Callers that compare these codes depend on Gson's JsonToken enum keeping its order.
        try { return in.peek().ordinal() + 1; } catch (IOException e) { throw new JsonParseException(e); }
    }

    public void beginArray() throws JsonParseException {
        try { in.beginArray(); } catch (IOException e) { throw new JsonParseException(e); }
    }

    public void endArray() throws JsonParseException {
        try { in.endArray(); } catch (IOException e) { throw new JsonParseException(e); }
    }

    public boolean hasNext() throws JsonParseException {
        try { return in.hasNext(); } catch (IOException e) { throw new JsonParseException(e); }
    }

    public double nextDouble() throws JsonParseException {
        // NumberFormatException is wrapped too, so a token that cannot be parsed as a number
        // surfaces as JsonParseException rather than as an unchecked error.
        try { return in.nextDouble(); } catch (IOException | NumberFormatException e) { throw new JsonParseException(e); }
    }

    public void skipValue() throws JsonParseException {
        // Skips a whole nested array or object, not just one token.
        try { in.skipValue(); } catch (IOException e) { throw new JsonParseException(e); }
    }
}
