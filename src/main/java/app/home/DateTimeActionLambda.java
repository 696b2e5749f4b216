/*
 * Adapts one of two composable calls to a two-argument function, chosen by key, which each
 * constructor fixes. Key 0 calls DateTimePanel.DateTimeList with the stored divider flag, items,
 * time, audio handle and widget state. Key 1 calls PuzzleScreens.LetterSlotRow with the slots,
 * value, items, modifier, divider flag and handler. Only the first argument is used, cast to
 * O.s_2; the second is ignored.
 */
package app.home;

import app.quiz2.LetterSlots;
import app.policy.AudioDeviceHandle;
import app.quiz3.PuzzleScreens;

import j$.time.LocalDateTime;

import java.util.List;

public final class DateTimeActionLambda implements W3.e_2 {
    public final int $key;
    public final Object $subject;
    public final int $value;
    public final List $items;
    public final Object $target;
    public final boolean $hasDivider;
    public final Object $handler;
    public final int $mask;

    /**
     * Key 1: value is passed through as a row argument, and mask is the number forced odd before
     * O.b_2.I.
     */
    public DateTimeActionLambda(LetterSlots slots, int value, List items, a0.p_2 modifier, boolean hasDivider,
            W3.c_2 handler, int mask) {
        this.$key = 1;
        this.$subject = slots;
        this.$value = value;
        this.$items = items;
        this.$target = modifier;
        this.$hasDivider = hasDivider;
        this.$handler = handler;
        this.$mask = mask;
    }

    /**
     * Key 0: value is the number forced odd and mask passes through unchanged, the reverse of the
     * other constructor.
     */
    public DateTimeActionLambda(boolean hasDivider, List items, LocalDateTime localDateTime,
            AudioDeviceHandle audioDeviceHandle, WidgetState widgetState, int value, int mask) {
        this.$key = 0;
        this.$hasDivider = hasDivider;
        this.$items = items;
        this.$subject = localDateTime;
        this.$target = audioDeviceHandle;
        this.$handler = widgetState;
        this.$value = value;
        this.$mask = mask;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.$key) {
            case 0: {
                LocalDateTime localDateTime = (LocalDateTime) this.$subject;
                AudioDeviceHandle audioDeviceHandle = (AudioDeviceHandle) this.$target;
                WidgetState widgetState = (WidgetState) this.$handler;
                O.s_2 composer = (O.s_2) obj;
                // The lowest bit is forced on, so a value of 6 becomes 7 and 7 stays 7.
                int changed = O.b_2.I(this.$value | 1);
                DateTimePanel.DateTimeList(this.$hasDivider, this.$items, localDateTime, audioDeviceHandle, widgetState,
                        composer, changed, this.$mask);
                break;
            }
            default: {
                LetterSlots slots = (LetterSlots) this.$subject;
                a0.p_2 modifier = (a0.p_2) this.$target;
                W3.c_2 handler = (W3.c_2) this.$handler;
                O.s_2 composer = (O.s_2) obj;
                // In this branch mask, not value, is the one forced odd before the call.
                int changed = O.b_2.I(this.$mask | 1);
                PuzzleScreens.LetterSlotRow(slots, this.$value, this.$items, modifier, this.$hasDivider, handler,
                        composer, changed);
                break;
            }
        }
        return H3.n_2.a;
    }
}
