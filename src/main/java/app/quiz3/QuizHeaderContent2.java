/*
 * Re-invokes RewardScreens.RoundScreen with a captured round, app entry, wallpaper and two
 * callbacks. Both switch branches make the same call with the constant mask O.b_2.I(24577), so
 * $mode selects a branch but not a different call.
 */
package app.quiz3;

import app.launcher.AppEntry;
import app.policy.StudyRoundUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QuizHeaderContent2 implements Function2 {
    public final int $mode;
    public final StudyRoundUi round;
    public final AppEntry app;
    public final PolicyChildWallpaper wallpaper;
    public final W3.a_2 onBack;
    public final W3.a_2 onContinue;

    /**
     * The last int becomes $mode. The callbacks are stored as onBack and onContinue, in the order
     * RoundScreen receives them.
     */
    public QuizHeaderContent2(StudyRoundUi studyRoundUi, AppEntry appEntry, PolicyChildWallpaper policyChildWallpaper, W3.a_2 onBack, W3.a_2 onContinue, int i, int i_2) {
        this.$mode = i_2;
        this.round = studyRoundUi;
        this.app = appEntry;
        this.wallpaper = policyChildWallpaper;
        this.onBack = onBack;
        this.onContinue = onContinue;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        O.s_2 composer = (O.s_2) obj1;
        ((Integer) obj2).getClass();
        switch (this.$mode) {
            case 0:
                // 24577 is odd, so bit 0 is already set, matching the | 1 the other wrappers
                // apply.
                int changed = O.b_2.I(24577);
                RewardScreens.RoundScreen(this.round, this.app, this.wallpaper, this.onBack, this.onContinue, composer, changed);
                return Unit.INSTANCE;
            default:
                int changed_2 = O.b_2.I(24577);
                RewardScreens.RoundScreen(this.round, this.app, this.wallpaper, this.onBack, this.onContinue, composer, changed_2);
                return Unit.INSTANCE;
        }
    }
}
