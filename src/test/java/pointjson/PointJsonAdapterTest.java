/*
 * Checks PointJsonAdapter's point reading and its static depth counter. The expected values show
 * readPoint scaling the raw numbers by the given factor. secondInstance reads from a reader the
 * caller has already opened. AppSettings.holder is swapped and then restored so that a known
 * settings value reaches getAdapterValue.
 */
package pointjson;

import static org.junit.Assert.*;

import holders.ResponseHolder;
import java.io.StringReader;
import json.JsonReader;
import org.junit.Test;
import settings.AppSettings;
import values.ScalePoint;

public class PointJsonAdapterTest {
    @Test
    public void readsWrappedAndUnwrappedPoints() throws Exception {
        // x and y are the first two numbers times the scale over 100: 50*2/100 = 1 and 25*2/100 =
        // 0.5. The third number does not appear in x or y.
        ScalePoint p = (ScalePoint) PointJsonAdapter.instance.readPoint(new JsonReader(new StringReader("[50, 25, 9]")), 2f);
        assertEquals(1f, p.x, 1e-6f);
        assertEquals(0.5f, p.y, 1e-6f);

        JsonReader in = new JsonReader(new StringReader("[10, 200, 7, [1]] "));
        // The caller opens the array and later closes it with endArray after readPoint returns.
        // Here the scale is 4: 10*4/100 = 0.4 and 200*4/100 = 8.
        in.beginArray();
        ScalePoint q = (ScalePoint) PointJsonAdapter.secondInstance.readPoint(in, 4f);
        assertEquals(0.4f, q.x, 1e-6f);
        assertEquals(8f, q.y, 1e-6f);
        in.endArray();
    }

    @Test
    public void depthStopsAtZeroAndAdapterValueIsTheSettingsInt() {
        PointJsonAdapter.depth = 1;
        // Two decrements from 1 leave 0, not -1, so the depth does not go below zero.
        PointJsonAdapter.decrementDepth();
        PointJsonAdapter.decrementDepth();
        assertEquals(0, PointJsonAdapter.depth);

        // getAndSet hands back the old holder so it can be put back afterwards for other tests.
        ResponseHolder old = AppSettings.holder.getAndSet(new ResponseHolder(7));
        assertEquals(7, PointJsonAdapter.instance.getAdapterValue());
        AppSettings.holder.set(old);
    }
}
