/*
 * Body of a composable badge lambda. Given a modifier, a composer and change flags, it either
 * renders ClockPanelKt.SourceBadge with the captured highlight flag or calls composer.W
 * instead. The three-argument invoke unboxes the Integer and forwards to the typed overload, which
 * does all the work. Focus requesters and click handlers reach SourceBadge only when hasIcons
 * is true; otherwise nulls are passed.
 */
package app.quiz3;

import O.s_2;
import X3.j_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class BadgeContent implements Function3 {
    public final boolean $highlighted;
    public final boolean $hasIcons;
    public final f0.s_2 $leadingFocusRequester;
    public final W3.a_2 $onClick;
    public final W3.c_2 $onLeadingClick;
    public final f0.s_2 $trailingFocusRequester;

    public BadgeContent(boolean highlighted, boolean hasIcons, f0.s_2 leadingFocusRequester, f0.s_2 trailingFocusRequester, W3.c_2 onLeadingClick, W3.a_2 onClick) {
        this.$highlighted = highlighted;
        this.$hasIcons = hasIcons;
        this.$leadingFocusRequester = leadingFocusRequester;
        this.$trailingFocusRequester = trailingFocusRequester;
        this.$onLeadingClick = onLeadingClick;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((a0.p_2) obj, (s_2) obj2, ((Integer) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(a0.p_2 badgeModifier, s_2 composer, int i) {
        j_2.e("badgeModifier", badgeModifier);
        // When neither bit of mask 6 is set, the flags gain 4 or 2 depending on
        // composer.g(badgeModifier). For example, an incoming 0 becomes 4 or 2.
        if ((i & 6) == 0) {
            i |= composer.g(badgeModifier) ? 4 : 2;
        }
        // Rendering runs only when composer.T returns true. With i = 2, (i & 19) is 2, not 18, so
        // the second argument is true.
        if (composer.T(i & 1, (i & 19) != 18)) {
            boolean hasIcons = this.$hasIcons;
            // Focus targets and click handlers are only passed along when icons are shown.
            f0.s_2 leadingFocusRequester = hasIcons ? this.$leadingFocusRequester : null;
            f0.s_2 trailingFocusRequester = hasIcons ? this.$trailingFocusRequester : null;
            W3.c_2 onLeadingClick = hasIcons ? this.$onLeadingClick : null;
            W3.a_2 onClick = hasIcons ? this.$onClick : null;
            s_2 composer2 = composer;
            // The flags are shifted left by three and masked to 112. For example, i = 4 gives 32
            // and i = 2 gives 16.
            ClockPanelKt.SourceBadge(this.$highlighted, badgeModifier, leadingFocusRequester, trailingFocusRequester, onLeadingClick, onClick, composer2, (i << 3) & 112);
            return;
        }
        composer.W();
    }
}
