/*
 * Pairs a tokens list with an ArrayList of unknown entries and compares by value: equals needs
 * both lists equal, and hashCode is tokens.hashCode() * 31 + unknown.hashCode(). A null list makes
 * either method throw NullPointerException.
 */
package app.quiz3;

import java.util.ArrayList;
import java.util.List;

public final class PhoneticBreakdown {
    public final List tokens;
    public final ArrayList unknown;

    /**
     * Takes unknown first and tokens second, the reverse of the order toString prints. Both lists
     * are kept as the references passed in.
     */
    public PhoneticBreakdown(ArrayList unknown, List tokens) {
        this.tokens = tokens;
        this.unknown = unknown;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhoneticBreakdown)) {
            return false;
        }
        PhoneticBreakdown breakdown = (PhoneticBreakdown) other;
        if (this.tokens.equals(breakdown.tokens)) {
            if (this.unknown.equals(breakdown.unknown)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.tokens.hashCode() * 31) + this.unknown.hashCode();
    }

    @Override
    public final String toString() {
        return "PhoneticBreakdown(tokens=" + this.tokens + ", unknown=" + this.unknown + ")";
    }
}
