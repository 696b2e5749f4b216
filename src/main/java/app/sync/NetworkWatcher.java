/*
 * Forwards connectivity changes to the main activity. Availability, capability changes and loss
 * each post a MainActivityRunnable with its own code (9, 10 and 11) through runOnUiThread. The
 * activity therefore handles the change on its UI thread, whatever thread delivers the callback.
 */
package app.sync;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.orchard.tv.MainActivity;

public final class NetworkWatcher extends ConnectivityManager.NetworkCallback {
    public final MainActivity activity;

    public NetworkWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAvailable(Network network) {
        X3.j_2.e("network", network);
        MainActivity mainActivity = activity;
        // The code number is the only thing that tells the activity which event happened; the
        // Network value is not passed on.
        mainActivity.runOnUiThread(new MainActivityRunnable(9, mainActivity));
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        X3.j_2.e("network", network);
        X3.j_2.e("caps", networkCapabilities);
        MainActivity mainActivity = activity;
        mainActivity.runOnUiThread(new MainActivityRunnable(10, mainActivity));
    }

    @Override
    public final void onLost(Network network) {
        X3.j_2.e("network", network);
        MainActivity mainActivity = activity;
        mainActivity.runOnUiThread(new MainActivityRunnable(11, mainActivity));
    }
}
