/*
 * A singleton BrightnessControls value printed as Busy; equals accepts any BusyState, and the hash
 * is fixed, so all instances behave alike.
 */
package app.policy5;

import app.brightness.BrightnessControls;

/** The busy state. */
public final class BusyState extends BrightnessControls {
    public static final BusyState INSTANCE = new BusyState();

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof BusyState);
    }

    public final int hashCode() {
        return -1103837170;
    }

    public final String toString() {
        return "Busy";
    }
}
