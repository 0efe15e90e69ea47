/*
 * Contract for reading one point-like value from the stream, given a scale.
 */
package parser;

import json.JsonParseException;
import json.JsonReader;

public interface JsonTypeAdapter {
    Object readPoint(JsonReader in, float scale) throws JsonParseException;
}
