/*
 * Holds one film cover entry: its icons, source, animated cover, selection flag, position and
 * click callbacks. It also builds one FilmCoverCallback from itself at construction. Only the
 * callback and the two icons have getters; other values are read through the public fields.
 */
package app.quiz3;

import app.animation.Animatable;
import home.FilmCoverCallback;
import intrinsics.Intrinsics;
import app.policy5.PolicyVideoSource;

public final class FilmCoverHolder {
    public final h0.g_2 startIcon;
    public final h0.g_2 endIcon;
    public final PolicyVideoSource film;
    public final Animatable filmCover;
    public final boolean selected;
    public final int index;
    public final W3.c_2 onClick;
    public final W3.c_2 onLongClick;
    public final FilmCoverCallback holder;

    public FilmCoverHolder(h0.g_2 startIcon, h0.g_2 endIcon, PolicyVideoSource film, Animatable filmCover, boolean selected, int index, W3.c_2 onClick, W3.c_2 onLongClick) {
        // Only filmCover is null-checked; the other references, including both callbacks, are
        // accepted as given.
        Intrinsics.checkNotNull("filmCover", filmCover);
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.film = film;
        this.filmCover = filmCover;
        this.selected = selected;
        this.index = index;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        // Created after every field is assigned, so the callback receives a fully initialised
        // holder.
        this.holder = new FilmCoverCallback(this, 2);
    }

    public final FilmCoverCallback getHolder() {
        return this.holder;
    }

    public final h0.g_2 getEndIcon() {
        return this.endIcon;
    }

    public final h0.g_2 getStartIcon() {
        return this.startIcon;
    }
}
