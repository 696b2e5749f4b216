package app.quiz3;

import app.garden.funcs.Function0;
import app.garden.funcs.Function1;
import app.garden.funcs.Function2;
import lang.Unit;
import runtime.ComposeFlags;
import runtime.Composer;
import snapshots.BatteryMonitor;

public final class QuizPanelComposable implements Function2 {
    public final boolean isLoading;
    public final boolean isError;
    public final GuardEvent config;
    public final int retryCount;
    public final Integer maxCount;
    public final String title;
    public final String subtitle;
    public final Function1 onRetry;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onBack;
    public final BatteryMonitor colors;
    public final BatteryMonitor textStyle;
    public final Function1 onChange;
    public final Function0 onAction;

    public QuizPanelComposable(boolean isLoading, boolean isError, GuardEvent config, int retryCount, Integer maxCount, String title, String subtitle, Function1 onRetry, Function0 onDismiss, Function1 onSelect, Function0 onConfirm, Function0 onCancel, Function0 onBack, BatteryMonitor colors, BatteryMonitor textStyle, Function1 onChange, Function0 onAction, int changed) {
        this.isLoading = isLoading;
        this.isError = isError;
        this.config = config;
        this.retryCount = retryCount;
        this.maxCount = maxCount;
        this.title = title;
        this.subtitle = subtitle;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onBack = onBack;
        this.colors = colors;
        this.textStyle = textStyle;
        this.onChange = onChange;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Integer num = (Integer) changedArg;
        Composer composer = (Composer) composerArg;
        num.getClass();
        ClockPanelKt.ManualStartSection(this.isLoading, this.isError, this.config, this.retryCount, this.maxCount, this.title, this.subtitle, this.onRetry, this.onDismiss, this.onSelect, this.onConfirm, this.onCancel, this.onBack, this.colors, this.textStyle, this.onChange, this.onAction, composer, ComposeFlags.updateChangedFlags(113246209));
        return Unit.INSTANCE;
    }
}
