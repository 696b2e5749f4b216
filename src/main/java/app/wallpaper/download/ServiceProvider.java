/*
 * A follow-up the web admin runs on the main thread after a change: kinds 6 and 8 (a library
 * video sent or removed) keep the wallpaper selection valid, 7 and 9 (a tile picture stored or
 * reset) redraw the tiles, 10 lets the weather find its place again, 11 leaves kids mode and 12
 * starts it when it is off, as ActionRunner2 calls setActive only on a real change (a start while
 * it runs would begin a fresh continuous stretch and so end a break without the PIN), then asks
 * the kids guard for a tick as ActionRunner2 does after each kids-mode change, so a lock that is
 * due shows at once.
 */
package app.wallpaper.download;

import app.kids.KidsModeState;
import app.launcher.IconCache;
import app.weather.WeatherRepository;

import remote.AppEnvironment;

public final class ServiceProvider implements W3.a_2 {
    public final int kind;

    public ServiceProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 6:
            case 8:
                if (AppEnvironment.findRecord(AppEnvironment.selectedName()) == null) {
                    AppEnvironment.setWallpaper(AppEnvironment.LIVE);
                }
                break;
            case 7:
            case 9:
                IconCache.notifyChanged();
                break;
            case 10:
                WeatherRepository.chooseAuto();
                break;
            case 11:
                KidsModeState.setActive(false);
                break;
            default:
                if (!KidsModeState.isActive()) KidsModeState.setActive(true);
                app.policy3.KidsGuard.scheduleTick();
                break;
        }
        return H3.n_2.a;
    }
}
