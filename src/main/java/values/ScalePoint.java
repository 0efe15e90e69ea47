/*
 * Immutable pair of float coordinates.
 */
package values;

public final class ScalePoint {
    public final float x;
    public final float y;

    public ScalePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
