/*
 * Reads the device facts the home screen and the setup check show: the active network
 * (getNetworkState). revision counts the network changes seen, so a screen can tell a new reading
 * from a repeated one.
 */
package app.diagnostics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public abstract class SystemInfo {
    /**
     * Starts at 0 and goes up by one only when a reading differs from the previous one, so the
     * first call always makes it 1 because last is still null.
     */
    public static int revision;
    /**
     * The previous reading, read and replaced only while holding the SystemInfo.class lock
     * together with revision.
     */
    private static NetworkState last;

    public static NetworkState getNetworkState(Context context) {
        NetworkState state;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
            // A missing ConnectivityManager, no active network, or one that is not yet connected
            // all give the same "none" state.
            if (info == null || !info.isConnected()) {
                state = new NetworkState(false, "none", "not connected");
            } else {
                String kind;
                switch (info.getType()) {
                    case ConnectivityManager.TYPE_WIFI:
                        kind = "wifi";
                        break;
                    case ConnectivityManager.TYPE_ETHERNET:
                        kind = "ethernet";
                        break;
                    case ConnectivityManager.TYPE_MOBILE:
                        kind = "mobile";
                        break;
                    default:
                        kind = "other";
                        break;
                }
                String extra = info.getExtraInfo();
                // Extra info is shown in brackets only when it is present and not empty: an
                // ethernet link with no extra info reads "ethernet connected", and one with extra
                // info x reads "ethernet connected (x)".
                state = new NetworkState(true, kind, extra == null || extra.isEmpty() ? kind + " connected" : kind + " connected (" + extra + ")");
            }
        } catch (SecurityException denied) {
            // A denied read still gives a state, so it counts as a change when the previous
            // reading was a connected one.
            state = new NetworkState(false, "none", "unreadable");
        }
        // Comparing and updating inside one lock means two threads that read the same new state
        // raise revision once, not twice.
        synchronized (SystemInfo.class) {
            if (!state.equals(last)) {
                last = state;
                revision++;
            }
        }
        return state;
    }
}
