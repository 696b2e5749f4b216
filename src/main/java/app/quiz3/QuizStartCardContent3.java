/*
 * Fills the column of a start card. It calls QuizComposables.QuizHeader with the title and
 * StatusIcon.Cloud, runs the caller's icon content between two u.c_2.d calls, and passes a level
 * list to LevelListKt.showLevelList. As in the two-pane content, it builds or reuses a
 * SelectItemCallback, a BeginQuizAction that exists only while visibleState is false, and a
 * ScoreSelector. The MutableState fields are the state those callbacks share with the caller.
 * Nothing is emitted when the initial composer.T check returns false.
 */
package app.quiz3;

import androidx.compose.runtime.MutableState;
import app.brightness.AppUtils;
import app.theme.StatusIcon;
import quiz.QuizConfig;
import app.quiz.LevelState;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;

public final class QuizStartCardContent3 implements W3.f_2 {
    public final String title;
    public final W.e_2 icon;
    public final List items;
    public final int index;
    public final LevelState item;
    public final CoroutineScope spec;
    public final float width;
    public final QuizConfig player;
    public final String subtitle;
    public final long durationMs;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final MutableState visibleState;
    public final MutableState onClick;

    public QuizStartCardContent3(String str, W.e_2 columnScopeContent, List list, int i, LevelState levelState, CoroutineScope coroutineScope, float f, QuizConfig quizConfig, String str2, long j, String str3, String str4, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.title = str;
        this.icon = columnScopeContent;
        this.items = list;
        this.index = i;
        this.item = levelState;
        this.spec = coroutineScope;
        this.width = f;
        this.player = quizConfig;
        this.subtitle = str2;
        this.durationMs = j;
        this.stateA = mutableState;
        this.stateB = mutableState2;
        this.stateC = mutableState3;
        this.visibleState = mutableState4;
        this.onClick = mutableState5;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        invoke((u.s_2) obj, (O.s_2) obj2, (Integer) obj3);
        return H3.n_2.a;
    }

    public final void invoke(u.s_2 columnScope, O.s_2 composer, int i) {
        X3.h_2 objQ;
        u.s_2 columnScopeAnimateQuizTitleEnter = columnScope;
        O.s_2 composer2 = composer;
        int iI = i;
        X3.j_2.e("$this$QuizStartCard", columnScopeAnimateQuizTitleEnter);
        if (!composer2.T(iI & 1, (iI & 17) != 16)) {
            composer.W();
            return;
        }
        // Header, first u.c_2.d call, icon content and second u.c_2.d call run in that order, both
        // u.c_2.d calls using the same value 10.
        QuizComposables.QuizHeader(this.title, StatusIcon.Cloud, false, composer, 48, 4);
        float f = 10;
        u.c_2.d(composer2, androidx.compose.foundation.layout.d_2.d(a0.m_2.a, f));
        this.icon.f(composer2, 6);
        u.c_2.d(composer2, androidx.compose.foundation.layout.d_2.d(a0.m_2.a, f));
        // This group is closed by the composer.q(false) after showLevelList, so the selection
        // callback, begin branch and list call all fall inside it.
        composer2.c0(-442267525);
        boolean zI = composer2.i(this.items);
        Object objQ2 = composer.Q();
        Object obj = O.n_2.a;
        if (zI || objQ2 == obj) {
            // Kind 0 here and 1 in the two-pane content behave the same in SelectItemCallback.
            objQ2 = new SelectItemCallback(0, this.stateA, this.stateB, this.stateC, this.items);
            composer2.m0(objQ2);
        }
        W3.c_2 suspendFunction12 = (W3.c_2) objQ2;
        MutableState visibility = this.visibleState;
        // While visibleState is true no begin action is passed; otherwise one is built, or reused
        // until item or spec changes.
        if ((Boolean) visibility.getValue()) {
            composer2.c0(-441810245);
            objQ = null;
            composer.q(false);
        } else {
            composer2.c0(-441823047);
            boolean zI2 = composer2.i(this.item) | composer2.i(this.spec);
            Object objQ3 = composer.Q();
            if (zI2 || objQ3 == obj) {
                visibility = this.visibleState;
                // The last value passed to BeginQuizAction is 3 here, where the two-pane content
                // passes 1.
                objQ3 = new BeginQuizAction(this.item, this.spec, visibility, this.onClick, this.stateB, this.stateC, 3);
                composer2.m0(objQ3);
            }
            composer.q(false);
            objQ = (X3.h_2) objQ3;
        }
        boolean zBooleanValue = (Boolean) visibility.getValue();
        // Example: a large screen passes 3 to showLevelList right after the 0.0f, and any other
        // screen passes 2.
        boolean z = AppUtils.isLargeScreen(composer);
        int i4 = 2;
        if (z) {
            i4 = 3;
        }
        boolean zI3 = composer2.i(this.player);
        Object objQ4 = composer.Q();
        if (zI3 || objQ4 == obj) {
            objQ4 = new ScoreSelector(this.player, 0);
            composer2.m0(objQ4);
        }
        // width fills the slot the two-pane content gives maxWidth, and 0.0f fills the slot where
        // it passes its width-based 8 or 10.
        LevelListKt.showLevelList(this.items, this.index, suspendFunction12, (W3.a_2) objQ, zBooleanValue, this.width, 0.0f, i4, (W3.c_2) objQ4, false, null, this.subtitle, this.durationMs, 0.0f, false, composer, 805306368, 0, 58432);
        composer.q(false);
    }
}
