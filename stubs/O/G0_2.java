/*
 * Stand-in for the Compose slot writer (androidx.compose.runtime.SlotWriter) under its minified
 * name: t is the current group index, a(amount) moves it forward by that many groups, c(anchor)
 * gives the group index an anchor marks.
 */
package O;

public class G0_2 {
    public int t;

    public void a(int amount) {
        if (amount < 0) {
            throw new IllegalArgumentException("Cannot seek backwards");
        }
        t += amount;
    }

    public int c(a_2 anchor) {
        return anchor.a;
    }
}
