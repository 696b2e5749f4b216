/*
 * Maps Lifecycle.Event ordinals to switch indices: 1 for ON_STOP, 2 for ON_START, and 0 for every
 * other event.
 */
package app.quiz3;

import androidx.lifecycle.Lifecycle;

/* Switch indices for the lifecycle events that are handled. */
public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] ordinals = new int[Lifecycle.Event.values().length];
        // Each slot is set in its own try, so a missing enum constant leaves that slot at 0
        // instead of failing static initialisation.
        try {
            ordinals[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = ordinals;
    }
}
