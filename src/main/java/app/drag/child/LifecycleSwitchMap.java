/*
 * Maps each Lifecycle.Event ordinal to a case number: ON_STOP to 1 and ON_START to 2. All other
 * events stay at 0.
 */
package app.drag.child;

import androidx.lifecycle.Lifecycle;

/**
 * Switch table for the lifecycle events handled by a `when`.
 */
public abstract class LifecycleSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] is = new int[Lifecycle.Event.values().length];
        // A constant missing at run time is skipped rather than failing class initialisation.
        try {
            is[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = is;
    }
}
