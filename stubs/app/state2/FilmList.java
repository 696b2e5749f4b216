/*
 * Stand-in for Compose's SnapshotStateList under the name the screensaver's film playback uses for
 * its list of films (Y.r, the minified name, is one): a list whose reads and writes go through the
 * real runtime's SnapshotStateList, so composition sees its changes.
 */
package app.state2;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import java.util.AbstractList;
import java.util.RandomAccess;

public class FilmList<T> extends AbstractList<T> implements RandomAccess {
    private final SnapshotStateList<T> items = new SnapshotStateList<>();

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public T set(int index, T element) {
        return items.set(index, element);
    }

    @Override
    public void add(int index, T element) {
        items.add(index, element);
    }

    @Override
    public T remove(int index) {
        return items.remove(index);
    }

    @Override
    public void clear() {
        items.clear();
    }
}
