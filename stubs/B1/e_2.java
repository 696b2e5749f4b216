/*
 * Stand-in for media3's state holder that applies updates on its own handler under its minified
 * name: f is the current state, c the handler wrapper (B1.E_2), a the updates not yet delivered;
 * e hands a settled state to the listener.
 */
package B1;

public class e_2 {
    public int a;
    public Object c;
    public Object f;

    public void e(Object state) {
    }
}
