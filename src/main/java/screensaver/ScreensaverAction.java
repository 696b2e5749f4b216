/*
 * The screensaver choice from the web admin, run on the main thread: a ScreenSource, or null to
 * let the screensaver follow the wallpaper again.
 */
package screensaver;

import remote.AppEnvironment;

import wallpaper.ScreenSource;

public final class ScreensaverAction implements W3.a_2 {
    public final ScreenSource mode;

    public ScreensaverAction(ScreenSource mode, int kind) {
        this.mode = mode;
    }

    @Override
    public final Object b() {
        AppEnvironment.setScreenSource(mode);
        return H3.n_2.a;
    }
}
