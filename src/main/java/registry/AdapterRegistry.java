/*
 * Holds one shared default TypeInfo instance.
 */
package registry;

public final class AdapterRegistry {
    public static final TypeInfo defaultTypeInfo = new TypeInfo();
}
