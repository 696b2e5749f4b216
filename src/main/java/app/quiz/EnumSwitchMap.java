/*
 * Builds int tables in a static initializer that map enum ordinals to switch case numbers. Each
 * array is sized by its enum's values().length, and slot k gets k+1, which leaves 0 for any slot
 * that is not set.
 */
package app.quiz;

import quiz.BankKind;
import quiz.QuizMode;

/** Ordinal remap tables for switches over enums. */
public abstract class EnumSwitchMap {
    /**
     * Set once when the class initializes. The array is public and mutable, so a write to any slot
     * changes what every reader sees.
     */
    public static final int[] $SwitchMap$quiz$QuizMode;

    static {
        int[] modeOrdinals = new int[QuizMode.values().length];
        // Each store has its own try, so a NoSuchFieldError in one store does not stop the later
        // ones. Other exceptions are not caught and would fail class initialization, for example
        // ArrayIndexOutOfBoundsException when an enum has fewer constants than the stores assume.
        try {
            modeOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modeOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] phaseOrdinals = new int[JobPhase.values().length];
        try {
            phaseOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            phaseOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            phaseOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            phaseOrdinals[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            phaseOrdinals[4] = 5;
        } catch (NoSuchFieldError e) {}
        int[] levelKindOrdinals = new int[LevelKind.values().length];
        try {
            levelKindOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            levelKindOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            levelKindOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            levelKindOrdinals[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            levelKindOrdinals[4] = 5;
        } catch (NoSuchFieldError e) {}
        // With one BankKind constant this table is {1}; if there are more constants, the extra
        // slots stay 0.
        int[] bankKindOrdinals = new int[BankKind.values().length];
        try {
            bankKindOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$quiz$QuizMode = modeOrdinals;
    }
}
