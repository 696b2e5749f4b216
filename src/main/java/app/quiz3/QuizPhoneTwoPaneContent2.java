/*
 * Supplies a column's contents by passing items, index, sizing values and three callbacks to
 * LevelListKt.showLevelList. Each call first decides whether any work is needed. It then builds or
 * reuses a SelectItemCallback that writes the chosen level id into recordingState and clears
 * promptState and scoreState, a BeginQuizAction that exists only while visibleState holds false,
 * and a ScoreSelector over player. Every field is fixed at construction, so the MutableState
 * objects are the only state shared with the caller and the callbacks.
 */
package app.quiz3;

import androidx.compose.runtime.MutableState;
import quiz.QuizConfig;
import app.quiz.LevelState;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;

public final class QuizPhoneTwoPaneContent2 implements W3.f_2 {
    public final List items;
    public final int index;
    public final LevelState item;
    public final CoroutineScope spec;
    public final float maxWidth;
    public final float width;
    public final int maxLines;
    public final QuizConfig player;
    public final String title;
    public final long durationMs;
    public final MutableState recordingState;
    public final MutableState promptState;
    public final MutableState scoreState;
    public final MutableState visibleState;
    public final MutableState onClick;

    public QuizPhoneTwoPaneContent2(List list, int i, LevelState levelState, CoroutineScope coroutineScope, float f, float f2, int i2, QuizConfig quizConfig, String str, long j, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.items = list;
        this.index = i;
        this.item = levelState;
        this.spec = coroutineScope;
        this.maxWidth = f;
        this.width = f2;
        this.maxLines = i2;
        this.player = quizConfig;
        this.title = str;
        this.durationMs = j;
        this.recordingState = mutableState;
        this.promptState = mutableState2;
        this.scoreState = mutableState3;
        this.visibleState = mutableState4;
        this.onClick = mutableState5;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        invoke((u.s_2) obj, (O.s_2) obj2, (Integer) obj3);
        return H3.n_2.a;
    }

    public final void invoke(u.s_2 columnScope, O.s_2 composer, int i) {
        X3.h_2 obj;
        X3.j_2.e("$this$QuizPhoneTwoPaneStart", columnScope);
        // When composer.T returns false for the low bit of i and the (i & 17) != 16 test,
        // composer.W runs and the method returns before any callback is built or the list is
        // passed on.
        if (!composer.T(i & 1, (i & 17) != 16)) {
            composer.W();
            return;
        }
        boolean zI = composer.i(this.items);
        Object objQ = composer.Q();
        Object obj2 = O.n_2.a;
        // A new callback is built only when composer.i reports a change in items or the cached
        // value is the O.n_2.a marker; otherwise the stored instance, with the states it was first
        // built from, is reused.
        if (zI || objQ == obj2) {
            objQ = new SelectItemCallback(1, this.recordingState, this.promptState, this.scoreState, this.items);
            composer.m0(objQ);
        }
        W3.c_2 suspendFunction1 = (W3.c_2) objQ;
        MutableState visibility = this.visibleState;
        // While visibleState is true the begin action is null, so the list gets no start handler;
        // each branch sits inside its own composer.c0 and composer.q(false) pair.
        if ((Boolean) visibility.getValue()) {
            composer.c0(-891919936);
            composer.q(false);
            obj = null;
        } else {
            composer.c0(-891932738);
            // The non-short-circuit | makes both composer.i checks run on every call, whatever the
            // first one returns.
            boolean zI2 = composer.i(this.item) | composer.i(this.spec);
            Object objQ2 = composer.Q();
            if (zI2 || objQ2 == obj2) {
                visibility = this.visibleState;
                objQ2 = new BeginQuizAction(this.item, this.spec, visibility, this.onClick, this.promptState, this.scoreState, 1);
                composer.m0(objQ2);
            }
            composer.q(false);
            obj = (X3.h_2) objQ2;
        }
        boolean zBooleanValue = (Boolean) visibility.getValue();
        float f = this.width;
        int i2 = 10;
        // Example: a width of 420 is below 500, so 8 is passed; 500 or more gives 10, and since
        // Float.compare ranks NaN above every number, a NaN width also gives 10.
        if (Float.compare(f, 500) < 0) {
            i2 = 8;
        }
        boolean zI3 = composer.i(this.player);
        Object objQ3 = composer.Q();
        if (zI3 || objQ3 == obj2) {
            objQ3 = new ScoreSelector(this.player, 2);
            composer.m0(objQ3);
        }
        LevelListKt.showLevelList(this.items, this.index, suspendFunction1, (W3.a_2) obj, zBooleanValue, this.maxWidth, i2, this.maxLines, (W3.c_2) objQ3, false, null, this.title, this.durationMs, 0.0f, false, composer, 805306368, 24576, 41984);
    }
}
