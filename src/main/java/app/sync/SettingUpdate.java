/*
 * A display setting from the web admin, run on the main thread: kind 4 whether the wallpaper
 * always moves, 5 whether the weather shows, 6 the screensaver's clock, 7 its caption.
 */
package app.sync;

import app.settings.AppSettings;

import kids.KidsSettings;

public final class SettingUpdate implements W3.a_2 {
    public final int kind;
    public final boolean value;

    public SettingUpdate(int kind, boolean value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 4:
                KidsSettings.setAlwaysMoves(value);
                break;
            case 5:
                KidsSettings.setShowWeather(value);
                break;
            case 6:
                AppSettings.INSTANCE.chooseScreensaverClock(value);
                break;
            default:
                AppSettings.INSTANCE.chooseScreensaverCaption(value);
                break;
        }
        return H3.n_2.a;
    }
}
