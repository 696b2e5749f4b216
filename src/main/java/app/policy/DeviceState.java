/*
 * One snapshot of the device as the parent centre shows it: which engine rules it (dataSource),
 * whether a session runs (state), whether a parent override holds it, and for the link flow
 * whether a remote policy is linked and the code shown for linking. getSource and getActiveState
 * return the same fields as dataSource and state.
 */
package app.policy;

import java.util.Objects;

public final class DeviceState {
    public final DataSource dataSource;
    public final ActiveState state;
    public final OverrideSource override;
    public final boolean remoteLinked;
    public final String linkCode;

    public DeviceState(DataSource dataSource, ActiveState state, OverrideSource override, boolean remoteLinked,
            String linkCode) {
        this.dataSource = dataSource;
        this.state = state;
        this.override = override;
        this.remoteLinked = remoteLinked;
        this.linkCode = linkCode;
    }

    public final DataSource getSource() {
        return dataSource;
    }

    public final ActiveState getActiveState() {
        return state;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DeviceState)) {
            return false;
        }
        DeviceState other = (DeviceState) o;
        return dataSource == other.dataSource && state == other.state && override == other.override
                && remoteLinked == other.remoteLinked && Objects.equals(linkCode, other.linkCode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(dataSource, state, override, remoteLinked, linkCode);
    }
}
