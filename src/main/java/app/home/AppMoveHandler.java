/*
 * Takes an AppEntry and passes its packageName, together with all the captured drag state, to
 * HomeScreenKt.cancelDrag. The constructor only stores the scroll, a dimension, nine state
 * holders, one derived state, the column count, the grid, the reversed flag and the density. a()
 * contributes only the package name and always returns H3.n_2.a.
 */
package app.home;

import app.launcher.AppEntry;

public final class AppMoveHandler implements W3.c_2 {
    public final m.c_2 scroll;
    public final float dimension;
    public final O.a0_2 firstState;
    public final O.a0_2 secondState;
    public final O.a0_2 thirdState;
    public final O.a0_2 fourthState;
    public final O.Q0_2 derivedState;
    public final O.a0_2 fifthState;
    public final O.a0_2 sixthState;
    public final O.a0_2 seventhState;
    public final O.a0_2 eighthState;
    public final O.a0_2 ninthState;
    public final int columns;
    public final GridLayoutMetrics grid;
    public final boolean reversed;
    public final W0.c_2 density;

    public AppMoveHandler(m.c_2 scroll, float dimension, O.a0_2 firstState, O.a0_2 secondState, O.a0_2 thirdState, O.a0_2 fourthState, O.Q0_2 derivedState, O.a0_2 fifthState, O.a0_2 sixthState, O.a0_2 seventhState, O.a0_2 eighthState, O.a0_2 ninthState, int columns, GridLayoutMetrics grid, boolean reversed, W0.c_2 density) {
        this.scroll = scroll;
        this.dimension = dimension;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.derivedState = derivedState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.eighthState = eighthState;
        this.ninthState = ninthState;
        this.columns = columns;
        this.grid = grid;
        this.reversed = reversed;
        this.density = density;
    }

    @Override
    public final Object a(Object obj) {
        AppEntry appEntry = (AppEntry) obj;
        X3.j_2.e("app", appEntry);
        String str = appEntry.packageName;
        // Arguments are positional, and many neighbours share the type O.a0_2. A swapped pair
        // would compile but hand the wrong state to cancelDrag, so this order must follow
        // cancelDrag's parameter list.
        HomeScreenKt.cancelDrag(this.scroll, this.dimension, this.firstState, this.secondState, this.thirdState, this.fourthState, this.derivedState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState, this.columns, this.grid, this.reversed, this.density, str);
        return H3.n_2.a;
    }
}
