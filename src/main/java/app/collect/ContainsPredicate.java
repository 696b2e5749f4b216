/*
 * A Function1 predicate over a held collection, chosen by mode; SmallPersistentList.filter drops
 * each element for which it returns true.
 */
package app.collect;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ContainsPredicate implements Function1 {

    public final int mode;
    public final Collection collection;

    public ContainsPredicate(int mode, Collection collection) {
        this.mode = mode;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean containsAll;
        switch (this.mode) {
            // Modes 0 and 1 both answer whether the element is in the collection, using that
            // collection's own contains.
            case 0:
                containsAll = this.collection.contains(obj);
                break;
            case 1:
                containsAll = this.collection.contains(obj);
                break;
            default:
                Collection collection = this.collection;
                containsAll = ((List) obj).retainAll(collection);
                break;
        }
        return Boolean.valueOf(containsAll);
    }
}
