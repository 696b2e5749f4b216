/*
 * Shared setup for the app's HTTP downloads (media and audio catalogues, tracks): names the app
 * in the User-Agent and keeps the connection from caching. Callers set their own redirect,
 * timeout and header values after it.
 */
package app.network;

import android.content.Context;

import java.net.HttpURLConnection;

public final class ConnectionSetup {
    private ConnectionSetup() {
    }

    public static void configure(Context context, HttpURLConnection connection) {
        connection.setUseCaches(false);
        connection.setRequestProperty("User-Agent", "OrchardTV (" + context.getPackageName() + ")");
    }
}
