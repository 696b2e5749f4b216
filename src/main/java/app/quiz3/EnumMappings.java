/*
 * Builds lookup tables when the class loads, each turning an enum constant's ordinal into the
 * small case number a switch uses. Each table is sized to its enum's values() length and starts as
 * all zeros. Selected positions are then given 1, 2, 3 and so on in turn.
 */
package app.quiz3;

import app.policy.BlockReason;
import app.policy.GuardReason;

// Maps enum ordinals to switch case indices.
public abstract class EnumMappings {
    public static final int[] $SwitchMap$policy$GuardReason;

    static {
        int[] kindMap = new int[GuardReason.values().length];
        // Each write has its own try, so a NoSuchFieldError in one entry leaves the entries around
        // it in place.
        try {
            // GuardReason ordinals 12, 14, 15, 18 and 19 map to cases 1 to 5, and every other
            // ordinal keeps 0. For example, ordinal 15 reads as case 3 and ordinal 13 as 0.
            kindMap[12] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[14] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[15] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[18] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[19] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$policy$GuardReason = kindMap;
        // BlockReason ordinals 0 to 15 map to their ordinal plus one, so ordinal 4 reads as case 5.
        int[] stepMap = new int[BlockReason.values().length];
        try {
            stepMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stepMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stepMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stepMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            stepMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            stepMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            stepMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            stepMap[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            stepMap[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            stepMap[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            stepMap[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            stepMap[11] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            stepMap[12] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            stepMap[13] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            stepMap[14] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            stepMap[15] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            // The last two steps are crossed: ordinal 17 reads as case 17 and ordinal 16 as case
            // 18.
            stepMap[17] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            stepMap[16] = 18;
        } catch (NoSuchFieldError e) {}
        // LayoutMode ordinals 0, 1 and 2 become cases 1, 2 and 3.
        int[] modeMap = new int[LayoutMode.values().length];
        try {
            modeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
