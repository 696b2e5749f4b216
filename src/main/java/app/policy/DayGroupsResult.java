/*
 * Result of reading a member's day groups: whether they were valid, and the groups sorted by their
 * first day (empty when invalid).
 */
package app.policy;

import java.util.List;

public final class DayGroupsResult {
    public final boolean valid;
    public final List groups;

    public DayGroupsResult(boolean valid, List groups) {
        this.valid = valid;
        this.groups = groups;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof DayGroupsResult && valid == ((DayGroupsResult) o).valid
                && groups.equals(((DayGroupsResult) o).groups));
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(valid) * 31 + groups.hashCode();
    }

    @Override
    public String toString() {
        return "DayGroupsResult(valid=" + valid + ", groups=" + groups + ")";
    }
}
