/*
 * A lookup table that maps Lifecycle.Event ordinals to switch cases. ON_START becomes 1, ON_STOP
 * becomes 2, and every other event, such as ON_RESUME, stays 0.
 */
package app.quiz3;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEnumMappings {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] eventMap = new int[Lifecycle.Event.values().length];
        try {
            eventMap[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventMap[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = eventMap;
    }
}
