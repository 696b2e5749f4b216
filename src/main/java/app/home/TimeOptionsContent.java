/*
 * Composable option lists for an app.kids.TimeWindow. kind selects which limit is shown: 0 endMinute
 * (bedtime), 1 breakEvery, 2 weekdayMinutes, otherwise weekendMinutes. Each value from
 * TimerScreens.withOption becomes a TimerScreens.actionButton, and the entry equal to the current limit is marked selected. Option 0
 * gets a string-resource label, other options a formatted number. Clicking runs a
 * MenuActionCallback whose kind matches the limit, and that callback writes a copy of the window
 * back through app.kids.KidsModeState.
 */
package app.home;

import java.util.Arrays;
import java.util.Iterator;

public final class TimeOptionsContent implements W3.e_2 {

    /**
     * Chooses both the limit and the MenuActionCallback kind: 0 pairs with callback 2, 1 with 0, 2
     * with 3, and any other value with 1.
     */
    public final int kind;
    public final app.kids.TimeWindow options;

    public TimeOptionsContent(app.kids.TimeWindow timeWindow, int i) {
        this.kind = i;
        this.options = timeWindow;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        O.s_2 composer = (O.s_2) obj;
        // changed carries the caller's change bits; only its low two bits are read below.
        int changed = ((Number) obj2).intValue();
        H3.n_2 unit = H3.n_2.a;
        O.V_2 empty = O.n_2.a;
        app.kids.TimeWindow timeWindow = this.options;
        switch (this.kind) {
            case 0:
                int minutes = timeWindow.endMinute;
                // The list is built only when composer.T returns true for these bits; otherwise
                // composer.W is called and no items are emitted.
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    // withOption receives the current bedtime together with the preset
                    // bedtimeMinutes.
                    Iterator minuteIterator = TimerScreens.withOption(minutes, TimerScreens.bedtimeMinutes).iterator();
                    while (minuteIterator.hasNext()) {
                        int option = ((Number) minuteIterator.next()).intValue();
                        String text;
                        // Zero gets a resource label instead of a number. Kinds 0, 2 and the
                        // default share one resource for it, while kind 1 uses another.
                        if (option == 0) {
                            text = R2.Formats.stringResource(composer, -2080852366, 2131493122, composer, false);
                        } else {
                            // For option 90 the text is 1:30 (90 / 60 = 1, and 90 % 60 = 30 padded
                            // to two digits); option 5 gives 0:05.
                            composer.c0(-2080850700);
                            composer.q(false);
                            // minutes shown as h:mm
                            text = String.format("%d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(option / 60), Integer.valueOf(option % 60)}, 2));
                        }
                        boolean selected = minutes == option;
                        // Uses the non-short-circuit | so that composer.e still runs when
                        // composer.g has already returned true.
                        boolean keysChanged = composer.g(timeWindow) | composer.e(option);
                        Object onClick = composer.Q();
                        // The callback stored in the composer slot is reused while neither key
                        // reports a change. A new MenuActionCallback is built and stored with m0
                        // only on a change or when the slot holds the empty marker.
                        if (keysChanged || onClick == empty) {
                            onClick = new MenuActionCallback(timeWindow, option, 2);
                            composer.m0(onClick);
                        }
                        TimerScreens.actionButton(text, selected, null, (W3.a_2) onClick, composer, 0, 4);
                    }
                } else {
                    composer.W();
                }
                return unit;
            case 1:
                // Same steps as kind 0, but the presets come from shortPresetMinutes and non-zero options
                // show as a plain number, e.g. 12 shows 12.
                int steps = timeWindow.breakEvery;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    Iterator stepIterator = TimerScreens.withOption(steps, TimerScreens.shortPresetMinutes).iterator();
                    while (stepIterator.hasNext()) {
                        int option = ((Number) stepIterator.next()).intValue();
                        String text;
                        if (option == 0) {
                            text = R2.Formats.stringResource(composer, -917271188, 2131494155, composer, false);
                        } else {
                            composer.c0(-917269961);
                            composer.q(false);
                            text = String.valueOf(option);
                        }
                        boolean selected = steps == option;
                        boolean keysChanged = composer.g(timeWindow) | composer.e(option);
                        Object onClick = composer.Q();
                        if (keysChanged || onClick == empty) {
                            // Callback kind 0 passes option as the fourth argument of
                            // TimeWindow.copy$default.
                            onClick = new MenuActionCallback(timeWindow, option, 0);
                            composer.m0(onClick);
                        }
                        TimerScreens.actionButton(text, selected, null, (W3.a_2) onClick, composer, 0, 4);
                    }
                } else {
                    composer.W();
                }
                return unit;
            case 2:
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    // The count and repeat lists both draw presets from presetMinutes. They differ
                    // only in which limit is read and in the callback kind: 3 for count, 1 for
                    // repeat.
                    Iterator countIterator = TimerScreens.withOption(timeWindow.weekdayMinutes, TimerScreens.presetMinutes).iterator();
                    while (countIterator.hasNext()) {
                        int option = ((Number) countIterator.next()).intValue();
                        String text;
                        if (option == 0) {
                            text = R2.Formats.stringResource(composer, -113047440, 2131493122, composer, false);
                        } else {
                            composer.c0(-113045996);
                            composer.q(false);
                            text = String.valueOf(option);
                        }
                        // Compares against weekdayMinutes read straight from timeWindow, the same
                        // value handed to withOption.
                        boolean selected = timeWindow.weekdayMinutes == option;
                        boolean keysChanged = composer.g(timeWindow) | composer.e(option);
                        Object onClick = composer.Q();
                        if (keysChanged || onClick == empty) {
                            onClick = new MenuActionCallback(timeWindow, option, 3);
                            composer.m0(onClick);
                        }
                        TimerScreens.actionButton(text, selected, null, (W3.a_2) onClick, composer, 0, 4);
                    }
                } else {
                    composer.W();
                }
                return unit;
            default:
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    // weekendMinutes uses presetMinutes as its preset list as well.
                    Iterator repeatIterator = TimerScreens.withOption(timeWindow.weekendMinutes, TimerScreens.presetMinutes).iterator();
                    while (repeatIterator.hasNext()) {
                        int option = ((Number) repeatIterator.next()).intValue();
                        String text;
                        if (option == 0) {
                            text = R2.Formats.stringResource(composer, 1050533745, 2131493122, composer, false);
                        } else {
                            composer.c0(1050535189);
                            composer.q(false);
                            text = String.valueOf(option);
                        }
                        boolean selected = timeWindow.weekendMinutes == option;
                        boolean keysChanged = composer.g(timeWindow) | composer.e(option);
                        Object onClick = composer.Q();
                        if (keysChanged || onClick == empty) {
                            onClick = new MenuActionCallback(timeWindow, option, 1);
                            composer.m0(onClick);
                        }
                        TimerScreens.actionButton(text, selected, null, (W3.a_2) onClick, composer, 0, 4);
                    }
                } else {
                    composer.W();
                }
                return unit;
        }
    }
}
