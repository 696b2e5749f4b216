/*
 * Pairs a loaded GuardSnapshot with the SnapshotSource it came from; two loads are equal only when
 * both snapshot and source match.
 */
package app.policy;

import java.util.Objects;

/**
 * A loaded guard snapshot and where it came from.
 */
public final class GuardStateLoad {
    public final GuardSnapshot snapshot;

    public final SnapshotSource source;

    public GuardStateLoad(GuardSnapshot snapshot, SnapshotSource source) {
        this.snapshot = snapshot;
        this.source = source;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GuardStateLoad)) return false;
        final GuardStateLoad other = (GuardStateLoad) o;
        if (!Objects.equals(snapshot, other.snapshot)) return false;
        return source == other.source;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced here, so neither may be null.
        return source.hashCode() + snapshot.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "GuardStateLoad(snapshot=" + snapshot + ", source=" + source + ")";
    }

}
