/*
 * Wraps either a wallpaper preview or a loading overlay as a two-argument composer callback. The
 * constructor used fixes mode and what content holds, and f casts content back to match.
 */
package app.quiz3;

public final class ComposableWrapper2 implements W3.e_2 {
    public final int mode;
    public final boolean flag;
    public final int flags;
    public final Object content;

    /**
     * In mode 0, content holds the wallpaper, and flags is OR-ed with 1 at call time.
     */
    public ComposableWrapper2(PolicyChildWallpaper policyChildWallpaper, boolean z, int i) {
        this.mode = 0;
        this.content = policyChildWallpaper;
        this.flag = z;
        this.flags = i;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                PolicyChildWallpaper childWallpaper = (PolicyChildWallpaper) this.content;
                O.s_2 composer = (O.s_2) obj;
                ((Number) obj2).getClass();
                // The preview always gets a0.m_2.a as its modifier, and flags | 1 is passed
                // through O.b_2.I.
                int changed = O.b_2.I(this.flags | 1);
                WallpaperComponents.WallpaperPreview(childWallpaper, this.flag, a0.m_2.a, composer.real(), changed);
                return H3.n_2.a;
            default:
                a0.p_2 modifier = (a0.p_2) this.content;
                O.s_2 composer2 = (O.s_2) obj;
                ((Number) obj2).getClass();
                // In this mode the mask is always derived from 1, and flags is passed as the last
                // argument of LoadingOverlay instead.
                int changed2 = O.b_2.I(1);
                AppLoadingKt.LoadingOverlay(modifier, this.flag, composer2.real(), changed2, this.flags);
                return H3.n_2.a;
        }
    }

    /**
     * In mode 1, content holds the modifier and flags takes the fourth argument.
     */
    public ComposableWrapper2(a0.p_2 modifier, boolean z, int i, int i2) {
        this.mode = 1;
        this.content = modifier;
        this.flag = z;
        this.flags = i2;
    }
}
