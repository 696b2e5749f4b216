/*
 * Stand-in for media3's MediaSourceHolderSnapshot under its minified name: b is the item's
 * timeline.
 */
package H1;

public final class G_2 {
    public y1.P_2 b;

    public G_2(y1.P_2 b) {
        this.b = b;
    }
}
