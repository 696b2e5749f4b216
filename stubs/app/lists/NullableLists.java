/*
 * Stand-in for kotlin.collections.CollectionsKt under an invented name.
 */
package app.lists;

public final class NullableLists {
    /** listOfNotNull(element) */
    public static java.util.List listOfNotNull(Object element) {
        return kotlin.collections.CollectionsKt.listOfNotNull(element);
    }
}
