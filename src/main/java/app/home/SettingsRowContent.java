/*
 * Holds the arguments of one HomeScreenKt.cancelDrag call and makes that call when invoked with no
 * arguments, returning the unit value. The captured references are fixed at construction. Each
 * invocation therefore repeats the same call, except for whatever the captured state objects and
 * the item hold at that moment.
 */
package app.home;

import app.launcher.AppEntry;

/**
 * Callback passing the captured drag state and the entry's package name to
 * HomeScreenKt.cancelDrag.
 */
public final class SettingsRowContent implements W3.a_2 {

    public final AppEntry item;
    public final m.c_2 modifier;
    public final float padding;
    public final O.a0_2 titleState;
    public final O.a0_2 subtitleState;
    public final O.a0_2 iconState;
    public final O.a0_2 enabledState;
    /**
     * Unlike the other state fields this one has type O.Q0_2, and cancelDrag receives it in the
     * same position it takes in the constructor.
     */
    public final O.Q0_2 checkedState;
    public final O.a0_2 offsetState;
    public final O.a0_2 colorState;
    public final O.a0_2 alphaState;
    public final O.a0_2 sizeState;
    public final O.a0_2 weightState;
    public final int index;
    public final GridLayoutMetrics metrics;
    public final boolean highlighted;
    public final W0.c_2 density;

    public SettingsRowContent(
            AppEntry item, m.c_2 modifier, float padding,
            O.a0_2 titleState, O.a0_2 subtitleState, O.a0_2 iconState,
            O.a0_2 enabledState, O.Q0_2 checkedState,
            O.a0_2 offsetState, O.a0_2 colorState, O.a0_2 alphaState,
            O.a0_2 sizeState, O.a0_2 weightState,
            int index, GridLayoutMetrics metrics, boolean highlighted,
            W0.c_2 density) {
        this.item = item;
        this.modifier = modifier;
        this.padding = padding;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.iconState = iconState;
        this.enabledState = enabledState;
        this.checkedState = checkedState;
        this.offsetState = offsetState;
        this.colorState = colorState;
        this.alphaState = alphaState;
        this.sizeState = sizeState;
        this.weightState = weightState;
        this.index = index;
        this.metrics = metrics;
        this.highlighted = highlighted;
        this.density = density;
    }

    @Override
    public final Object b() {
        W0.c_2 density = this.density;
        // The package name is read from the item at every call rather than at construction, and it
        // goes last, after density.
        String name = this.item.packageName;
        // The arguments follow constructor order with item left out, so reordering the fields or
        // parameters means rechecking this list.
        HomeScreenKt.cancelDrag(modifier, padding, titleState, subtitleState, iconState,
                enabledState, checkedState, offsetState, colorState, alphaState, sizeState,
                weightState, index, metrics, highlighted, density, name);
        return H3.n_2.a;
    }
}
