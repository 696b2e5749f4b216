/*
 * A film cover's content as a composable lambda (kind 2), built by its FilmCoverHolder: draws the
 * holder's wallpaper item (WallpaperComponents.WallpaperItem), playing while the cover is the
 * selected one.
 */
package home;

import app.quiz3.FilmCoverHolder;
import app.quiz3.WallpaperComponents;

public final class FilmCoverCallback implements W3.e_2 {
    public final FilmCoverHolder holder;

    public FilmCoverCallback(FilmCoverHolder holder, int kind) {
        this.holder = holder;
    }

    @Override
    public final Object f(Object composer, Object changed) {
        WallpaperComponents.WallpaperItem(holder, holder.selected, ((O.s_2) composer).real(), 0);
        return H3.n_2.a;
    }
}
