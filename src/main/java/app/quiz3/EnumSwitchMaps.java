/*
 * Builds ordinal-to-case tables for six enums when the class loads. Each array has one entry per
 * enum constant; listed ordinals get 1-based case numbers and unlisted ones stay 0. Only the
 * PolicyStep table is kept in a field.
 */
package app.quiz3;

import app.drag.child.LockDockCategory;
import app.drag.child.LockDockSlot;
import app.policy.GuardReason;
import app.policy.Route;
import app.policy.TimerStopReason;

public abstract class EnumSwitchMaps {
    /**
     * Indexed by PolicyStep ordinal: 1, 2 and 3 map to themselves, 0 maps to 4 and 4 maps to 5. So
     * a lookup for ordinal 0 yields case 4.
     */
    public static final int[] $SwitchMap$A3$F1_2;

    static {
        // Each catch covers only NoSuchFieldError, so an index past an enum's length throws
        // ArrayIndexOutOfBoundsException during class initialization. This needs at least 20
        // GuardReason, 4 Route, 5 PolicyStep, 3 LockDockSlot, 3 LockDockCategory and 5
        // TimerStopReason constants.
        int[] iArr = new int[GuardReason.values().length];
        try {
            iArr[12] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[14] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[5] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[18] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[19] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        int[] iArr2 = new int[Route.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr2[2] = 2;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr2[3] = 3;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr2[1] = 4;
        } catch (NoSuchFieldError unused9) {
        }
        int[] iArr3 = new int[PolicyStep.values().length];
        try {
            iArr3[1] = 1;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr3[2] = 2;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            iArr3[3] = 3;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            iArr3[0] = 4;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            iArr3[4] = 5;
        } catch (NoSuchFieldError unused14) {
        }
        $SwitchMap$A3$F1_2 = iArr3;
        int[] iArr4 = new int[LockDockSlot.values().length];
        try {
            iArr4[0] = 1;
        } catch (NoSuchFieldError unused15) {
        }
        try {
            iArr4[1] = 2;
        } catch (NoSuchFieldError unused16) {
        }
        try {
            iArr4[2] = 3;
        } catch (NoSuchFieldError unused17) {
        }
        int[] iArr5 = new int[LockDockCategory.values().length];
        try {
            iArr5[0] = 1;
        } catch (NoSuchFieldError unused18) {
        }
        try {
            iArr5[1] = 2;
        } catch (NoSuchFieldError unused19) {
        }
        try {
            iArr5[2] = 3;
        } catch (NoSuchFieldError unused20) {
        }
        int[] iArr6 = new int[TimerStopReason.values().length];
        try {
            iArr6[3] = 1;
        } catch (NoSuchFieldError unused21) {
        }
        try {
            iArr6[4] = 2;
        } catch (NoSuchFieldError unused22) {
        }
        try {
            iArr6[2] = 3;
        } catch (NoSuchFieldError unused23) {
        }
    }
}
