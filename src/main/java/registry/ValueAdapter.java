/*
 * Single-method interface that exposes an adapter's value as an Object.
 */
package registry;

public interface ValueAdapter {
    Object getAdapterValue();
}
