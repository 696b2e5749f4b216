/*
 * Component names the diagnostics and input switching refer to: DEFAULT is this launcher's own
 * home activity.
 */
package app.diagnostics;

import android.content.ComponentName;

public final class Components {
    public static final ComponentName DEFAULT = new ComponentName("app.orchard.tv", "app.orchard.tv.MainActivity");

    private Components() {
    }
}
