/*
 * Re-invokes one of two composables with arguments captured at construction, passing along the
 * composer it receives. Which constructor built the object decides kind, and kind decides how the
 * shared fields are cast in f.
 */
package app.home;

import app.sync.HomeViewModel;
import app.drag.child.SearchBarKt;

/**
 * Composable restart lambda: kind 0 re-invokes the home content, kind 1 the search field.
 */
public final class DispatchFunction implements W3.e_2 {

    /** 0 = home content, 1 = search field. */
    public final int kind;
    /**
     * The generic fields change meaning by kind: for kind 0, first is the view model and second
     * the scaffold content; for kind 1, first is the package name, second the focus object, third
     * the A0.s1_2 value and fourth the a0.p_2 value.
     */
    public final Object first;
    public final Object second;
    public final W3.c_2 function;
    public final Object third;
    public final Object fourth;
    public final W3.a_2 action;

    public DispatchFunction(HomeViewModel viewModel, W3.e_2 scaffoldContent, W3.c_2 dateCardContent, W3.c_2 t1, W3.c_2 t2, W3.a_2 onDateClick, int arity) {
        this.kind = 0;
        this.first = viewModel;
        this.second = scaffoldContent;
        this.function = dateCardContent;
        this.third = t1;
        this.fourth = t2;
        this.action = onDateClick;
    }

    @Override
    public final Object f(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                HomeViewModel vm = (HomeViewModel) first;
                W3.e_2 scaffold = (W3.e_2) second;
                W3.c_2 t1 = (W3.c_2) third;
                W3.c_2 t2 = (W3.c_2) fourth;
                O.s_2 $composer = (O.s_2) p1;
                ((Integer) p2).intValue();
                int c1 = O.b_2.I(1);
                // function and action need no cast because their field types already match both
                // targets.
                HomeScreenKt.HomeContent(vm, scaffold, function, t1, t2, action, $composer, c1);
                break;
            }
            default: {
                String pkg = (String) first;
                f0.s_2 focus = (f0.s_2) second;
                A0.s1_2 liveIconNow = (A0.s1_2) third;
                a0.p_2 c3box = (a0.p_2) fourth;
                O.s_2 $composer2 = (O.s_2) p1;
                ((Integer) p2).intValue();
                int c2 = O.b_2.I(25009);
                SearchBarKt.SearchField(pkg, function, focus, liveIconNow, action, c3box, $composer2, c2);
                break;
            }
        }
        return H3.n_2.a;
    }

    /**
     * Fields are assigned in a different order from the first constructor, and f's casts for kind
     * 1 depend on exactly this mapping.
     */
    public DispatchFunction(String pkg, W3.c_2 iconOf, f0.s_2 focus, A0.s1_2 liveIconNow, W3.a_2 onDateClick2, a0.p_2 c3box, int arity) {
        this.kind = 1;
        this.first = pkg;
        this.function = iconOf;
        this.second = focus;
        this.third = liveIconNow;
        this.action = onDateClick2;
        this.fourth = c3box;
    }
}
