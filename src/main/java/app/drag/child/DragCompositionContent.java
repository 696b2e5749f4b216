/*
 * Re-invokes ParentResolver.VideoCard with the captured source, animation value, modifier, three
 * flags and two callbacks, adding the O.s_2 passed as the first argument. Two integers are
 * forwarded: changed goes through O.b_2.I after its lowest bit is forced on, and flags is passed
 * unchanged.
 */
package app.drag.child;

import app.policy5.PolicyVideoSource;

public final class DragCompositionContent implements W3.e_2 {
    public final boolean dismissOnTap;
    public final boolean compact;
    public final boolean elevated;
    public final W3.c_2 onTap;
    public final W3.c_2 onDrop;
    public final PolicyVideoSource source;
    public final m.c_2 anim;
    public final a0.p_2 modifier;
    public final int changed;
    public final int flags;

    public DragCompositionContent(PolicyVideoSource source, m.c_2 anim, a0.p_2 modifier, boolean dismissOnTap, boolean compact, boolean elevated, W3.c_2 onTap, W3.c_2 onDrop, int changed, int flags) {
        this.source = source;
        this.anim = anim;
        this.modifier = modifier;
        this.dismissOnTap = dismissOnTap;
        this.compact = compact;
        this.elevated = elevated;
        this.onTap = onTap;
        this.onDrop = onDrop;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        O.s_2 composer = (O.s_2) obj;
        ((Integer) obj2).getClass();
        // ORing with 1 sets only bit 0. For example, changed 4 becomes 5 and 5 stays 5 before
        // O.b_2.I is applied.
        int updatedFlags = O.b_2.I(changed | 1);
        ParentResolver.VideoCard(source, anim, modifier, dismissOnTap, compact, elevated, onTap, onDrop, composer, updatedFlags, flags);
        return H3.n_2.a;
    }
}
