/*
 * Maps eight variant values onto four screen actions that all take the same scope and three
 * holders. Variants 0 to 2 call MainScreenKt.refreshStatus, 3 and 5 call
 * QuizComposables.LaunchQuizReset, 6 and 7 call QuizComposables.begin, and 4 runs its steps
 * inline. The constructor picks the name passed to super with the same grouping, so changing a
 * group means changing both places.
 */
package app.quiz3;

public final class RetryOrAppendAction extends X3.h_2 implements W3.a_2 {
    public final int variant;
    public final h4.x_2 scope;
    public final O.a0_2 showErrorDialog;
    public final O.a0_2 totalSeconds;
    public final O.a0_2 timerRef;

    public RetryOrAppendAction(h4.x_2 coroutineScope, O.a0_2 mutableState, O.a0_2 mutableState2, O.a0_2 mutableState3, int i) {
        // Values outside 0 to 7 get the retryRemoteConfig name here but fall into the begin branch
        // in b.
        super(0, X3.i_2.class, (i == 3 || i == 5) ? "append" : i == 4 ? "finish" : (i == 6 || i == 7) ? "begin" : "retryRemoteConfig", (i == 3 || i == 5) ? "QuizExtraPracticeDialog$append(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V" : i == 4 ? "QuizExtraPracticeDialog$finish(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V" : (i == 6 || i == 7) ? "QuizReadyScreen$begin$303(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V" : "PolicyParentCenter$retryRemoteConfig(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.variant = i;
        this.scope = coroutineScope;
        // The holders are passed on by position; the callees, not these names, decide what each
        // one means.
        this.showErrorDialog = mutableState;
        this.totalSeconds = mutableState2;
        this.timerRef = mutableState3;
    }

    @Override
    public final Object b() {
        switch (this.variant) {
            case 0:
                {
                    O.a0_2 totalSeconds = this.totalSeconds;
                    O.a0_2 timerRef = this.timerRef;
                    MainScreenKt.refreshStatus(this.scope, this.showErrorDialog, totalSeconds, timerRef);
                    return H3.n_2.a;
                }
            case 1:
                {
                    O.a0_2 totalSeconds = this.totalSeconds;
                    O.a0_2 timerRef = this.timerRef;
                    MainScreenKt.refreshStatus(this.scope, this.showErrorDialog, totalSeconds, timerRef);
                    return H3.n_2.a;
                }
            case 2:
                {
                    O.a0_2 totalSeconds = this.totalSeconds;
                    O.a0_2 timerRef = this.timerRef;
                    MainScreenKt.refreshStatus(this.scope, this.showErrorDialog, totalSeconds, timerRef);
                    return H3.n_2.a;
                }
            case 3:
                {
                    O.a0_2 totalSeconds = this.totalSeconds;
                    O.a0_2 timerRef = this.timerRef;
                    // Variants 3 and 5 run identical code, so either value gives the same result.
                    QuizComposables.LaunchQuizReset(this.scope, this.showErrorDialog, totalSeconds, timerRef);
                    return H3.n_2.a;
                }
            case 4:
                {
                    O.a0_2 showErrorDialog = this.showErrorDialog;
                    // Variant 4 acts only when this holder reads false, so a second call made
                    // before it is reset does nothing.
                    boolean loading = (Boolean) showErrorDialog.getValue();
                    if (!loading) {
                        // The holder is set to true before launching, so a call that arrives
                        // during the launch already sees true and skips.
                        showErrorDialog.setValue(Boolean.TRUE);
                        O.a0_2 totalSeconds = this.totalSeconds;
                        // Both holders are emptied before the collector is created, so it begins
                        // from null values.
                        totalSeconds.setValue(null);
                        O.a0_2 timerRef = this.timerRef;
                        timerRef.setValue(null);
                        ConfigStateCollector collector = new ConfigStateCollector(showErrorDialog, totalSeconds, timerRef, null, 1);
                        // Example: the holder starts false. After this call it is true, the other
                        // two are null, and one collector has been launched on scope. A repeat
                        // call returns at once.
                        h4.z_2.t(this.scope, null, collector, 3);
                    }
                    return H3.n_2.a;
                }
            case 5:
                {
                    O.a0_2 totalSeconds = this.totalSeconds;
                    O.a0_2 timerRef = this.timerRef;
                    QuizComposables.LaunchQuizReset(this.scope, this.showErrorDialog, totalSeconds, timerRef);
                    return H3.n_2.a;
                }
            case 6:
                {
                    O.a0_2 totalSeconds = this.totalSeconds;
                    O.a0_2 timerRef = this.timerRef;
                    QuizComposables.begin(this.scope, this.showErrorDialog, totalSeconds, timerRef);
                    return H3.n_2.a;
                }
            default:
                {
                    O.a0_2 totalSeconds = this.totalSeconds;
                    O.a0_2 timerRef = this.timerRef;
                    QuizComposables.begin(this.scope, this.showErrorDialog, totalSeconds, timerRef);
                    return H3.n_2.a;
                }
        }
    }
}
