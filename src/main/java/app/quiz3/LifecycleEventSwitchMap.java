/*
 * Maps lifecycle event ordinals to small case numbers for a switch: ON_STOP to 1, ON_START to 2
 * and every other event to 0.
 */
package app.quiz3;

public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$n_2;

    static {
        int[] mapping = new int[androidx.lifecycle.n_2.values().length];
        // NoSuchFieldError is swallowed, so if the runtime enum lacks a constant, its entry stays
        // 0 instead of failing class initialisation.
        try {
            mapping[androidx.lifecycle.n_2.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[androidx.lifecycle.n_2.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$n_2 = mapping;
    }
}
