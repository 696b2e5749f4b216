/*
 * One tile operation of the web admin's layout page on a single key, run by b on the home view
 * model that owns the tiles: kind 0 hides the app, 1 shows it again, 2 takes it out of its folder
 * and 3 dissolves the folder with that id, its apps going back to the home row.
 */
package app.core;

import app.sync.HomeViewModel;

public final class TileAction implements W3.a_2 {
    public final HomeViewModel launcher;
    public final String key;
    public final int kind;

    public TileAction(HomeViewModel launcher, String key, int kind) {
        this.launcher = launcher;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Object b() {
        switch (kind) {
            case 0:
                launcher.hideApp(key);
                break;
            case 1:
                launcher.unhideApp(key);
                break;
            case 2:
                launcher.removeAppFromFolder(key);
                break;
            default:
                launcher.unpinFolder(key);
                break;
        }
        return H3.n_2.a;
    }
}
