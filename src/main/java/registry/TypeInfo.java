/*
 * Marker type with no state.
 */
package registry;

public final class TypeInfo {
}
