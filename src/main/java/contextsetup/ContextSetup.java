/*
 * Makes a context ready for the screensaver's content when the dream starts without the home
 * (a process the system started for the dream alone): the screensaver settings the screens read
 * (clock, captions, photo minutes, film quality) are loaded from the "settings" preferences.
 * Loading twice changes nothing.
 */
package contextsetup;

import android.content.Context;

import app.settings.AppSettings;

public final class ContextSetup {
    public static final ContextSetup INSTANCE = new ContextSetup();

    private ContextSetup() {
    }

    public static void apply(Context context) {
        AppSettings.init(context);
    }
}
