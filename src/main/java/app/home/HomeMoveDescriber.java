/*
 * A zero-argument callback that builds one diagnostic string from the values the shared drag
 * states hold at call time. Which constructor runs fixes mode, and the two constructors store
 * their state arguments in swapped fields, so the branches give exitingState and folderState
 * different meanings. Both branches ask FloatConstants.mergeTarget for a merge index: items use
 * 0.45f and 1.08f, folders use 0.5f and 1.0f. Both also format the position and the finger point
 * through g0.b_2.h.
 */
package app.home;

import java.util.List;

// Builds the debug line for a home-screen drag: mode 0 for a moved item, otherwise for a folder move.
public final class HomeMoveDescriber implements W3.a_2 {
    /**
     * This is 0 when the constructor taking an O.Q0_2 fourth argument runs, and 1 for the one
     * taking an O.E_2.
     */
    public final int mode;
    public final app.launcher.AppEntry folderPackage;
    public final g0.b_2 folderStart;
    public final m.c_2 overridesState;
    public final O.E_2 folderState;
    public final O.a0_2 placementAnimatable;
    public final O.a0_2 eventState;
    public final List selectedState;
    public final O.Q0_2 exitingState;
    public final float stateState;
    public final float valueState;
    public final GridLayoutMetrics dslState;
    public final int titleModifier;
    public final boolean layoutFlag;
    public final W0.c_2 density;
    public final O.a0_2 sizeState;
    public final O.a0_2 spacingState;
    public final O.a0_2 pageState;
    public final O.Q0_2 liftState;

    public HomeMoveDescriber(app.launcher.AppEntry entry, g0.b_2 offset, m.c_2 animatable, O.E_2 state, O.a0_2 mutableState, O.a0_2 mutableState2, List list, O.E_2 state2, float f, float f2, GridLayoutMetrics gridLayout, int i, boolean z, W0.c_2 density, O.a0_2 mutableState3, O.a0_2 mutableState4, O.a0_2 mutableState5, O.a0_2 mutableState6) {
        // Folder mode puts state into folderState and state2 into exitingState, the reverse of the
        // other constructor. The default branch of b depends on this when it casts exitingState to
        // O.E_2 and liftState to O.a0_2.
        this.mode = 1;
        this.folderPackage = entry;
        this.folderStart = offset;
        this.overridesState = animatable;
        this.folderState = state;
        this.placementAnimatable = mutableState;
        this.eventState = mutableState2;
        this.selectedState = list;
        this.exitingState = state2;
        this.stateState = f;
        this.valueState = f2;
        this.dslState = gridLayout;
        this.titleModifier = i;
        this.layoutFlag = z;
        this.density = density;
        this.sizeState = mutableState3;
        this.spacingState = mutableState4;
        this.pageState = mutableState5;
        this.liftState = mutableState6;
    }

    @Override
    public final Object b() {
        switch (this.mode) {
            case 0: {
                String str = this.folderPackage.packageName;
                O.a0_2 mutableState = this.placementAnimatable;
                String position = g0.b_2.h(FloatConstants.position(mutableState));
                // The finger value combines the placement state's raw value with the offset read
                // from eventState through g0.b_2.f, then formats the result.
                String finger = g0.b_2.h(g0.b_2.f(((g0.b_2) mutableState.getValue()).a, FloatConstants.fingerOffset(this.eventState)));
                Object scroll = this.overridesState.e();
                Object target = this.exitingState.getValue();
                // Item mode passes folderState, which holds this constructor's O.E_2 argument,
                // into the merge check.
                int merge = FloatConstants.mergeTarget(this.selectedState, this.folderState, this.stateState, this.valueState, this.dslState, this.titleModifier, this.layoutFlag, this.density, this.sizeState, this.spacingState, this.pageState, mutableState, 0.45f, 1.08f);
                float lift = FloatConstants.lift(this.liftState);
                StringBuilder sb = new StringBuilder("home move key=");
                sb.append(str);
                sb.append(" delta=");
                sb.append(this.folderStart);
                sb.append(" pos=");
                B1.f_2.B(sb, position, " finger=", finger, " scroll=");
                sb.append(scroll);
                sb.append(" to=");
                sb.append(target);
                sb.append(" merge=");
                sb.append(merge);
                sb.append(" lift=");
                sb.append(lift);
                return sb.toString();
            }
            default: {
                // These casts hold only for values set by the folder constructor, which stores an
                // O.E_2 in exitingState and an O.a0_2 in liftState.
                O.E_2 mergeState = (O.E_2) this.exitingState;
                O.Q0_2 leftState = (O.a0_2) this.liftState;
                String str2 = this.folderPackage.packageName;
                O.a0_2 mutableState2 = this.placementAnimatable;
                String position2 = g0.b_2.h(FloatConstants.position(mutableState2));
                String finger2 = g0.b_2.h(g0.b_2.f(((g0.b_2) mutableState2.getValue()).a, FloatConstants.fingerOffset(this.eventState)));
                Object scroll2 = this.overridesState.e();
                int merge2 = FloatConstants.mergeTarget(this.selectedState, mergeState, this.stateState, this.valueState, this.dslState, this.titleModifier, this.layoutFlag, this.density, this.sizeState, this.spacingState, this.pageState, mutableState2, 0.5f, 1.0f);
                // In folder mode exit comes from folderState, which holds the constructor's first
                // state argument.
                Object exit = this.folderState.getValue();
                // liftState must hold a Boolean here, because its value is unboxed directly.
                boolean left = ((Boolean) leftState.getValue()).booleanValue();
                StringBuilder sb2 = new StringBuilder("home folder move pkg=");
                sb2.append(str2);
                sb2.append(" delta=");
                sb2.append(this.folderStart);
                sb2.append(" pos=");
                B1.f_2.B(sb2, position2, " finger=", finger2, " scroll=");
                sb2.append(scroll2);
                sb2.append(" merge=");
                sb2.append(merge2);
                sb2.append(" exit=");
                sb2.append(exit);
                sb2.append(" left=");
                sb2.append(left);
                return sb2.toString();
            }
        }
    }

    /**
     * Item mode stores the O.Q0_2 state in exitingState, which is printed after " to=". state2
     * goes into folderState for the merge check.
     */
    public HomeMoveDescriber(app.launcher.AppEntry entry, g0.b_2 offset, m.c_2 animatable, O.Q0_2 state, O.a0_2 mutableState, O.a0_2 mutableState2, List list, O.E_2 state2, float f, float f2, GridLayoutMetrics gridLayout, int i, boolean z, W0.c_2 density, O.a0_2 mutableState3, O.a0_2 mutableState4, O.a0_2 mutableState5, O.Q0_2 state3) {
        this.mode = 0;
        this.folderPackage = entry;
        this.folderStart = offset;
        this.overridesState = animatable;
        this.exitingState = state;
        this.placementAnimatable = mutableState;
        this.eventState = mutableState2;
        this.selectedState = list;
        this.folderState = state2;
        this.stateState = f;
        this.valueState = f2;
        this.dslState = gridLayout;
        this.titleModifier = i;
        this.layoutFlag = z;
        this.density = density;
        this.sizeState = mutableState3;
        this.spacingState = mutableState4;
        this.pageState = mutableState5;
        this.liftState = state3;
    }
}
