/*
 * A wallpaper change from the web admin, run on the main thread: kind 1 selects the wallpaper
 * with this id, kind 0 removes it (an uploaded photo or library video).
 */
package remote;

public final class ItemTask implements W3.a_2 {
    public final String id;
    public final int kind;

    public ItemTask(String id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        if (kind == 1) {
            AppEnvironment.setWallpaper(id);
        } else {
            AppEnvironment.deleteWallpaper(id);
        }
        return H3.n_2.a;
    }
}
