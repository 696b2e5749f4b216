/*
 * Stand-in for the Alignment companion constants under the name some screens import (the gravities
 * of a0.c_2).
 */
package ui;

import android.view.Gravity;

public final class AlignmentDefaults {
    /**
     * Each constant is an Android Gravity flag set, unlike Compose's bias-based Alignment values,
     * so it only acts where a layout reads gravity.
     */
    public static final Align Center = new Align(Gravity.CENTER);
    public static final Align TopCenter = new Align(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    public static final Align TopStart = new Align(Gravity.TOP | Gravity.START);
    public static final Align topStart = TopStart;
    public static final Align topEnd = new Align(Gravity.TOP | Gravity.END);
    public static final Align startAlignment = new Align(Gravity.CENTER_VERTICAL | Gravity.START);
    public static final Align endAlignment = new Align(Gravity.CENTER_VERTICAL | Gravity.END);
    public static final HorizontalAlignment Start = new HorizontalAlignment(Gravity.START);
    public static final HorizontalAlignment startHorizontal = Start;
    public static final HorizontalAlignment CenterHorizontally = new HorizontalAlignment(Gravity.CENTER_HORIZONTAL);
    public static final VerticalAlign CenterVertically = new VerticalAlign(Gravity.CENTER_VERTICAL);
    public static final VerticalAlign centerVertically = CenterVertically;
}
