/*
 * Compose content lambda that redraws ClockPanelKt.ManualStartSection with the loading and error
 * flags, ReminderMode config, retry count, optional maximum count, title, subtitle, callbacks and
 * the two style values captured when it was built. It then returns Unit.
 */
package app.quiz3;

import app.garden.funcs.Function2;
import lang.Unit;
import runtime.ComposeFlags;

public final class QuizPanelComposable implements Function2 {
    public final boolean isLoading;
    public final boolean isError;
    public final ReminderMode config;
    public final int retryCount;
    public final Integer maxCount;
    public final String title;
    public final String subtitle;
    public final W3.c_2 onRetry;
    public final W3.a_2 onDismiss;
    public final W3.c_2 onSelect;
    public final W3.a_2 onConfirm;
    public final W3.a_2 onCancel;
    public final W3.a_2 onBack;
    public final f0.s_2 colors;
    public final f0.s_2 textStyle;
    public final W3.c_2 onChange;
    public final W3.a_2 onAction;

    public QuizPanelComposable(boolean isLoading, boolean isError, ReminderMode config, int retryCount, Integer maxCount, String title, String subtitle, W3.c_2 onRetry, W3.a_2 onDismiss, W3.c_2 onSelect, W3.a_2 onConfirm, W3.a_2 onCancel, W3.a_2 onBack, f0.s_2 colors, f0.s_2 textStyle, W3.c_2 onChange, W3.a_2 onAction, int changed) {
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
        // The changed argument is cast and checked with getClass, but only the fixed value
        // 113246209 feeds updateChangedFlags.
        Integer num = (Integer) changedArg;
        O.s_2 composer = (O.s_2) composerArg;
        num.getClass();
        // All seventeen captured values are forwarded in constructor order, followed by the
        // composer cast above and the updated flags.
        ClockPanelKt.ManualStartSection(this.isLoading, this.isError, this.config, this.retryCount, this.maxCount, this.title, this.subtitle, this.onRetry, this.onDismiss, this.onSelect, this.onConfirm, this.onCancel, this.onBack, this.colors, this.textStyle, this.onChange, this.onAction, composer, ComposeFlags.updateChangedFlags(113246209));
        return Unit.INSTANCE;
    }
}
