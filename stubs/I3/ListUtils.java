/*
 * Stand-in for kotlin.collections.CollectionsKt under an invented name.
 */
package I3;

import java.util.List;

public final class ListUtils {
    public static Object firstOrNull(List<?> list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }
}
