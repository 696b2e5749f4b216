/*
 * Stand-in for PointerInputChange under its minified name: the pointer's position now and before
 * (packed floats) and whether the change was consumed (a consumes it).
 */
package t0;

public class s_2 {
    public long position;
    public long previousPosition;
    public boolean consumed;

    public void a() {
        consumed = true;
    }
}
