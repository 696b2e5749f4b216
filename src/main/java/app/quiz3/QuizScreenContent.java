/*
 * Wraps a call to RewardScreens.UnlockScreen as a two-argument function. All screen inputs are
 * held in final fields and handed on unchanged, in declaration order, followed by the composer.
 * The incoming int is unboxed and then ignored. The mask passed on is always O.b_2.I(1), so
 * nothing from the caller's mask reaches UnlockScreen.
 */
package app.quiz3;

import app.launcher.AppEntry;
import app.policy.UnlockRoutePlan;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QuizScreenContent implements Function2 {
    public final AppEntry $app;
    public final UnlockRoutePlan $plan;
    public final List $apps;
    public final boolean $title;
    public final String $loading;
    public final int $position;
    public final long $imageUrl;
    public final int $id;
    public final String $label;
    public final String $subtitle;
    public final List $tag;
    public final Integer $this_createCoroutineScope;
    public final String $caption;
    public final boolean $correct;
    public final String $options;
    public final String $detail;
    public final String $note;
    public final String $footer;
    public final boolean $enabled;
    public final String $status;
    public final W3.a_2 $onConfirm;
    public final W3.c_2 $onSelect;
    public final W3.a_2 $onRetry;
    public final W3.a_2 $onSkip;
    public final W3.a_2 $onClose;

    /**
     * Parameters arrive in the same order as the fields are declared and as UnlockScreen receives
     * them. Reordering one means changing the constructor, the fields and the call together.
     */
    public QuizScreenContent(AppEntry appEntry, UnlockRoutePlan unlockRoutePlan, List list, boolean z, String str, int i, long j, int i_2, String str_2, String str_3, List list_2, Integer num, String str_4, boolean z_2, String str_5, String str_6, String str_7, String str_8, boolean z_3, String str_9, W3.a_2 onConfirm, W3.c_2 onSelect, W3.a_2 onRetry, W3.a_2 onSkip, W3.a_2 onClose, int i_3) {
        this.$app = appEntry;
        this.$plan = unlockRoutePlan;
        this.$apps = list;
        this.$title = z;
        this.$loading = str;
        this.$position = i;
        this.$imageUrl = j;
        this.$id = i_2;
        this.$label = str_2;
        this.$subtitle = str_3;
        this.$tag = list_2;
        this.$this_createCoroutineScope = num;
        this.$caption = str_4;
        this.$correct = z_2;
        this.$options = str_5;
        this.$detail = str_6;
        this.$note = str_7;
        this.$footer = str_8;
        this.$enabled = z_3;
        this.$status = str_9;
        this.$onConfirm = onConfirm;
        this.$onSelect = onSelect;
        this.$onRetry = onRetry;
        this.$onSkip = onSkip;
        this.$onClose = onClose;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        O.s_2 composer = (O.s_2) obj1;
        ((Integer) obj2).getClass();
        // A constant is used here, not a stored mask, so every call passes the same value.
        int changed = O.b_2.I(1);
        RewardScreens.UnlockChoiceScreen(this.$app, this.$plan, this.$apps, this.$title, this.$loading, this.$position, this.$imageUrl, this.$id, this.$label, this.$subtitle, this.$tag, this.$this_createCoroutineScope, this.$caption, this.$correct, this.$options, this.$detail, this.$note, this.$footer, this.$enabled, this.$status, this.$onConfirm, this.$onSelect, this.$onRetry, this.$onSkip, this.$onClose, composer, changed);
        return Unit.INSTANCE;
    }
}
