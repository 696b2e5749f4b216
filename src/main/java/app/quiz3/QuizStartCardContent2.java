/*
 * Emits the body of a quiz start card through a Function3 that takes the receiver scope, the
 * composer and the change bits. In order it emits a row with a shield icon and heading, a body
 * line, then a details section. That section is chosen by whether the session has a reward profile
 * and by its schema version. After it come the detail card for the answer actions, a row with a
 * cloud icon and label, and an optional hint built from answerState. When the composer's T check
 * fails, it calls W() and emits nothing.
 */
package app.quiz3;

import H3.Unit;
import O.MutableState;
import W3.Function3;
import X3.Intrinsics;
import app.core.Formats;
import app.theme.ColorTokens;
import app.theme.StatusBanner;
import app.theme.StatusIcon;
import app.theme.TextStyles;
import app.drag.child.PolicyHelpers;
import quiz.QuizAnswerScope;
import quiz.QuizConfig;
import quiz.QuizRewardProfile;
import quiz.QuizSession;

public final class QuizStartCardContent2 implements Function3 {
    public final QuizSession cardData;
    public final int stepIndex;
    public final QuizAnswerScope actions;
    public final MutableState answerState;

    public QuizStartCardContent2(QuizSession quizSession, int n, QuizAnswerScope quizAnswerScope, MutableState mutableState) {
        this.cardData = quizSession;
        this.stepIndex = n;
        this.actions = quizAnswerScope;
        this.answerState = mutableState;
    }

