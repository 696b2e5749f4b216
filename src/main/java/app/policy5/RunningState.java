/*
 * BacklightReader state that wraps the progress of a running transfer. Equality and hashing
 * delegate wholly to that Progress, so its state must be non-null for hashing.
 */
package app.policy5;

import app.flow.BacklightReader;

public final class RunningState extends BacklightReader {
    public final Progress progress;

    public RunningState(Progress progress) {
        super(0);
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RunningState)) {
            return false;
        }
        RunningState runningState = (RunningState) other;
        if (!X3.j_2.a(this.progress, runningState.progress)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.progress.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("Running(progress=");
        sb2.append(this.progress);
        sb2.append(")");
        return sb2.toString();
    }
}
