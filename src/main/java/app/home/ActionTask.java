/*
 * Runs one of two cleanup actions, chosen by kind, which each constructor fixes. Kind 0 hands its
 * fields to WallpaperFilm.releaseWallpaper. Kind 1 tears down a player: it clears pending handler
 * work, removes the listener and calls H. Before that, when the value delegate holds true, it
 * passes the current item's string and position to WallpaperStore.savePosition.
 */
package app.home;

import android.os.Handler;

import app.films.WallpaperStore;

public final class ActionTask implements O.G_2 {
    public final int kind;
    public final Object owner;
    public final Object state;
    public final Object target;
    public final O.a0_2 value;

    public ActionTask(H1.t_2 owner, Handler state, AerialPlayerListener target, O.a0_2 value) {
        this.kind = 1;
        this.owner = owner;
        this.state = state;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case 0:
                WallpaperFilm.releaseWallpaper((TileRepository) this.owner, (VersionState) this.state, this.value, (O.a0_2) this.target);
                return;
            default:
                // WallpaperFlags.initialized is cleared first, whatever the value delegate holds.
                WallpaperFlags.initialized = false;
                if ((Boolean) this.value.getValue()) {
                    y1.y_2 item = ((Z.a_2) this.owner).c();
                    if (item != null) {
                        String str = item.a;
                        // A null item or a null string skips only the savePosition call and not
                        // the teardown that follows.
                        if (str != null) {
                            WallpaperStore.INSTANCE.savePosition(((H1.H_2) this.owner).u(), str, true);
                        }
                    }
                }
                ((Handler) this.state).removeCallbacksAndMessages(null);
                ((H1.H_2) this.owner).I((AerialPlayerListener) this.target);
                ((H1.H_2) this.owner).H();
                return;
        }
    }

    /**
     * Sets kind 0; case 0 reads state as a VersionState and target as an O.a0_2.
     */
    public ActionTask(TileRepository owner, VersionState state, O.a0_2 value, O.a0_2 target) {
        this.kind = 0;
        this.owner = owner;
        this.state = state;
        this.value = value;
        this.target = target;
    }
}