    @Override
    public final Object e(Object object, Object object2, Object object3) {
        u.s_2 $this$QuizStartCard = (u.s_2)object;
        O.s_2 $composer = (O.s_2)object2;
        int $changed = (Integer)object3;
        Intrinsics.e("$this$QuizStartCard", $this$QuizStartCard);
        // The body runs only when T accepts bit 0 of $changed and whether ($changed & 0x11)
        // differs from 16. Otherwise the else branch calls W().
        if ($composer.T($changed & 1, ($changed & 0x11) != 16)) {
            a0.g_2 verticalAlignment = a0.c_2.s;
            u.G_2 arrangement = u.h_2.a;
            // Row with the shield icon and the title
            u.Z_2 rowPolicy = u.Y_2.a(arrangement, verticalAlignment, $composer, 48);
            long keyHash = $composer.T;
            // Folds the 64-bit key into an int by XORing its high and low halves. For example,
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            int compositeKey = (int)(keyHash ^ keyHash >>> 32);
            O.n0_2 localMap = $composer.m();
            a0.m_2 modifier = a0.m_2.a;
            a0.p_2 materialized = a0.a_2.c($composer, modifier);
            z0.i_2 factory = z0.j_2.b;
            $composer.f0();
            // When S is set the node is built through l(factory); otherwise p0() is called
            // instead.
            if ($composer.S) {
                $composer.l(factory);
            } else {
                $composer.p0();
            }
            z0.h_2 setMeasurePolicy = z0.j_2.f;
            O.b_2.F($composer, setMeasurePolicy, rowPolicy);
            z0.h_2 setLocals = z0.j_2.e;
            O.b_2.F($composer, setLocals, localMap);
            z0.h_2 setKeyHash = z0.j_2.g;
            // The key hash is written only when S is set or the stored Q() value differs from
            // compositeKey.
            if ($composer.S || !Intrinsics.a($composer.Q(), compositeKey)) {
                e1.b_2.G(compositeKey, $composer, compositeKey, setKeyHash);
            }
            z0.h_2 setModifier = z0.j_2.d;
            O.b_2.F($composer, setModifier, materialized);
            long shieldColor = ColorTokens.shieldColor;
            StatusBanner.show(StatusIcon.Shield, shieldColor, 20, null, 0.0f, $composer, 438, 24);
            // 10 is the larger gap. It is used for the heading label and for the spacers before
            // and after the details section.
            float largeGap = 10;
            String rewardTemplate = Formats.addSpacerAndGetString(largeGap, 2131493577, $composer, $composer, modifier);
            K0.P_2 headingStyle = TextStyles.headingStyle;
            long textColor = ColorTokens.textColor;
            C.k0_2.b(rewardTemplate, null, K0.P_2.a(headingStyle, textColor, 0L, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0, $composer, 0, 1018);
            $composer.q(true);
            // 8 is the smaller gap. It is used for the body line, the spacer before the cloud row,
            // and the hint spacing.
            float smallGap = 8;
            C.k0_2.b(Formats.addSpacerAndGetString(smallGap, 2131493848, $composer, $composer, modifier), null, TextStyles.bodyStyle, null, 0, false, 0, 0, $composer, 384, 1018);
            u.c_2.d($composer, androidx.compose.foundation.layout.d_2.d(modifier, largeGap));
            QuizSession session = this.cardData;
            QuizRewardProfile quizRewardProfile = session.rewardProfile;
            QuizConfig quizConfig = session.config;
            int step = this.stepIndex;
            // With a reward profile, NodeDetails gets it with flag 4. Without one and with
            // originSchemaVersion at least 5, NodeDetails gets no profile and flag 12. Schema
            // versions below 5, for example 4, instead show a summary string filled with step,
            // minCorrectCount and minutesPerQuestion.
            if (quizRewardProfile != null) {
                // Each of the three branches opens its own c0 group with a distinct key and closes
                // it with q(false).
                $composer.c0(-921353748);
                QuizComposables.NodeDetails(session.config, step, null, session.rewardProfile, $composer, 0, 4);
                $composer.q(false);
            } else if (session.originSchemaVersion >= 5) {
                $composer.c0(-921345732);
                QuizComposables.NodeDetails(session.config, step, null, null, $composer, 0, 12);
                $composer.q(false);
            } else {
                $composer.c0(1503158038);
                String text = PolicyHelpers.stringResourceFormatted(2131493844, new Object[]{step, quizConfig.minCorrectCount, quizConfig.minutesPerQuestion}, $composer);
                K0.P_2 summaryStyle = K0.P_2.a(TextStyles.captionStyle, textColor, 0L, null, 0L, null, 0, 0L, 16777214);
                C.k0_2.b(text, androidx.compose.foundation.layout.d_2.m(modifier, 0.0f, 404, 1), summaryStyle, null, 0, false, 0, 0, $composer, 48, 1016);
                $composer.q(false);
            }
            u.c_2.d($composer, androidx.compose.foundation.layout.d_2.d(modifier, largeGap));
            // The detail card is always shown, whichever details branch ran above.
            LevelListKt.showDetailCard(this.actions, $composer, 0);
            u.c_2.d($composer, androidx.compose.foundation.layout.d_2.d(modifier, smallGap));
            // Row with the cloud icon and its label
            u.Z_2 cloudRowPolicy = u.Y_2.a(arrangement, verticalAlignment, $composer, 48);
            // This repeats the key folding and node setup of the shield row for the cloud row,
            // reusing the same factory and setter references.
            long cloudKeyHash = $composer.T;
            int cloudCompositeKey = (int)(cloudKeyHash ^ cloudKeyHash >>> 32);
            O.n0_2 cloudLocalMap = $composer.m();
            a0.p_2 cloudModifier = a0.a_2.c($composer, modifier);
            $composer.f0();
            if ($composer.S) {
                $composer.l(factory);
            } else {
                $composer.p0();
            }
            O.b_2.F($composer, setMeasurePolicy, cloudRowPolicy);
            O.b_2.F($composer, setLocals, cloudLocalMap);
            if ($composer.S || !Intrinsics.a($composer.Q(), cloudCompositeKey)) {
                e1.b_2.G(cloudCompositeKey, $composer, cloudCompositeKey, setKeyHash);
            }
            O.b_2.F($composer, setModifier, cloudModifier);
            StatusBanner.show(StatusIcon.Cloud, textColor, 15, null, 0.0f, $composer, 438, 24);
            C.k0_2.b(Formats.addSpacerAndGetString(7, 2131493841, $composer, $composer, modifier), null, K0.P_2.a(headingStyle, textColor, 0L, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0, $composer, 0, 1018);
            $composer.q(true);
            // A null answer still opens and closes a c0 group but emits nothing. A non-null answer
            // adds spacing and a muted hint that wraps statusMessage(answer).
            String answer = (String)this.answerState.getValue();
            if (answer == null) {
                $composer.c0(1504139869);
                $composer.q(false);
            } else {
                Formats.startGroupAndAddSpacer(smallGap, 1504139870, $composer, $composer, modifier);
                String hint = PolicyHelpers.stringResourceFormatted(2131493847, new Object[]{QuizComposables.statusMessage(answer, $composer)}, $composer);
                K0.P_2 hintStyle = K0.P_2.a(headingStyle, ColorTokens.mutedColor, 0L, null, 0L, null, 0, 0L, 16777214);
                C.k0_2.b(hint, androidx.compose.foundation.layout.d_2.m(modifier, 0.0f, 404, 1), hintStyle, null, 0, false, 0, 0, $composer, 48, 1016);
                $composer.q(false);
            }
        } else {
            $composer.W();
        }
        return Unit.INSTANCE;
    }
}
