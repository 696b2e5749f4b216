/*
 * Immutable value holding a device-control entitlement: the tier and its label, active and
 * lifetime flags, an end date, remaining minutes with display text, a message, and the time it was
 * fetched. Beyond the constructor it defines only value semantics: equals compares all ten fields,
 * hashCode folds them in declaration order, and toString prints each one.
 */
package app.policy;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * Hosted device-control entitlement.
 */
public final class HostedEntitlement {

    public final boolean deviceControl;

    @NonNull
    public final String tier;

    @NonNull
    public final String tierLabel;

    public final boolean active;

    public final boolean lifetime;

    public final long endDateMillis;

    public final long remainingMinutes;

    @NonNull
    public final String remainingText;

    @NonNull
    public final String message;

    public final long fetchedAtEpochMs;

    public HostedEntitlement(
            final boolean inputDeviceControl,
            @NonNull final String inputTier,
            @NonNull final String inputTierLabel,
            final boolean inputActive,
            final boolean inputLifetime,
            final long inputEndDateMillis,
            final long inputRemainingMinutes,
            @NonNull final String inputRemainingText,
            @NonNull final String inputMessage,
            final long inputFetchedAtEpochMs
    ) {
        this.deviceControl = inputDeviceControl;
        this.tier = inputTier;
        this.tierLabel = inputTierLabel;
        this.active = inputActive;
        this.lifetime = inputLifetime;
        this.endDateMillis = inputEndDateMillis;
        this.remainingMinutes = inputRemainingMinutes;
        this.remainingText = inputRemainingText;
        this.message = inputMessage;
        this.fetchedAtEpochMs = inputFetchedAtEpochMs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HostedEntitlement)) return false;
        final HostedEntitlement other = (HostedEntitlement) o;
        if (deviceControl != other.deviceControl) return false;
        // The strings are marked @NonNull but compared with Objects.equals, so equals accepts
        // null; hashCode calls each string's hashCode and therefore requires them non-null.
        if (!Objects.equals(tier, other.tier)) return false;
        if (!Objects.equals(tierLabel, other.tierLabel)) return false;
        if (active != other.active) return false;
        if (lifetime != other.lifetime) return false;
        if (endDateMillis != other.endDateMillis) return false;
        if (remainingMinutes != other.remainingMinutes) return false;
        if (!Objects.equals(remainingText, other.remainingText)) return false;
        if (!Objects.equals(message, other.message)) return false;
        return fetchedAtEpochMs == other.fetchedAtEpochMs;
    }

    @Override
    public final int hashCode() {
        // Each boolean adds 1231 or 1237, as Boolean.hashCode does, and every step multiplies by
        // 31, so reordering fields changes every hash.
        int result = deviceControl ? 1231 : 1237;
        result = result * 31 + tier.hashCode();
        result = result * 31 + tierLabel.hashCode();
        result = result * 31 + (active ? 1231 : 1237);
        result = result * 31 + (lifetime ? 1231 : 1237);
        // Longs fold as (int)(v ^ (v >>> 32)), the same as Long.hashCode; for v = 1L << 32 this
        // gives 1.
        result = result * 31 + (int) (endDateMillis ^ (endDateMillis >>> 32));
        result = result * 31 + (int) (remainingMinutes ^ (remainingMinutes >>> 32));
        result = result * 31 + remainingText.hashCode();
        result = result * 31 + message.hashCode();
        return result * 31 + (int) (fetchedAtEpochMs ^ (fetchedAtEpochMs >>> 32));
    }

    @Override
    public final String toString() {
        return "HostedEntitlement(deviceControl=" + deviceControl + ", tier=" + tier + ", tierLabel=" + tierLabel
                + ", active=" + active + ", lifetime=" + lifetime + ", endDateMillis=" + endDateMillis
                + ", remainingMinutes=" + remainingMinutes + ", remainingText=" + remainingText + ", message="
                + message + ", fetchedAtEpochMs=" + fetchedAtEpochMs + ")";
    }

}
