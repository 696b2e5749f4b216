/*
 * ItemRef that points at one PresetBank; equality compares the bank by reference, and the hash
 * follows the bank.
 */
package quiz;

import androidx.annotation.NonNull;

/** 预设题库范围。 */
public final class PresetScope implements ItemRef {

    @NonNull public final PresetBank bank;

    public PresetScope(@NonNull PresetBank bank) {
        this.bank = bank;
    }

    @Override
    public boolean equals(Object o) {
        return this == o
                || o instanceof PresetScope
                && bank == ((PresetScope) o).bank;
    }

    @Override
    public int hashCode() {
        return bank.hashCode();
    }

    @Override
    public String toString() {
        // Prints the label "Preset" rather than the class name.
        return "Preset(bank=" + bank + ")";
    }
}
