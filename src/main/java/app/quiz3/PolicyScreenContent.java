/*
 * Recomposition callback for an action panel. It keeps the title, subtitle, visibility flags,
 * focus requester, theme, six click handlers, loading flag and the caller's change bits. Each time
 * it is invoked with a composer, it calls ComponentsKt.showActionPanel again with the same
 * captured values. The two-argument invoke unboxes the Integer, and the typed invoke makes the
 * call.
 */
package app.quiz3;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PolicyScreenContent implements Function2 {
    public final boolean $enabled;
    public final FocusRequester $focusRequester;
    public final boolean $showFooter;
    public final boolean $showHeader;
    public final String $subtitle;
    public final Function0 $onClose;
    public final Function0 $onDismiss;
    public final Function0 $onPrimary;
    public final Function0 $onRetry;
    public final Function0 $onSecondary;
    public final Function0 $onTertiary;
    public final boolean $loading;
    public final z.b_2 $theme;
    public final String $title;
    /**
     * Change bits from the original call. Every invoke passes them to O.b_2.I with bit 1 set, so 4
     * becomes 5 and 5 stays 5.
     */
    public final int $$changed;

    public PolicyScreenContent(String title, String subtitle, boolean showHeader, boolean showFooter, boolean enabled, FocusRequester focusRequester, z.b_2 theme, Function0 onPrimary, Function0 onSecondary, Function0 onTertiary, Function0 onDismiss, Function0 onRetry, Function0 onClose, boolean loading, int changed) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$showHeader = showHeader;
        this.$showFooter = showFooter;
        this.$enabled = enabled;
        this.$focusRequester = focusRequester;
        this.$theme = theme;
        this.$onPrimary = onPrimary;
        this.$onSecondary = onSecondary;
        this.$onTertiary = onTertiary;
        this.$onDismiss = onDismiss;
        this.$onRetry = onRetry;
        this.$onClose = onClose;
        this.$loading = loading;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((O.s_2) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The int supplied by the composer is ignored. Only the stored change bits reach
     * showActionPanel.
     */
    private final void invoke(O.s_2 composer, int i) {
        ComponentsKt.showActionPanel(this.$title, this.$subtitle, this.$showHeader, this.$showFooter, this.$enabled, this.$focusRequester, this.$theme, this.$onPrimary, this.$onSecondary, this.$onTertiary, this.$onDismiss, this.$onRetry, this.$onClose, this.$loading, composer, O.b_2.I(this.$$changed | 1));
    }
}
