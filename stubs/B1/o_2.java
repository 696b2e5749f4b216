/*
 * Stand-in for media3's ListenerSet under its minified name: e sends one event (its number and
 * payload) to the listeners; the stand-in keeps the last one.
 */
package B1;

public final class o_2 {
    public int lastEvent = -1;
    public Object lastPayload;

    public void e(int event, Object payload) {
        lastEvent = event;
        lastPayload = payload;
    }
}
