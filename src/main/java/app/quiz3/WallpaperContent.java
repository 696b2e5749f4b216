/*
 * Renders a clickable wallpaper item from observable holders and fixed flags. The playing and
 * muted states are read on each pass, and modifiers are chosen by fullscreen/preview mode and by
 * the muted/index state. A cached toggle action is then kept in the composer: EnglishPromptToggle
 * when fullscreen or preview is set, SimplePromptToggle otherwise, recreated only when one of its
 * inputs changed or nothing was cached. When composer.T returns false, the body is skipped and
 * composer.W runs instead.
 */
package app.quiz3;

import android.content.Context;
import quiz.QuizItem;

public final class WallpaperContent implements W3.e_2 {
    public final boolean isFullscreen;
    public final boolean isPreview;
    public final f0.s_2 startModifier;
    public final f0.s_2 idleModifier;
    public final f0.s_2 activeModifier;
    public final f0.s_2 inactiveModifier;
    public final O.a0_2 isPlaying;
    public final O.a0_2 isLoading;
    public final boolean showBorder;
    public final Context context;
    public final QuizItem settings;
    public final O.a0_2 isMuted;
    public final O.a0_2 selectedIndex;

    public WallpaperContent(boolean isFullscreen, boolean isPreview, f0.s_2 startModifier, f0.s_2 idleModifier, f0.s_2 activeModifier, f0.s_2 inactiveModifier, O.a0_2 isPlaying, O.a0_2 isLoading, boolean showBorder, Context context, QuizItem settings, O.a0_2 isMuted, O.a0_2 selectedIndex) {
        this.isFullscreen = isFullscreen;
        this.isPreview = isPreview;
        this.startModifier = startModifier;
        this.idleModifier = idleModifier;
        this.activeModifier = activeModifier;
        this.inactiveModifier = inactiveModifier;
        this.isPlaying = isPlaying;
        this.isLoading = isLoading;
        this.showBorder = showBorder;
        this.context = context;
        this.settings = settings;
        this.isMuted = isMuted;
        this.selectedIndex = selectedIndex;
    }

    @Override // W3.e_2
    public final Object f(Object composerArg, Object changedArg) {
        X3.h_2 toggle;
        O.s_2 composer = (O.s_2) composerArg;
        int changed = (Integer) changedArg;
        Object empty = O.n_2.a;
        // Skipping depends on the incoming changed bits, so every state read below happens only on
        // passes that are not skipped.
        if (composer.T(changed & 1, (changed & 3) != 2)) {
            boolean playing = ((Boolean) this.isPlaying.getValue()).booleanValue();
            boolean unmuted = ((Boolean) this.isMuted.getValue()).booleanValue() ^ true;
            boolean fullscreen = this.isFullscreen;
            boolean preview = this.isPreview;
            // Fullscreen and preview both use startModifier; the ordinary case uses idleModifier.
            f0.s_2 modifier = (fullscreen || preview) ? this.startModifier : this.idleModifier;
            // Uses inactiveModifier when muted or when the selected index reads non-zero, so with
            // muted false and index 0 the item gets activeModifier.
            f0.s_2 overlayModifier = (((Boolean) this.isMuted.getValue()).booleanValue() || QuizComposables.readIntState(this.selectedIndex) != 0) ? this.inactiveModifier : this.activeModifier;
            // Outside fullscreen and preview the item is never shown as loading, whatever
            // isLoading holds.
            boolean loading = (fullscreen || preview) && ((Boolean) this.isLoading.getValue()).booleanValue();
            if (fullscreen || preview) {
                composer.c0(1415122761);
                // The checks are combined with | rather than ||, so every composer check runs on
                // every pass; short-circuiting would skip the later calls once one returned true.
                boolean invalid = composer.g(this.isPlaying) | composer.g(this.isLoading) | composer.h(fullscreen) | composer.h(this.showBorder) | composer.i(this.context) | composer.i(this.settings) | composer.h(preview);
                Object remembered = composer.Q();
                // Reuses the cached toggle unless an input changed or the cached slot still holds
                // the empty marker, so the click target stays the same object across passes.
                if (invalid || remembered == empty) {
                    // Captures isLoading and preview in addition to the inputs of the simpler
                    // branch, which is why its change check covers more values.
                    EnglishPromptToggle created = new EnglishPromptToggle(this.isPlaying, fullscreen, this.showBorder, this.context, this.settings, preview, this.isLoading);
                    composer.m0(created);
                    remembered = created;
                }
                toggle = (X3.h_2) remembered;
                composer.q(false);
            } else {
                composer.c0(1415181072);
                // Only playing state, context and settings feed SimplePromptToggle, so only those
                // are checked for change.
                boolean invalid = composer.g(this.isPlaying) | composer.i(this.context) | composer.i(this.settings);
                Object remembered = composer.Q();
                if (invalid || remembered == empty) {
                    remembered = new SimplePromptToggle(this.context, this.settings, this.isPlaying);
                    composer.m0(remembered);
                }
                toggle = (X3.h_2) remembered;
                composer.q(false);
            }
            // Both toggle classes are cast to X3.h_2 and passed as the click callback. The playing
            // and unmuted values read at the top of this pass become the item's first two
            // arguments.
            QuizComposables.ClickableItem(playing, unmuted, modifier, null, overlayModifier, null, false, loading, (W3.a_2) toggle, composer, 3072, 96);
        } else {
            composer.W();
        }
        return H3.n_2.a;
    }
}
