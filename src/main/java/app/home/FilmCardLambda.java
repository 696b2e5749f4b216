/*
 * Restart lambda of FilmSupport.draggableCard: keeps the call's arguments and replays the call
 * with them when the runtime re-runs that scope (bit 0 of changed set, as for every restart).
 * variant tells where the call ended (0 no wallpaper path yet, 1 no video paths, 2 composed); each
 * replays the same call.
 */
package app.home;

import java.util.List;

public final class FilmCardLambda implements W3.e_2 {
    public final String wallpaperPath;
    public final List videoPaths;
    public final boolean visible;
    public final boolean interactive;
    public final float cardWidth;
    public final float cardHeight;
    public final int position;
    public final String labelOverride;
    public final boolean editing;
    public final boolean highlighted;
    public final W3.f_2 onDragStart;
    public final W3.e_2 onDrag;
    public final W3.e_2 onDragEnd;
    public final W3.c_2 onDragCancel;
    public final W3.c_2 onCardBounds;
    public final W3.e_2 onLaunch;
    public final W3.e_2 onLongPress;
    public final W3.a_2 onDismiss;
    public final int changed;
    public final int changed1;

    public FilmCardLambda(String wallpaperPath, List videoPaths, boolean visible, boolean interactive, float cardWidth,
            float cardHeight, int position, String labelOverride, boolean editing, boolean highlighted,
            W3.f_2 onDragStart, W3.e_2 onDrag, W3.e_2 onDragEnd, W3.c_2 onDragCancel, W3.c_2 onCardBounds,
            W3.e_2 onLaunch, W3.e_2 onLongPress, W3.a_2 onDismiss, int changed, int changed1, int variant) {
        this.wallpaperPath = wallpaperPath;
        this.videoPaths = videoPaths;
        this.visible = visible;
        this.interactive = interactive;
        this.cardWidth = cardWidth;
        this.cardHeight = cardHeight;
        this.position = position;
        this.labelOverride = labelOverride;
        this.editing = editing;
        this.highlighted = highlighted;
        this.onDragStart = onDragStart;
        this.onDrag = onDrag;
        this.onDragEnd = onDragEnd;
        this.onDragCancel = onDragCancel;
        this.onCardBounds = onCardBounds;
        this.onLaunch = onLaunch;
        this.onLongPress = onLongPress;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        FilmSupport.draggableCard(wallpaperPath, videoPaths, visible, interactive, cardWidth, cardHeight, position,
                labelOverride, editing, highlighted, onDragStart, onDrag, onDragEnd, onDragCancel, onCardBounds, onLaunch,
                onLongPress, onDismiss, (O.s_2) composer, O.b_2.I(changed | 1), O.b_2.I(changed1));
        return H3.n_2.a;
    }
}
