/*
 * The two states that block every unlock route while they last: a rest period running, or the
 * device busy with something else.
 */
package app.policy;

public final class ModeFlags {
    public final boolean resting;
    public final boolean busy;

    public ModeFlags(boolean resting, boolean busy) {
        this.resting = resting;
        this.busy = busy;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof ModeFlags && resting == ((ModeFlags) o).resting && busy == ((ModeFlags) o).busy);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(resting) * 31 + Boolean.hashCode(busy);
    }

    @Override
    public String toString() {
        return "ModeFlags(resting=" + resting + ", busy=" + busy + ")";
    }
}
