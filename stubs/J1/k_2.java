/*
 * Stand-in for media3's renderer EventDispatcher under its minified name: b is the handler the
 * events go to (null when none), c the player's listener.
 */
package J1;

public final class k_2 {
    public android.os.Handler b;
    public H1.E_2 c;
}
