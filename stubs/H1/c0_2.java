/*
 * Stand-in for media3's MediaSourceList.ForwardingEventListener under its minified name: b is the
 * list whose event handler (h) receives the forwarded load events.
 */
package H1;

public final class c0_2 {
    public Sources b;

    public static final class Sources {
        public final Events h = new Events();
    }

    public static final class Events {
        /** onLoadStarted for one window and period, forwarded to the listener. */
        public void C(Integer windowIndex, O1.A_2 periodId, O1.w_2 listener) {
            listener.a(windowIndex, periodId);
        }
    }
}
