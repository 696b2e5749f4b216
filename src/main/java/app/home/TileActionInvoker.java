/*
 * Defers one of six composable calls until a composer is available. Each constructor stores its
 * arguments in the shared fields and fixes kind. invoke then passes them, the composer and a fixed
 * key from ComposerKt.keyOf to Success, ButtonHelpers, KeyMapping, QuizComposables or
 * ComponentsKt.
 */
package app.home;

import app.core.Unit;
import app.garden.funcs.SuspendFunction0;
import app.garden.funcs.SuspendFunction1;
import app.garden.funcs.SuspendFunction2;
import app.policy5.PolicyQuizIntro;
import app.quiz3.ComponentsKt;
import app.quiz3.QuizComposables;
import app.runtime.Composer;
import app.runtime.ComposerKt;
import app.tiles.TileData;
import app.ui.Modifier;

import java.util.List;

public final class TileActionInvoker implements SuspendFunction2 {

    /**
     * Ties the meaning of first and extra to a callee. If kind does not match the stored types,
     * invoke throws ClassCastException when it casts them.
     */
    public final int kind;
    public final Object first;
    public final boolean enabled;
    public final SuspendFunction0 callback;
    public final Object extra;

    /**
     * callback and first are both SuspendFunction0. showConfirm receives callback first and then
     * first, in that order.
     */
    public TileActionInvoker(SuspendFunction0 callback, SuspendFunction0 first, boolean enabled, String extra, int flags) {
        this.kind = 4;
        this.callback = callback;
        this.first = first;
        this.enabled = enabled;
        this.extra = extra;
    }

    public TileActionInvoker(PolicyQuizIntro policyQuizIntro, boolean enabled, SuspendFunction0 callback, Modifier modifier, int flags) {
        this.kind = 5;
        this.first = policyQuizIntro;
        this.enabled = enabled;
        this.callback = callback;
        this.extra = modifier;
    }

    public TileActionInvoker(TileData tileData, boolean enabled, SuspendFunction1 extra, SuspendFunction0 callback, int flags) {
        this.kind = 0;
        this.first = tileData;
        this.enabled = enabled;
        this.extra = extra;
        this.callback = callback;
    }

    /**
     * The only constructor that takes kind from the caller. invoke reads first as a List for kind
     * 1 and as a LockScreenMode for kind 3, with extra as a SuspendFunction0 in both, so this
     * constructor suits those two kinds.
     */
    public TileActionInvoker(boolean enabled, Object first, SuspendFunction0 callback, SuspendFunction0 extra, int flags, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.first = first;
        this.callback = callback;
        this.extra = extra;
    }

    public TileActionInvoker(boolean enabled, List list, SuspendFunction1 extra, SuspendFunction0 callback, int flags) {
        this.kind = 2;
        this.enabled = enabled;
        this.first = list;
        this.extra = extra;
        this.callback = callback;
    }

    @Override // app.garden.funcs.SuspendFunction2
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                Success.renderTile((TileData) this.first, this.enabled, (SuspendFunction1) this.extra, this.callback, (Composer) composer, ComposerKt.keyOf(3073));
                return Unit.INSTANCE;
            case 1:
                Success.renderList(this.enabled, (List) this.first, this.callback, (SuspendFunction0) this.extra, (Composer) composer, ComposerKt.keyOf(1));
                return Unit.INSTANCE;
            case 2:
                ButtonHelpers.render(this.enabled, (List) this.first, (SuspendFunction1) this.extra, this.callback, (Composer) composer, ComposerKt.keyOf(1));
                return Unit.INSTANCE;
            case 3:
                KeyMapping.bindKeys(this.enabled, (LockScreenMode) this.first, this.callback, (SuspendFunction0) this.extra, (Composer) composer, ComposerKt.keyOf(1));
                return Unit.INSTANCE;
            case 4:
                QuizComposables.showConfirm(this.callback, (SuspendFunction0) this.first, this.enabled, (String) this.extra, (Composer) composer, ComposerKt.keyOf(7));
                return Unit.INSTANCE;
            // Every kind not listed above, including 5, lands here and expects first to be a
            // PolicyQuizIntro and extra a Modifier.
            default:
                ComponentsKt.renderQuizIntro((PolicyQuizIntro) this.first, this.enabled, this.callback, (Modifier) this.extra, (Composer) composer, ComposerKt.keyOf(1));
                return Unit.INSTANCE;
        }
    }
}
