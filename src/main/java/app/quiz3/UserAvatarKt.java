/*
 * The signed-in child's avatar on the clock panel: a disc of the given size (FamilyScreensKt's
 * avatar, coloured by the icon address), faded to half while the child is resting.
 */
package app.quiz3;

public final class UserAvatarKt {
    private UserAvatarKt() {
    }

    public static final void UserAvatar(String iconUrl, float size, a0.p_2 modifier, boolean resting, int flags,
            O.s_2 composer, int changed) {
        a0.p_2 base = modifier != null ? modifier : a0.m_2.a;
        a0.p_2 sized = androidx.compose.foundation.layout.d_2.i(base, size);
        a0.p_2 faded = resting ? androidx.compose.ui.graphics.a_2.a(sized, new backdrop.BackdropLayer((W3.a_2) () -> 0.5F, 1.0F, 0)) : sized;
        FamilyScreensKt.showAvatar(iconUrl, iconUrl, faded, composer, 0);
    }
}
