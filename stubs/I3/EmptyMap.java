/*
 * Stand-in for kotlin.collections.EmptyMap under an invented name: INSTANCE is the real empty
 * map.
 */
package I3;

import java.util.Map;

public final class EmptyMap {
    public static final Map INSTANCE = kotlin.collections.MapsKt.emptyMap();
}
