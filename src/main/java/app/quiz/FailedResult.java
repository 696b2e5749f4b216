/*
 * The failure case of CaptureResult, naming the RecordError that stopped the capture; two results
 * are equal when their kinds match.
 */
package app.quiz;

/** Recording failed with the given kind. */
public final class FailedResult implements CaptureResult {
    public final RecordError kind;

    public FailedResult(RecordError kind) {
        this.kind = kind;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FailedResult)) return false;
        FailedResult that = (FailedResult) other;
        if (kind != that.kind) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Requires a non-null kind.
        return kind.hashCode();
    }

    @Override
    public String toString() {
        return "Failed(kind=" + kind + ")";
    }
}
