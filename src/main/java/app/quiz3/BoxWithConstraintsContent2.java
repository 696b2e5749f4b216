/*
 * Fills a BoxWithConstraints scope with the quiz screen, choosing one of three arrangements from
 * scope.c() and scope.b(). invoke first derives a layout mode, a side-panel width of 232 or 272
 * and a card width. It then emits an outer full-size column that holds a labeled row of start and
 * next actions. Below that row comes either a single scrolling column or a row with a fixed-width
 * side panel beside a weighted content area. The quiz body is built once as a ReadAloudBodyLambda
 * slot that receives the computed card width, and ContentBox hosts it in whichever arrangement is
 * chosen.
 */
package app.quiz3;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import H3.Unit;
import W3.Function3;
import X3.Intrinsics;
import app.bitmap.QuizConfig;
import app.theme.ColorTokens;
import app.policy.PolicyUiState;
import app.policy.RemotePolicy;
import app.theme.TextStyles;

public final class BoxWithConstraintsContent2 implements Function3 {
    /**
     * Twenty-three values are captured at construction. invoke reads onStartClick, enabled,
     * onNext, showHint, title, quiz, contentDescription, onSelect and onDismiss itself, and hands
     * the rest to ReadAloudBodyLambda together with the computed card width.
     */
    public final W3.a_2 onStartClick;
    public final boolean enabled;
    public final W3.a_2 onNext;
    public final Constants quiz;
    public final boolean showHint;
    public final String title;
    public final boolean showProgress;
    public final RemotePolicy lessonInfo;
    public final PolicyUiState answerState;
    public final boolean isAnswered;
    public final String subtitle;
    public final String imageUrl;
    public final boolean isFinished;
    public final boolean isReviewMode;
    public final ForceLock settings;
    public final QuizConfig quizConfig;
    public final W3.a_2 onAnswer;
    public final W3.a_2 onFinish;
    public final W3.a_2 onSubmit;
    public final O.f0_2 textStyleParams;
    public final String contentDescription;
    public final W3.c_2 onSelect;
    public final W3.a_2 onDismiss;

