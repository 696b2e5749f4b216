/*
 * Value pair of a minute count and an optional message, compared and hashed on both fields.
 */
package app.policy4;

import app.core.Formats;

public final class HostedFruitOutcome {
    public final int minutes;
    public final String message;

    /**
     * The message may be null; neither field is checked.
     */
    public HostedFruitOutcome(int i, String str) {
        this.minutes = i;
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HostedFruitOutcome)) {
            return false;
        }
        HostedFruitOutcome hostedFruitOutcome = (HostedFruitOutcome) obj;
        return this.minutes == hostedFruitOutcome.minutes && X3.j_2.a(this.message, hostedFruitOutcome.message);
    }

    @Override
    public final int hashCode() {
        int i = this.minutes * 31;
        String str = this.message;
        // A null message counts as 0, so minutes 5 with no message hashes to 5 * 31 = 155.
        return i + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return Formats.joinWithInt("HostedFruitOutcome(minutes=", this.minutes, ", message=", this.message, ")");
    }
}
