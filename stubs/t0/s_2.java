/*
 * Stand-in for PointerInputChange under its minified name: the pointer's position now and before
 * (packed floats) and whether the change was consumed (a consumes it).
 */
package t0;

public class s_2 {
    public final long position;
    public final long previousPosition;
    public boolean consumed;

    public s_2(long position, long previousPosition) {
        this.position = position;
        this.previousPosition = previousPosition;
    }

    public void a() {
        consumed = true;
    }
}
