/*
 * Static lookup tables that turn enum constants into dense case numbers for switch statements; a
 * slot left at 0 falls to the default case. Each assignment sits in its own try, so a constant
 * missing at run time leaves its slot at 0 instead of failing class initialisation.
 */
package app.home;

import app.display.DisplayMode;
import app.platform.PlatformKind;
import app.sections.Section;

// Tables mapping enum ordinals to switch case numbers
public abstract class DelayAction {
    /**
     * Indexed by lifecycle event ordinal: ON_START gives 1, ON_RESUME 2, ON_STOP 3, and every
     * other event 0.
     */
    public static final int[] $SwitchMap$androidx$lifecycle$n_2;

    static {
        // Sized by values().length so that every ordinal has a slot, including ordinals without a
        // case.
        int[] lifecycleCases = new int[androidx.lifecycle.n_2.values().length];
        try {
            lifecycleCases[androidx.lifecycle.n_2.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            lifecycleCases[androidx.lifecycle.n_2.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            lifecycleCases[androidx.lifecycle.n_2.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$n_2 = lifecycleCases;
        // The remaining tables use fixed positions rather than ordinal lookups. Section and
        // DisplayMode map position n to n + 1; PlatformKind maps 1 to 1, 2 to 2 and 0 to 3.
        int[] platformCases = new int[PlatformKind.values().length];
        try {
            platformCases[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            platformCases[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            platformCases[0] = 3;
        } catch (NoSuchFieldError e) {}
        int[] sectionCases = new int[Section.values().length];
        try {
            sectionCases[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sectionCases[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sectionCases[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sectionCases[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            sectionCases[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            sectionCases[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            sectionCases[6] = 7;
        } catch (NoSuchFieldError e) {}
        int[] modeCases = new int[DisplayMode.values().length];
        try {
            modeCases[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeCases[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modeCases[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
