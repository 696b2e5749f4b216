/*
 * Holds one film cover entry: its icons, source, animated cover, selection flag, position and
 * click callbacks. It also builds one FilmCoverCallback from itself at construction. Only the
 * callback and the two icons have getters; other values are read through the public fields.
 */
package app.quiz3;

import app.animation.Animatable;
import app.garden.funcs.SuspendFunction1;
import app.graphics.AccountResult;
import home.FilmCoverCallback;
import intrinsics.Intrinsics;
import app.policy5.PolicyVideoSource;

public final class FilmCoverHolder {
    public final AccountResult startIcon;
    public final AccountResult endIcon;
    public final PolicyVideoSource film;
    public final Animatable filmCover;
    public final boolean selected;
    public final int index;
    public final SuspendFunction1 onClick;
    public final SuspendFunction1 onLongClick;
    public final FilmCoverCallback holder;

    public FilmCoverHolder(AccountResult startIcon, AccountResult endIcon, PolicyVideoSource film, Animatable filmCover, boolean selected, int index, SuspendFunction1 onClick, SuspendFunction1 onLongClick) {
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

    public final AccountResult getEndIcon() {
        return this.endIcon;
    }

    public final AccountResult getStartIcon() {
        return this.startIcon;
    }
}
