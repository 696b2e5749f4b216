/*
 * Immutable value holding fruit facts for one member: feature and route flags, an exchange rate in
 * minutes per fruit, the balance type and its label, the available balance, a maximum and a daily
 * remaining count, a list of blockers and the fetch time. Only value semantics are defined: equals
 * checks every field, hashCode folds them in declaration order with the multiplier 31, and
 * toString prints all of them. No field is derived from another, and no field is validated or
 * range-checked on construction.
 */
package app.policy;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Hosted fruit facts for a member.
 */
public final class HostedFruitFacts {

    public final long memberId;

    public final boolean featureEnabled;

    public final boolean routeEnabled;

    public final int exchangeRateMinutesPerFruit;

    @NonNull
    public final String balanceType;

    @NonNull
    public final String balanceTypeLabel;

    public final long availableFruitHundredths;

    public final int maxFruits;

    public final int dailyRemaining;

    /**
     * The list is stored by reference, not copied, so whoever holds that list can still change
     * what equals and hashCode see.
     */
    @NonNull
    public final ArrayList blockers;

    public final long fetchedAtEpochMs;

    public HostedFruitFacts(
            final long inputMemberId,
            final boolean inputFeatureEnabled,
            final boolean inputRouteEnabled,
            final int inputExchangeRateMinutesPerFruit,
            @NonNull final String inputBalanceType,
            @NonNull final String inputBalanceTypeLabel,
            final long inputAvailableFruitHundredths,
            final int inputMaxFruits,
            final int inputDailyRemaining,
            @NonNull final ArrayList inputBlockers,
            final long inputFetchedAtEpochMs
    ) {
        this.memberId = inputMemberId;
        this.featureEnabled = inputFeatureEnabled;
        this.routeEnabled = inputRouteEnabled;
        this.exchangeRateMinutesPerFruit = inputExchangeRateMinutesPerFruit;
        this.balanceType = inputBalanceType;
        this.balanceTypeLabel = inputBalanceTypeLabel;
        this.availableFruitHundredths = inputAvailableFruitHundredths;
        this.maxFruits = inputMaxFruits;
        this.dailyRemaining = inputDailyRemaining;
        this.blockers = inputBlockers;
        this.fetchedAtEpochMs = inputFetchedAtEpochMs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HostedFruitFacts)) return false;
        final HostedFruitFacts other = (HostedFruitFacts) o;
        // balanceType is compared with Objects.equals, while balanceTypeLabel and blockers call
        // equals directly and must be non-null; ArrayList equality compares the elements in order.
        return memberId == other.memberId && featureEnabled == other.featureEnabled
                && routeEnabled == other.routeEnabled
                && exchangeRateMinutesPerFruit == other.exchangeRateMinutesPerFruit
                && Objects.equals(balanceType, other.balanceType) && balanceTypeLabel.equals(other.balanceTypeLabel)
                && availableFruitHundredths == other.availableFruitHundredths && maxFruits == other.maxFruits
                && dailyRemaining == other.dailyRemaining && blockers.equals(other.blockers)
                && fetchedAtEpochMs == other.fetchedAtEpochMs;
    }

    @Override
    public final int hashCode() {
        // Begins with memberId folded as (int)(v ^ (v >>> 32)) and multiplies by 31 before each
        // further field; blockers adds ArrayList.hashCode, which depends on element order.
        int result = (int) (memberId ^ (memberId >>> 32));
        result = result * 31 + (featureEnabled ? 1231 : 1237);
        result = result * 31 + (routeEnabled ? 1231 : 1237);
        result = result * 31 + exchangeRateMinutesPerFruit;
        result = result * 31 + balanceType.hashCode();
        result = result * 31 + balanceTypeLabel.hashCode();
        result = result * 31 + (int) (availableFruitHundredths ^ (availableFruitHundredths >>> 32));
        result = result * 31 + maxFruits;
        result = result * 31 + dailyRemaining;
        result = result * 31 + blockers.hashCode();
        return result * 31 + (int) (fetchedAtEpochMs ^ (fetchedAtEpochMs >>> 32));
    }

    @Override
    public final String toString() {
        return "HostedFruitFacts(memberId=" + memberId + ", featureEnabled=" + featureEnabled + ", routeEnabled="
                + routeEnabled + ", exchangeRateMinutesPerFruit=" + exchangeRateMinutesPerFruit + ", balanceType="
                + balanceType + ", balanceTypeLabel=" + balanceTypeLabel + ", availableFruitHundredths="
                + availableFruitHundredths + ", maxFruits=" + maxFruits + ", dailyRemaining=" + dailyRemaining
                + ", blockers=" + blockers + ", fetchedAtEpochMs=" + fetchedAtEpochMs + ")";
    }

}
