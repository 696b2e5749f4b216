/*
 * Maps each androidx Lifecycle.Event ordinal to a case number: ON_STOP maps to 1, ON_START maps to
 * 2, and every other event stays 0.
 */
package app.quiz3;

/** Switch table over lifecycle events. */
public abstract class LifecycleSwitchMap2 {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] is = new int[androidx.lifecycle.Lifecycle.Event.values().length];
        // Each assignment is guarded separately, so a constant missing at runtime leaves its slot
        // at 0 and does not stop class initialisation.
        try {
            is[androidx.lifecycle.Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[androidx.lifecycle.Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = is;
    }
}
