/*
 * Pairs a fruit account snapshot with the entry reserved against it, as one immutable value
 * compared by both parts.
 */
package app.policy;

import runtime.Checks;

public final class FruitExchangeReservation {
    public final FruitAccountSnapshot account;
    public final FruitEntry entry;

    /**
     * Neither argument is null-checked; equals tolerates nulls, but hashCode dereferences both, so
     * hashing needs both set.
     */
    public FruitExchangeReservation(FruitAccountSnapshot fruitAccountSnapshot, FruitEntry fruitEntry) {
        this.account = fruitAccountSnapshot;
        this.entry = fruitEntry;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FruitExchangeReservation)) {
            return false;
        }
        FruitExchangeReservation fruitExchangeReservation = (FruitExchangeReservation) obj;
        if (Checks.areEqual(this.account, fruitExchangeReservation.account) && Checks.areEqual(this.entry, fruitExchangeReservation.entry)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.entry.hashCode() + (this.account.hashCode() * 31);
    }

    public final String toString() {
        return "FruitExchangeReservation(account=" + this.account + ", entry=" + this.entry + ")";
    }
}
