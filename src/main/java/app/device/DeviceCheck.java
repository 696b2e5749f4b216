/*
 * Whether kids mode is set up on this TV, read straight from the "kids_mode" preferences, so a
 * broadcast can be turned away cheaply before the kids mode state is loaded.
 */
package app.device;

import android.content.Context;

public final class DeviceCheck {
    private DeviceCheck() {
    }

    public static boolean isEnabled(Context context) {
        return context.getSharedPreferences("kids_mode", 0).getBoolean("enabled", false);
    }
}
