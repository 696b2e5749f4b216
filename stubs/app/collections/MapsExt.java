/*
 * Stand-in for kotlin.collections.MapsKt under an invented name.
 */
package app.collections;

public final class MapsExt {
    public static int mapCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
