/*
 * Stand-in for kotlin.collections.EmptySet under an invented name: INSTANCE and i are the real
 * empty set.
 */
package I3;

import java.util.Set;

public final class EmptySet {
    public static final Set INSTANCE = kotlin.collections.SetsKt.emptySet();
    public static final Set i = INSTANCE;
}
