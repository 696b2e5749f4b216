/*
 * Stand-in for Compose's PinnableContainer.PinnedHandle under its minified name: a pins the item
 * (kept composed while focused), b releases it. The stand-in composes whole lists, so an item is
 * never dropped and a pin only counts.
 */
package y;

public class B_2 {
    public int pins;

    /** pin */
    public void a() {
        pins++;
    }

    /** release */
    public void b() {
        if (pins > 0) {
            pins--;
        }
    }
}
