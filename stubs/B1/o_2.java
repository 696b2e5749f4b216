/*
 * Stand-in for media3's ListenerSet under its minified name: e sends one event (its number and
 * payload) to the listeners; the stand-in has none to send it to.
 */
package B1;

public final class o_2 {
    public void e(int event, Object payload) {
    }
}
