/*
 * Immutable wrapper around a single value set at construction.
 */
package holders;

public final class ResponseHolder {
    private final Object value;

    public ResponseHolder(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