    /**
     * The parameter quizState is stored in the field quiz. Argument order must match the field
     * list, because neighbouring parameters share types: there are six W3.a_2 callbacks, six
     * booleans and four strings, and a swap between any two of the same type would still compile.
     */
    public BoxWithConstraintsContent2(W3.a_2 onStartClick, boolean enabled, W3.a_2 onNext, Constants quizState, boolean showHint, String title, boolean showProgress, RemotePolicy lessonInfo, PolicyUiState answerState, boolean isAnswered, String subtitle, String imageUrl, boolean isFinished, boolean isReviewMode, ForceLock settings, QuizConfig quizConfig, W3.a_2 onAnswer, W3.a_2 onFinish, W3.a_2 onSubmit, O.f0_2 textStyleParams, String contentDescription, W3.c_2 onSelect, W3.a_2 onDismiss) {
        this.onStartClick = onStartClick;
        this.enabled = enabled;
        this.onNext = onNext;
        this.quiz = quizState;
        this.showHint = showHint;
        this.title = title;
        this.showProgress = showProgress;
        this.lessonInfo = lessonInfo;
        this.answerState = answerState;
        this.isAnswered = isAnswered;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.isFinished = isFinished;
        this.isReviewMode = isReviewMode;
        this.settings = settings;
        this.quizConfig = quizConfig;
        this.onAnswer = onAnswer;
        this.onFinish = onFinish;
        this.onSubmit = onSubmit;
        this.textStyleParams = textStyleParams;
        this.contentDescription = contentDescription;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    /**
     * The three untyped arguments are cast to the scope, the composer and an Integer flag word.
     * Any other argument types fail with ClassCastException, and a null flag fails on unboxing.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.c_2 scope = (androidx.compose.foundation.layout.c_2) scopeArg;
        O.s_2 composer = (O.s_2) composerArg;
        int changed = (Integer) changedArg;
        Intrinsics.e("$this$BoxWithConstraints", scope);
        // When neither bit 2 nor bit 4 is set, bit 4 or bit 2 is added according to
        // composer.g(scope). For example, changed 0 becomes 4 or 2, while an incoming 6 is kept as
        // it is.
        if ((changed & 6) == 0) {
            changed |= composer.g(scope) ? 4 : 2;
        }
        // The second argument is false only when changed has bits 16 and 2 set and bit 1 clear
        // (changed & 19 equals 18), as with 18 or 50. When T returns false, the whole layout is
        // skipped and W runs instead.
        if (composer.T(changed & 1, (changed & 19) != 18)) {
            // Layout is picked from the available width and height.
            LayoutMode weddingLayoutMode = scope.c() < 600 ? LayoutMode.SINGLE : scope.b() < 640 ? LayoutMode.COMPACT : LayoutMode.TWO_PANE;
            // The value is 272 from c() 840 upward and 232 below. It sizes the side panel, and in
            // TWO_PANE it is also subtracted when sizing the card.
            float panelWidth = Float.compare(scope.c(), 840) >= 0 ? 272 : 232;
            float weddingDynamicCardWidth;
            // Each branch yields the card width handed to ReadAloudBodyLambda. An ordinal outside
            // 0 to 2 throws F0.e_2.
            int ordinal = weddingLayoutMode.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new F0.e_2(0);
                    }
                    // Subtracts 40, the panel width, 16 and 32 from c(), then passes the result to
                    // P.M_2.y with 200 and 280. For example, c() 900 gives 900 - 40 - 272 - 16 -
                    // 32 = 540, and c() 700 gives 700 - 40 - 232 - 16 - 32 = 380.
                    weddingDynamicCardWidth = ((W0.f_2) P.M_2.y(new W0.f_2(scope.c() - 40 - panelWidth - 16 - 32), new W0.f_2(200), new W0.f_2(280))).i;
                } else {
                    // This mode is only reached with b() under 640, so 220 applies for b() from
                    // 560 to 639 and 200 applies below that. c() plays no part here.
                    weddingDynamicCardWidth = Float.compare(scope.b(), 560) >= 0 ? (float) 220 : 200;
                }
            } else {
                // c() minus 72 goes to P.M_2.y with 200 and 280. For example, c() 400 gives 328
                // and c() 250 gives 178.
                weddingDynamicCardWidth = ((W0.f_2) P.M_2.y(new W0.f_2(scope.c() - 72), new W0.f_2(200), new W0.f_2(280))).i;
            }
            FillElement fillMaxSize = androidx.compose.foundation.layout.d_2.c;
            u.G_2 alignment = u.h_2.c;
            a0.f_2 horizontal = a0.c_2.u;
            u.r columnPolicy = u.p_2.a(alignment, horizontal, composer, 0);
            long compoundKey = composer.T;
            // Folds the 64-bit compound key into an int by XOR-ing its high and low halves. The
            // same fold is repeated before each nested node below.
            int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
            O.n0_2 localMap = composer.m();
            a0.p_2 modifier = a0.a_2.c(composer, fillMaxSize);
            z0.i_2 nodeFactory = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, z0.j_2.f, columnPolicy);
            O.b_2.F(composer, z0.j_2.e, localMap);
            z0.h_2 setKeyHash = z0.j_2.g;
            // keyHash is passed to e1.b_2.G only when S is set or the value from Q differs from
            // it, so an unchanged hash skips the call.
            if (composer.S || !Intrinsics.a(composer.Q(), keyHash)) {
                e1.b_2.G(keyHash, composer, keyHash, setKeyHash);
            }
            O.b_2.F(composer, z0.j_2.d, modifier);
            // In every mode, the labeled row built from onStartClick, onNext and enabled is the
            // first child of the outer column, above the body.
            ComponentsKt.renderLabeledRow(0, composer, this.onStartClick, this.onNext, this.enabled);
            // The body slot is created once, before the mode branch, and both paths reuse it by
            // wrapping it in ComposableSlot. The card width is the only value passed to it that
            // invoke computes.
            W.e_2 contentBox = W.k_2.e(1223798732, new ReadAloudBodyLambda(this.quiz, this.showHint, this.title, this.showProgress, this.lessonInfo, this.answerState, this.isAnswered, this.subtitle, this.imageUrl, this.isFinished, weddingDynamicCardWidth, this.isReviewMode, this.settings, this.quizConfig, this.onAnswer, this.onFinish, this.onSubmit, this.textStyleParams), composer);
            int ordinal2 = weddingLayoutMode.ordinal();
            String description = this.contentDescription;
            W3.c_2 onSelect = this.onSelect;
            W3.a_2 onDismiss = this.onDismiss;
            a0.m_2 modifierCompanion = a0.m_2.a;
            u.s_2 columnScope = u.s_2.a;
            // Ordinal 0 goes to g0Single. Ordinals 1 and 2 share the same row arrangement and
            // differ only in the card width computed above.
            if (ordinal2 == 0) {
                g0Single(composer, columnScope, alignment, horizontal, nodeFactory, setKeyHash, description, onSelect, onDismiss, modifierCompanion, contentBox);
            } else if (ordinal2 == 1 || ordinal2 == 2) {
                composer.c0(1900226871);
                // The padding values 20, 0, 20, 24 are the same ones g0Single uses, so switching
                // modes keeps the same outer margins.
                a0.p_2 rowModifier = androidx.compose.foundation.layout.a_2.j(e1.b_2.R(columnScope, androidx.compose.foundation.layout.d_2.a), 20, 0.0f, 20, 24, 2);
                u.Z_2 rowPolicy = u.Y_2.a(u.h_2.g(16), a0.c_2.r, composer, 6);
                long compoundKey2 = composer.T;
                int keyHash2 = (int) (compoundKey2 ^ compoundKey2 >>> 32);
                O.n0_2 localMap2 = composer.m();
                a0.p_2 modifier2 = a0.a_2.c(composer, rowModifier);
                composer.f0();
                if (composer.S) {
                    composer.l(nodeFactory);
                } else {
                    composer.p0();
                }
                O.b_2.F(composer, z0.j_2.f, rowPolicy);
                O.b_2.F(composer, z0.j_2.e, localMap2);
                if (composer.S || !Intrinsics.a(composer.Q(), keyHash2)) {
                    e1.b_2.G(keyHash2, composer, keyHash2, setKeyHash);
                }
                O.b_2.F(composer, z0.j_2.d, modifier2);
                // The side panel gets the fixed panelWidth plus fillMaxHeight and hosts QuizHeader
                // and a caption, so in this arrangement the header sits beside the content instead
                // of above it.
                a0.p_2 panelModifier = androidx.compose.foundation.layout.d_2.l(modifierCompanion, panelWidth);
                FillElement fillMaxHeight = androidx.compose.foundation.layout.d_2.b;
                a0.p_2 sidePanel = j4.v_2.u(panelModifier.d(fillMaxHeight), j4.v_2.s(composer));
                u.r panelPolicy = u.p_2.a(alignment, horizontal, composer, 0);
                long compoundKey3 = composer.T;
                int keyHash3 = (int) (compoundKey3 ^ compoundKey3 >>> 32);
                O.n0_2 localMap3 = composer.m();
                a0.p_2 modifier3 = a0.a_2.c(composer, sidePanel);
                composer.f0();
                if (composer.S) {
                    composer.l(nodeFactory);
                } else {
                    composer.p0();
                }
                O.b_2.F(composer, z0.j_2.f, panelPolicy);
                O.b_2.F(composer, z0.j_2.e, localMap3);
                if (composer.S || !Intrinsics.a(composer.Q(), keyHash3)) {
                    e1.b_2.G(keyHash3, composer, keyHash3, setKeyHash);
                }
                O.b_2.F(composer, z0.j_2.d, modifier3);
                ComponentsKt.QuizHeader(this.showHint, this.title, description, this.quiz, onSelect, onDismiss, composer, 0);
                // The caption is styled from TextStyles.caption with size 11, line height 15 and
                // ColorTokens.captionColor. It appears only in the row arrangement.
                String caption = R2.p_2.n(10, 2131493552, composer, composer, modifierCompanion);
                K0.P_2 baseStyle = TextStyles.caption;
                long fontSize = O0.s_2.H(11);
                long lineHeight = O0.s_2.H(15);
                K0.P_2 captionStyle = K0.P_2.a(baseStyle, ColorTokens.captionColor, fontSize, null, 0L, null, 0, lineHeight, 16646140);
                C.k0_2.b(caption, androidx.compose.foundation.layout.a_2.g(modifierCompanion, 4, 4), captionStyle, null, 0, false, 0, 0, composer, 48, 1016);
                // This q(true) matches the side panel's f0. The content area and the row are
                // matched by the two q(true) calls after ContentBox.
                composer.q(true);
                if (!(1.0F > 0.0)) {
                    v.a_2.a("invalid weight; must be greater than zero");
                }
                // Weight 1.0 with true as the second argument gives the content area all the width
                // left after the 232 or 272 panel and the row's gaps.
                a0.p_2 contentModifier = j4.v_2.u(new LayoutWeightElement(1.0F, true).d(fillMaxHeight), j4.v_2.s(composer));
                u.r contentPolicy = u.p_2.a(alignment, horizontal, composer, 0);
                long compoundKey4 = composer.T;
                int keyHash4 = (int) (compoundKey4 ^ compoundKey4 >>> 32);
                O.n0_2 localMap4 = composer.m();
                a0.p_2 modifier4 = a0.a_2.c(composer, contentModifier);
                composer.f0();
                if (composer.S) {
                    composer.l(nodeFactory);
                } else {
                    composer.p0();
                }
                O.b_2.F(composer, z0.j_2.f, contentPolicy);
                O.b_2.F(composer, z0.j_2.e, localMap4);
                if (composer.S || !Intrinsics.a(composer.Q(), keyHash4)) {
                    e1.b_2.G(keyHash4, composer, keyHash4, setKeyHash);
                }
                O.b_2.F(composer, z0.j_2.d, modifier4);
                // ComposableSlot variant 1 is used here and variant 0 in g0Single, and each
                // wrapper has its own group key.
                ComponentsKt.ContentBox(W.k_2.e(1699842475, new ComposableSlot(contentBox, 1), composer), composer, 6);
                composer.q(true);
                composer.q(true);
                // q(false) pairs with the c0 group opened at the start of this branch. Every f0 in
                // the branch has its own q(true), so adding a child node means adding both calls.
                composer.q(false);
            } else {
                // Ordinals other than 0 to 2 already threw when the card width was chosen, so this
                // throw only acts as a guard.
                throw R2.p_2.k(1900196381, composer, false);
            }
            // Matches the outer column's f0 in both the single and the row paths.
            composer.q(true);
        } else {
            composer.W();
        }
        return Unit.INSTANCE;
    }

    // Single-column layout: header, spacer and the content below it in one scrolling column.
    private void g0Single(O.s_2 composer, u.s_2 columnScope, u.G_2 alignment, a0.f_2 horizontal, z0.i_2 nodeFactory, z0.h_2 setKeyHash, String description, W3.c_2 onSelect, W3.a_2 onDismiss, a0.m_2 modifierCompanion, W.e_2 contentBox) {
        composer.c0(1900196217);
        // In the row path, j4.v_2.u wraps the side panel and the content area separately. Here it
        // wraps the whole column, so the header and the body scroll together.
        a0.p_2 scrollable = j4.v_2.u(e1.b_2.R(columnScope, androidx.compose.foundation.layout.d_2.a), j4.v_2.s(composer));
        a0.p_2 padded = androidx.compose.foundation.layout.a_2.j(scrollable, 20, 0.0f, 20, 24, 2);
        u.r innerPolicy = u.p_2.a(alignment, horizontal, composer, 0);
        long compoundKey2 = composer.T;
        int keyHash2 = (int) (compoundKey2 ^ compoundKey2 >>> 32);
        O.n0_2 localMap2 = composer.m();
        a0.p_2 modifier2 = a0.a_2.c(composer, padded);
        composer.f0();
        if (composer.S) {
            composer.l(nodeFactory);
        } else {
            composer.p0();
        }
        O.b_2.F(composer, z0.j_2.f, innerPolicy);
        O.b_2.F(composer, z0.j_2.e, localMap2);
        if (composer.S || !Intrinsics.a(composer.Q(), keyHash2)) {
            e1.b_2.G(keyHash2, composer, keyHash2, setKeyHash);
        }
        O.b_2.F(composer, z0.j_2.d, modifier2);
        ComponentsKt.QuizHeader(this.showHint, this.title, description, this.quiz, onSelect, onDismiss, composer, 0);
        // A 14-unit spacer separates the header from the body, whereas the row arrangement puts a
        // caption under the header.
        u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 14));
        ComponentsKt.ContentBox(W.k_2.e(-209789713, new ComposableSlot(contentBox, 0), composer), composer, 6);
        // q(true) matches this column's f0 and q(false) matches the c0 group opened on entry. The
        // outer column is matched back in invoke.
        composer.q(true);
        composer.q(false);
    }
}
