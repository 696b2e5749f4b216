/*
 * Picks one status label from a QuizUiState and turns it into display text during composition,
 * returning null when no label applies. statusLabel first selects a label object by a fixed
 * priority, then maps it to a string through PlanErrorText, a message taken from the state, or a
 * string resource formatted with the composer. No label is chosen while the session status is
 * active.
 */
package app.quiz3;

import O.s_2;
import X3.Intrinsics;
import app.core.Formats;
import app.drag.child.PolicyHelpers;
import app.quiz.LevelState;
import app.quiz.QuizUiState;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class StatusLabel {
    /**
     * statusLabel chooses no label and returns null while sessionStatus() is one of these four
     * strings.
     */
    public static final Set ACTIVE_STATUSES;

    static {
        ACTIVE_STATUSES = I3.G_2.V(new String[]{"running", "settling", "starting", "start_failed"});
    }

    public static final String statusLabel(QuizUiState quizUiState, s_2 composer) {
        String stringResource;
        Intrinsics.e("state", quizUiState);
        List list = quizUiState.answerLevels;
        boolean contains = ACTIVE_STATUSES.contains(quizUiState.sessionStatus());
        Finished finished = Finished.INSTANCE;
        Idle idle = Idle.INSTANCE;
        Disabled disabled = Disabled.INSTANCE;
        Completed completed = Completed.INSTANCE;
        Object label = null;
        // Checks run in priority order: syncing with no levels gives Completed, then a plan error,
        // a blocked check-in and a disabled state, and only after these does the level list
        // decide.
        if (!contains) {
            String str = quizUiState.cloudPlanError;
            Integer num = quizUiState.cloudExcludedLevelCount;
            if (quizUiState.cloudQuizSyncing && list.isEmpty()) {
                label = completed;
            } else if (str != null) {
                label = new PlanError(str);
            } else if (quizUiState.cloudCheckinBlocked) {
                label = new Blocked(quizUiState.cloudCheckinMessage);
            } else if (!quizUiState.enabled) {
                label = disabled;
            } else if (!list.isEmpty() || num == null || num.intValue() <= 0) {
                // This branch is taken unless levels is empty and cloudExcludedLevelCount is above
                // zero, which gives ReadAloudOnlyState, e.g. no levels with a count of 3 gives
                // ReadAloudOnlyState(3); an empty list with a null or zero count gives Idle.
                if (list.isEmpty()) {
                    label = idle;
                } else {
                    // Finished requires every level to have available at zero or below, e.g. [0,
                    // 0] gives Finished, while [0, 2] stops at the second level and leaves label
                    // null, so null is returned.
                    boolean z = true;
                    Iterator it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (((LevelState) it.next()).available > 0) {
                            z = false;
                            break;
                        }
                    }
                    if (z) {
                        label = finished;
                    }
                }
            } else {
                label = new ReadAloudOnlyState(num);
            }
        }
        if (label == null) {
            composer.c0(-1625685923);
            composer.q(false);
            return null;
        }
        composer.c0(-1625685922);
        if (label instanceof PlanError) {
            composer.c0(1449104352);
            composer.q(false);
            stringResource = PlanErrorText.forCode(((PlanError) label).code);
        } else if (label instanceof Blocked) {
            composer.c0(1972641035);
            String str2 = ((Blocked) label).message;
            // A null message, or one for which f4.h_2.C0 returns true, falls back to a fixed
            // string resource.
            if (str2 == null || f4.h_2.C0(str2)) {
                stringResource = null;
            } else {
                stringResource = str2;
            }
            if (stringResource == null) {
                stringResource = Formats.groupedStringWithFlag(composer, 1449108670, 2131493579, composer, false);
            } else {
                composer.c0(1449106903);
                composer.q(false);
            }
            composer.q(false);
        } else if (label.equals(disabled)) {
            stringResource = Formats.groupedStringWithFlag(composer, 1449111575, 2131493580, composer, false);
        } else if (label.equals(idle)) {
            stringResource = Formats.groupedStringWithFlag(composer, 1449114232, 2131493584, composer, false);
        } else if (label instanceof ReadAloudOnlyState) {
            composer.c0(1449117451);
            stringResource = PolicyHelpers.stringResourceFormatted(2131493585, new Object[]{((ReadAloudOnlyState) label).count}, composer);
            composer.q(false);
        } else if (label.equals(finished)) {
            stringResource = Formats.groupedStringWithFlag(composer, 1449120826, 2131493875, composer, false);
        } else if (label.equals(completed)) {
            stringResource = Formats.groupedStringWithFlag(composer, 1449123542, 2131493874, composer, false);
        } else {
            // Reached only if a label type is added above without a matching branch here, since
            // every label this method builds has a branch.
            throw Formats.groupAndMakeError(1449103425, composer, false);
        }
        composer.q(false);
        return stringResource;
    }
}
