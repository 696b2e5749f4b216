/*
 * Holds every argument of FilmSupport.draggableCard so the call can be replayed through the
 * two-argument W3.e_2 interface. f takes a composer as its first argument and a boxed Integer as
 * its second, then calls draggableCard with the stored values, that composer and two flag words it
 * derives itself. All three switch branches make the same call, so kind does not change the
 * outcome. The result is always H3.n_2.a.
 */
package app.home;

import java.util.List;

public final class ContentLayerAction implements W3.e_2 {
    /**
     * Stored from the last constructor argument. No kind value leads to different behaviour.
     */
    public final int kind;
    public final String title;
    public final List items;
    public final boolean selected;
    public final boolean enabled;
    public final float offsetX;
    public final float offsetY;
    public final int position;
    public final String description;
    public final boolean expanded;
    public final boolean editable;
    /**
     * content, onMove and onDrop through onDismiss are passed on to draggableCard unchanged.
     * Nothing here calls them.
     */
    public final W3.f_2 content;
    public final W3.e_2 onMove;
    public final W3.e_2 onDrop;
    public final W3.c_2 onClick;
    public final W3.c_2 onLongClick;
    public final W3.e_2 onDragStart;
    public final W3.e_2 onDragEnd;
    public final W3.a_2 onDismiss;
    /**
     * The only stored flag value. It goes through O.b_2.I to become draggableCard's last argument.
     */
    public final int defaults;

    /**
     * changedFlags is not stored, because f always derives the changed word from the constant 1
     * instead.
     */
    public ContentLayerAction(String title, List items, boolean selected, boolean enabled, float offsetX, float offsetY,
            int position, String description, boolean expanded, boolean editable, W3.f_2 content, W3.e_2 onMove,
            W3.e_2 onDrop, W3.c_2 onClick, W3.c_2 onLongClick, W3.e_2 onDragStart, W3.e_2 onDragEnd,
            W3.a_2 onDismiss, int changedFlags, int defaults, int kind) {
        // Plain field copies. Nothing is validated here, so a null list or string reaches
        // draggableCard as given.
        this.kind = kind;
        this.title = title;
        this.items = items;
        this.selected = selected;
        this.enabled = enabled;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.position = position;
        this.description = description;
        this.expanded = expanded;
        this.editable = editable;
        this.content = content;
        this.onMove = onMove;
        this.onDrop = onDrop;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDragStart = onDragStart;
        this.onDragEnd = onDragEnd;
        this.onDismiss = onDismiss;
        this.defaults = defaults;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        int kind = this.kind;
        O.s_2 composer = (O.s_2) composerArg;
        switch (kind) {
            case 0:
                {
                    ((Integer) changedArg).intValue();
                    // The same pair of derived flags is computed in every branch: changed from 1
                    // and defaultFlags from the stored defaults.
                    int changed = O.b_2.I(1);
                    int defaultFlags = O.b_2.I(defaults);
                    FilmSupport.draggableCard(title, items, selected, enabled, offsetX, offsetY, position, description,
                            expanded, editable, content, onMove, onDrop, onClick, onLongClick, onDragStart, onDragEnd,
                            onDismiss, composer, changed, defaultFlags);
                    break;
                }
            case 1:
                {
                    ((Integer) changedArg).intValue();
                    int changed = O.b_2.I(1);
                    int defaultFlags = O.b_2.I(defaults);
                    FilmSupport.draggableCard(title, items, selected, enabled, offsetX, offsetY, position, description,
                            expanded, editable, content, onMove, onDrop, onClick, onLongClick, onDragStart, onDragEnd,
                            onDismiss, composer, changed, defaultFlags);
                    break;
                }
            default:
                {
                    ((Integer) changedArg).intValue();
                    int changed = O.b_2.I(1);
                    int defaultFlags = O.b_2.I(defaults);
                    FilmSupport.draggableCard(title, items, selected, enabled, offsetX, offsetY, position, description,
                            expanded, editable, content, onMove, onDrop, onClick, onLongClick, onDragStart, onDragEnd,
                            onDismiss, composer, changed, defaultFlags);
                    break;
                }
        }
        // Always the H3.n_2.a instance, whatever kind was taken.
        return H3.n_2.a;
    }
}
