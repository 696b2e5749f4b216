/*
 * Immutable value grouping the guard phase with optional override, study and force-lock leases and
 * the screen-off evidence. The no-argument constructor gives an enforcing snapshot with no leases,
 * and copy replaces only the force lock and screen-off fields, always keeping the phase, override
 * and study.
 */
package app.policy;

import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * The guard phase together with its override, study, force-lock and screen-off state.
 */
public final class GuardSnapshot {
    public final GuardPhase phase;

    @Nullable
    public final OverrideLease override;

    @Nullable
    public final StudyLease study;

    @Nullable
    public final ForceLockLease forceLock;

    public final ScreenOffEvidence screenOff;

    public GuardSnapshot(GuardPhase phase, @Nullable OverrideLease override, @Nullable StudyLease study, @Nullable ForceLockLease forceLock, ScreenOffEvidence screenOff) {
        this.phase = phase;
        this.override = override;
        this.study = study;
        this.forceLock = forceLock;
        this.screenOff = screenOff;
    }

    public GuardSnapshot() {
        // Default is ENFORCING with no leases; screen-off evidence is built from 0L, 0L and a new
        // BootStamp.
        this(GuardPhase.ENFORCING, null, null, null, new ScreenOffEvidence(0L, 0L, new BootStamp()));
    }

    /** Copies {@code snapshot}; bit 8 of {@code mask} keeps its force lock, bit 16 its screen-off evidence. */
    public static GuardSnapshot copy(GuardSnapshot snapshot, @Nullable ForceLockLease forceLock, ScreenOffEvidence screenOff, int mask) {
        // A set bit ignores the matching argument: mask 8 keeps the old force lock but takes the
        // new screenOff, mask 0x18 returns an equal copy, and mask 0 takes both arguments.
        final ForceLockLease newForceLock = (mask & 8) != 0 ? snapshot.forceLock : forceLock;
        final ScreenOffEvidence newScreenOff = (mask & 0x10) != 0 ? snapshot.screenOff : screenOff;
        return new GuardSnapshot(snapshot.phase, snapshot.override, snapshot.study, newForceLock, newScreenOff);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GuardSnapshot)) return false;
        final GuardSnapshot other = (GuardSnapshot) o;
        if (phase != other.phase) return false;
        if (!Objects.equals(override, other.override)) return false;
        if (!Objects.equals(study, other.study)) return false;
        if (!Objects.equals(forceLock, other.forceLock)) return false;
        return Objects.equals(screenOff, other.screenOff);
    }

    @Override
    public final int hashCode() {
        // Null leases hash as 0, but phase and screenOff are dereferenced, so both must be
        // non-null.
        int result = phase.hashCode() * 31;
        result = (result + (override == null ? 0 : override.hashCode())) * 31;
        result = (result + (study == null ? 0 : study.hashCode())) * 31;
        result = (result + (forceLock != null ? forceLock.hashCode() : 0)) * 31;
        return screenOff.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "GuardSnapshot(phase=" + phase + ", override=" + override + ", study=" + study + ", forceLock="
                + forceLock + ", screenOff=" + screenOff + ")";
    }
}
