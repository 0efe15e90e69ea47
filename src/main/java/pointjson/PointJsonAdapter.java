/*
 * Reads a point of two numbers from a JSON stream, either bare or wrapped in an array, and scales
 * both coordinates by a given factor. It also returns an int setting through getAdapterValue and
 * keeps a static depth counter that decrementDepth lowers but never takes below zero. Two shared
 * instances, two volatile cached holders and an attribute id array are held in static fields.
 */
package pointjson;

import com.ixrotec.randomgirls.livvideocall.R;

import settings.AppSettings;

import registry.AdapterRegistry;
import registry.TypeInfo;
import registry.ValueAdapter;

import holders.ConfigHolder;
import holders.ResponseHolder;

import parser.JsonTypeAdapter;

import json.JsonParseException;
import json.JsonReader;

import values.ScalePoint;

public final class PointJsonAdapter implements ValueAdapter, JsonTypeAdapter {
    public static int depth;
    public static volatile ConfigHolder cachedTypeAdapter;
    public static volatile ResponseHolder cachedPointAdapter;
    public static final int[] recyclerAttrs = {
            android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability,
            R.attr.fastScrollEnabled,
            R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable,
            R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager,
            R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd
    };
    public static final PointJsonAdapter instance = new PointJsonAdapter();
    public static final PointJsonAdapter secondInstance = new PointJsonAdapter();

    @Override
    public final Object getAdapterValue() {
        TypeInfo typeInfo = AdapterRegistry.defaultTypeInfo;
        // The result is the value held by AppSettings.holder, cast to int and boxed as the
        // returned Object.
        return (int) AppSettings.holder.get().getValue();
    }

    public static void decrementDepth() {
        int d = depth;
        // This guard keeps depth from going negative: a call at 3 leaves 2, and a call at 0 leaves
        // 0.
        if (d > 0) {
            depth = d - 1;
        }
    }

    @Override
    public final Object readPoint(JsonReader in, float scale) throws JsonParseException {
        // the point may be wrapped in an array
        boolean isArray = in.peek() == 1;
        // When isArray is true, x and y are the array's first two elements. Otherwise they are the
        // next two values in the stream.
        if (isArray) {
            in.beginArray();
        }

        float x = (float) in.nextDouble();
        float y = (float) in.nextDouble();

        // Trailing values after y are skipped so that endArray meets the closing bracket. With
        // [10, 20, 30], the 30 is consumed here.
        while (in.hasNext()) {
            in.skipValue();
        }

        if (isArray) {
            in.endArray();
        }

        // The inputs are read as percentages of scale: x = 50 with scale = 200 gives 50 / 100 *
        // 200 = 100.
        return new ScalePoint(
                (x / 100.0f) * scale,
                (y / 100.0f) * scale
        );
    }
}
