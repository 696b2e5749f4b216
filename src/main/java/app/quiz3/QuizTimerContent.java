/*
 * Supplies the content of a clock widget. When T allows it, the code reads the current
 * LocalDateTime from $timeState$delegate and the view model's network state, then passes them to
 * ClockWidgetKt.drawClickableClock, which also receives two callbacks and a modifier chain built from the
 * captured values. Each lambda is read from the composer slot with Q. It is rebuilt and stored
 * through m0 only when g or h return true for its inputs, or when the slot still holds the marker
 * O.n_2.a. Otherwise the stored instance is reused as is.
 */
package app.quiz3;

import app.backdrop.GlassAnimationAction;
import app.home.CallbackAction;
import app.home.ClockWidgetKt;
import app.input.InputCallback;
import app.diagnostics.NetworkState;
import app.sync.HomeViewModel;
import j$.time.LocalDateTime;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QuizTimerContent implements Function2 {
    public final HomeViewModel $viewModel;
    public final boolean $showTimer;
    public final boolean $isAnswered;
    public final boolean $isLocked;
    public final f0.s_2 $timerModifier;
    public final Function1 $onAnswer;
    public final Function0 $onBack;
    public final a0.p_2 $inputActionModifier;
    public final boolean $hasFocus;
    public final f0.s_2 $primaryTarget;
    public final O.Q0_2 $timeState$delegate;
    public final f0.s_2 $secondaryTarget;

    public QuizTimerContent(HomeViewModel homeViewModel, boolean z, boolean z_2, boolean z_3, f0.s_2 timerModifier, Function1 onAnswer, Function0 onBack, a0.p_2 modifier, boolean z_4, f0.s_2 primaryTarget, O.Q0_2 state, f0.s_2 secondaryTarget) {
        this.$viewModel = homeViewModel;
        this.$showTimer = z;
        this.$isAnswered = z_2;
        this.$isLocked = z_3;
        this.$timerModifier = timerModifier;
        this.$onAnswer = onAnswer;
        this.$onBack = onBack;
        this.$inputActionModifier = modifier;
        this.$hasFocus = z_4;
        this.$primaryTarget = primaryTarget;
        this.$timeState$delegate = state;
        this.$secondaryTarget = secondaryTarget;
    }

    @Override
    public final Object invoke(Object composer, Object obj1) {
        O.s_2 composer_2 = (O.s_2) composer;
        int intValue = ((Integer) obj1).intValue();
        // The second test is false only when the low two bits of the mask are exactly 2. For
        // example, 2 gives false and 3 gives true.
        boolean zT = composer_2.T(intValue & 1, (intValue & 3) != 2);
        Unit unit = Unit.INSTANCE;
        if (!zT) {
            composer_2.W();
        } else {
            LocalDateTime localDateTime = (LocalDateTime) this.$timeState$delegate.getValue();
            NetworkState networkState = (NetworkState) this.$viewModel.networkState.getValue();
            // The fourth ClockWidget flag is true only when $isAnswered is true and $isLocked is
            // false. A locked question never passes true here.
            boolean z_2 = this.$isAnswered && !this.$isLocked;
            Function1 onAnswer = this.$onAnswer;
            boolean zG = composer_2.g(onAnswer);
            Object objQ = composer_2.Q();
            O.V_2 emptyMarker = O.n_2.a;
            // The wrapper is rebuilt only when onAnswer changed or the slot is still empty, so its
            // identity is kept across calls otherwise.
            if (zG || objQ == emptyMarker) {
                objQ = new InputCallback(onAnswer, 2);
                composer_2.m0(objQ);
            }
            Function1 answerCallback = (Function1) objQ;
            Function0 onBack = this.$onBack;
            boolean zG2 = composer_2.g(onBack);
            Object objQ2 = composer_2.Q();
            if (zG2 || objQ2 == emptyMarker) {
                objQ2 = new CallbackAction((W3.a_2) onBack, 5);
                composer_2.m0(objQ2);
            }
            Function0 backCallback = (Function0) objQ2;
            boolean z_3 = this.$isAnswered;
            boolean zH = composer_2.h(z_3);
            Object objQ3 = composer_2.Q();
            if (zH || objQ3 == emptyMarker) {
                objQ3 = new GlassAnimationAction(5, z_3);
                composer_2.m0(objQ3);
            }
            // The objQ3 lambda wraps $inputActionModifier first, and the key handler then wraps
            // that result. This order places the key step outside the graphics step.
            a0.p_2 graphicsModifier = androidx.compose.ui.graphics.a_2.a(this.$inputActionModifier, (Function1) objQ3);
            boolean z_4 = this.$hasFocus;
            // Uses | rather than ||, so both h and g are always called, even when the first
            // already returns true.
            boolean zH2 = composer_2.h(z_4) | composer_2.g(this.$primaryTarget);
            Object objQ4 = composer_2.Q();
            if (zH2 || objQ4 == emptyMarker) {
                // The rebuild check covers only $hasFocus and $primaryTarget, although the handler
                // also captures $secondaryTarget.
                objQ4 = new KeyFocusHandler(z_4, this.$secondaryTarget, this.$primaryTarget);
                composer_2.m0(objQ4);
            }
            a0.p_2 keyModifier = androidx.compose.ui.input.key.a_2.b(graphicsModifier, (Function1) objQ4);
            ClockWidgetKt.drawClickableClock(localDateTime, networkState, this.$showTimer, z_2, this.$timerModifier, (W3.c_2) answerCallback, (W3.a_2) backCallback, keyModifier, composer_2, 0);
        }
        return unit;
    }
}
