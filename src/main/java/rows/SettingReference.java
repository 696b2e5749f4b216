/*
 * A bound reference to one of AppSettings' choose methods, as the settings rows hand a chosen
 * value on: kind 0 chooseScreensaverClock, 1 chooseScreensaverCaption, 2 chooseScreensaverMinutes,
 * 3 chooseBackStartsScreensaver, 4 chooseAerialQuality.
 */
package rows;

import app.settings.AppSettings;
import wallpaper.AerialQuality;

public final class SettingReference extends X3.h_2 implements app.garden.funcs.SuspendFunction1 {
    /**
     * Any kind other than 0 to 3 falls to the default branch and calls chooseAerialQuality; for
     * example, kind 7 is handled like kind 4.
     */
    public final int kind;

    public SettingReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant,
            int kind) {
        super(arity, receiver, owner, name, signature, flags, variant);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast throws ClassCastException unless the held object is an AppSettings.
        AppSettings settings = (AppSettings) this.j;
        switch (this.kind) {
            case 0:
                // A null value fails on unboxing with NullPointerException, and so does a null
                // value in cases 1 and 3.
                settings.chooseScreensaverClock((Boolean) value);
                break;
            case 1:
                settings.chooseScreensaverCaption((Boolean) value);
                break;
            case 2:
                // Any Number is accepted and truncated by intValue, so a Double of 2.9 gives 2
                // minutes.
                settings.chooseScreensaverMinutes(((Number) value).intValue());
                break;
            case 3:
                settings.chooseBackStartsScreensaver((Boolean) value);
                break;
            default:
                settings.chooseAerialQuality((AerialQuality) value);
                break;
        }
        return H3.n_2.a;
    }
}
