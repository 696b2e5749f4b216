/*
 * Services some windows (the dream's) may lack: clipboardManager is the app's clipboard, taken
 * from the application context when first asked for.
 */
package core;

import android.content.Context;

import remote.AppEnvironment;

public final class AvailabilityState {
    public static final H3.k_2 clipboardManager = new H3.k_2(kotlin.LazyKt.lazy(() ->
            AppEnvironment.app != null ? AppEnvironment.app.getSystemService(Context.CLIPBOARD_SERVICE) : null));

    private AvailabilityState() {
    }
}
