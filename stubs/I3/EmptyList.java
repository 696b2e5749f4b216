/*
 * Stand-in for kotlin.collections.EmptyList under an invented name: INSTANCE and i are the real
 * empty list.
 */
package I3;

import java.util.List;

public final class EmptyList {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();
    public static final List i = INSTANCE;
}
