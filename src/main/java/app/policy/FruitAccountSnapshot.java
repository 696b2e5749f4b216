/*
 * Immutable snapshot of a fruit account: a schema version, where the account came from, the member
 * id, an enabled flag, an exchange rate in minutes per fruit, the balance in hundredths, a
 * revision with its update time, and three lists. The primary constructor stores every argument as
 * given. The secondary constructor fixes schemaVersion at 1 and uses a bit mask to choose, for
 * each list, between the passed list and w_2.i. equals, hashCode and toString walk all eleven
 * fields in declaration order.
 */
package app.policy;

import java.util.List;
import X3.j_2;
import I3.w_2;

/**
 * availableFruitHundredths：余额以百分之一为单位的整数。
 */
public final class FruitAccountSnapshot {
    public final int schemaVersion;
    public final AccountSource source;
    public final String memberId;
    public final boolean enabled;
    /**
     * Stored as an int and not converted here; nothing in this class applies it to the balance.
     */
    public final int exchangeRateMinutesPerFruit;
    /**
     * Example: 250 stands for 2.5 fruit, and 5 stands for 0.05.
     */
    public final long availableFruitHundredths;
    public final long revision;
    public final long updatedAtEpochMs;
    /**
     * The three lists are raw List types kept by reference, so their element types are not
     * enforced here and later changes made by whoever holds the same list show through this
     * snapshot.
     */
    public final List entries;
    public final List quickProjects;
    public final List recentRequestIds;

    public FruitAccountSnapshot(int schemaVersion, AccountSource source, String memberId, boolean enabled, int exchangeRateMinutesPerFruit, long availableFruitHundredths, long revision, long updatedAtEpochMs, List entries, List quickProjects, List recentRequestIds) {
        // Five references go through j_2.e with their field names; schemaVersion, enabled and the
        // numeric fields are not passed to it.
        j_2.e("source", source);
        j_2.e("memberId", memberId);
        j_2.e("entries", entries);
        j_2.e("quickProjects", quickProjects);
        j_2.e("recentRequestIds", recentRequestIds);
        this.schemaVersion = schemaVersion;
        this.source = source;
        this.memberId = memberId;
        this.enabled = enabled;
        this.exchangeRateMinutesPerFruit = exchangeRateMinutesPerFruit;
        this.availableFruitHundredths = availableFruitHundredths;
        this.revision = revision;
        this.updatedAtEpochMs = updatedAtEpochMs;
        this.entries = entries;
        this.quickProjects = quickProjects;
        this.recentRequestIds = recentRequestIds;
    }

    public FruitAccountSnapshot(AccountSource source, String memberId, boolean enabled, int exchangeRateMinutesPerFruit, long availableFruitHundredths, long revision, long updatedAtEpochMs, List entries, List quickProjects, List recentRequestIds, int mask) { // schemaVersion 取 1；mask 中置位的列表参数改用空列表。
        // Each list has its own bit: 256 selects entries, 512 quickProjects and 1024
        // recentRequestIds, and no other bit is read. With a mask of 768 (256|512), w_2.i replaces
        // entries and quickProjects and the values passed for them are never used; a mask of 0
        // keeps all three passed lists.
        this(1, source, memberId, enabled, exchangeRateMinutesPerFruit, availableFruitHundredths, revision, updatedAtEpochMs, (mask & 256) != 0 ? w_2.i : entries, (mask & 512) != 0 ? w_2.i : quickProjects, (mask & 1024) != 0 ? w_2.i : recentRequestIds);
    }

    /**
     * A changed copy: a set bit 1 of mask keeps the balance, a set bit 2 keeps the exchange rate,
     * a null list keeps that list, and the revision goes up by one with updatedAtEpochMs as the
     * new update time.
     */
    public static FruitAccountSnapshot copy(FruitAccountSnapshot account, long availableFruitHundredths, int exchangeRateMinutesPerFruit,
            long updatedAtEpochMs, List entries, List quickProjects, List recentRequestIds, int mask) {
        return new FruitAccountSnapshot(account.schemaVersion, account.source, account.memberId, account.enabled,
                (mask & 2) != 0 ? account.exchangeRateMinutesPerFruit : exchangeRateMinutesPerFruit, (mask & 1) != 0 ? account.availableFruitHundredths : availableFruitHundredths,
                account.revision + 1L, updatedAtEpochMs, entries != null ? entries : account.entries,
                quickProjects != null ? quickProjects : account.quickProjects,
                recentRequestIds != null ? recentRequestIds : account.recentRequestIds);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FruitAccountSnapshot)) return false;
        FruitAccountSnapshot that = (FruitAccountSnapshot) obj;
        // schemaVersion is compared first, so a snapshot from the secondary constructor equals one
        // from the primary constructor only if the primary one was given 1.
        if (this.schemaVersion != that.schemaVersion) return false;
        if (this.source != that.source) return false;
        if (!j_2.a(this.memberId, that.memberId)) return false;
        if (this.enabled != that.enabled) return false;
        if (this.exchangeRateMinutesPerFruit != that.exchangeRateMinutesPerFruit) return false;
        if (this.availableFruitHundredths != that.availableFruitHundredths) return false;
        if (this.revision != that.revision) return false;
        if (this.updatedAtEpochMs != that.updatedAtEpochMs) return false;
        if (!j_2.a(this.entries, that.entries)) return false;
        if (!j_2.a(this.quickProjects, that.quickProjects)) return false;
        if (!j_2.a(this.recentRequestIds, that.recentRequestIds)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = schemaVersion;
        result = 31 * result + source.hashCode();
        result = 31 * result + memberId.hashCode();
        result = 31 * result + (enabled ? 1231 : 1237);
        result = 31 * result + exchangeRateMinutesPerFruit;
        result = 31 * result + (int)(availableFruitHundredths ^ (availableFruitHundredths >>> 32));
        result = 31 * result + (int)(revision ^ (revision >>> 32));
        result = 31 * result + (int)(updatedAtEpochMs ^ (updatedAtEpochMs >>> 32));
        // Each list contributes its own hashCode, which for a java.util List depends on its
        // elements in order, so the same items in a different order give a different hash.
        result = 31 * result + entries.hashCode();
        result = 31 * result + quickProjects.hashCode();
        result = 31 * result + recentRequestIds.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FruitAccountSnapshot(schemaVersion=");
        sb.append(schemaVersion);
        sb.append(", source=");
        sb.append(source);
        sb.append(", memberId=");
        sb.append(memberId);
        sb.append(", enabled=");
        sb.append(enabled);
        sb.append(", exchangeRateMinutesPerFruit=");
        sb.append(exchangeRateMinutesPerFruit);
        sb.append(", availableFruitHundredths=");
        sb.append(availableFruitHundredths);
        sb.append(", revision=");
        sb.append(revision);
        sb.append(", updatedAtEpochMs=");
        sb.append(updatedAtEpochMs);
        sb.append(", entries=");
        sb.append(entries);
        sb.append(", quickProjects=");
        sb.append(quickProjects);
        sb.append(", recentRequestIds=");
        sb.append(recentRequestIds);
        sb.append(")");
        return sb.toString();
    }
}
