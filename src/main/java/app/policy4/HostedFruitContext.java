/*
 * Immutable snapshot of a learner's fruit exchange settings and balances, with value equality.
 * canExchange requires both enable flags and an exchange rate from 1 to 60. equals, hashCode and
 * toString cover all twelve fields, so two snapshots built from identical arguments compare and
 * hash equal.
 */
package app.policy4;

import app.text.BuilderHelpers;

import java.util.ArrayList;

public final class HostedFruitContext {
    public final String balanceType;
    public final String balanceTypeLabel;
    public final boolean canUnlock;
    public final long availableFruitHundredths;
    public final ArrayList blockers;
    public final int dailyRemaining;
    public final boolean deviceEnabled;
    public final int exchangeRate;
    public final long learnerId;
    public final boolean memberEnabled;
    public final int maxMinutes;
    public final long maxFruitHundredths;

    /**
     * Argument order differs from field order: the two longs after balanceTypeLabel are the
     * available then the maximum amounts, followed by maxMinutes, dailyRemaining, blockers and
     * canUnlock.
     */
    public HostedFruitContext(long j, boolean z, boolean z2, int i, String str, String str2, long j2, long j3, int i2, int i3, ArrayList arrayList, boolean z3) {
        // Only balanceType goes through this check; the other references are stored as given.
        X3.j_2.e("balanceType", str);
        this.learnerId = j;
        this.memberEnabled = z;
        this.deviceEnabled = z2;
        this.exchangeRate = i;
        this.balanceType = str;
        this.balanceTypeLabel = str2;
        this.availableFruitHundredths = j2;
        this.maxFruitHundredths = j3;
        this.maxMinutes = i2;
        this.dailyRemaining = i3;
        this.blockers = arrayList;
        this.canUnlock = z3;
    }

    public final boolean canExchange() {
        // The lower bound 1 is inclusive and 61 is exclusive. A rate of 60 with both flags on
        // gives true, while 0 or 61 gives false whatever the flags.
        return this.memberEnabled && this.deviceEnabled && 1 <= this.exchangeRate && this.exchangeRate < 61;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HostedFruitContext)) {
            return false;
        }
        HostedFruitContext hostedFruitContext = (HostedFruitContext) obj;
        return this.learnerId == hostedFruitContext.learnerId && this.memberEnabled == hostedFruitContext.memberEnabled && this.deviceEnabled == hostedFruitContext.deviceEnabled && this.exchangeRate == hostedFruitContext.exchangeRate && X3.j_2.a(this.balanceType, hostedFruitContext.balanceType) && X3.j_2.a(this.balanceTypeLabel, hostedFruitContext.balanceTypeLabel) && this.availableFruitHundredths == hostedFruitContext.availableFruitHundredths && this.maxFruitHundredths == hostedFruitContext.maxFruitHundredths && this.maxMinutes == hostedFruitContext.maxMinutes && this.dailyRemaining == hostedFruitContext.dailyRemaining && this.blockers.equals(hostedFruitContext.blockers) && this.canUnlock == hostedFruitContext.canUnlock;
    }

    @Override
    public final int hashCode() {
        long j = this.learnerId;
        // Each long is folded to an int by XORing its high and low halves, so learnerId 5
        // contributes 5. Booleans contribute 1231 for true and 1237 for false, matching
        // Boolean.hashCode.
        int combineHash = BuilderHelpers.combineHash(BuilderHelpers.combineHash((((((int) (j ^ (j >>> 32))) * 31 + (this.memberEnabled ? 1231 : 1237)) * 31 + (this.deviceEnabled ? 1231 : 1237)) * 31 + this.exchangeRate) * 31, 31, this.balanceType), 31, this.balanceTypeLabel);
        long j2 = this.availableFruitHundredths;
        long j3 = this.maxFruitHundredths;
        int i = ((((combineHash + (int) (j2 ^ (j2 >>> 32))) * 31 + (int) ((j3 >>> 32) ^ j3)) * 31 + this.maxMinutes) * 31 + this.dailyRemaining) * 31;
        // blockers contributes its list hash, which depends on element order, so the same entries
        // in a different order hash differently.
        return (this.blockers.hashCode() + i) * 31 + (this.canUnlock ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HostedFruitContext(learnerId=");
        sb.append(this.learnerId);
        sb.append(", memberEnabled=");
        sb.append(this.memberEnabled);
        sb.append(", deviceEnabled=");
        sb.append(this.deviceEnabled);
        sb.append(", exchangeRate=");
        sb.append(this.exchangeRate);
        BuilderHelpers.appendFields(sb, ", balanceType=", this.balanceType, ", balanceTypeLabel=", this.balanceTypeLabel);
        // appendLongFields is given the available amount and the next label, so the following
        // append supplies the value for maxFruitHundredths; reordering these calls mislabels the
        // output.
        BuilderHelpers.appendLongFields(sb, ", availableFruitHundredths=", this.availableFruitHundredths, ", maxFruitHundredths=");
        sb.append(this.maxFruitHundredths);
        sb.append(", maxMinutes=");
        sb.append(this.maxMinutes);
        sb.append(", dailyRemaining=");
        sb.append(this.dailyRemaining);
        sb.append(", blockers=");
        sb.append(this.blockers);
        sb.append(", canUnlock=");
        sb.append(this.canUnlock);
        sb.append(")");
        return sb.toString();
    }
}
