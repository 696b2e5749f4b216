/*
 * Update state: the update ended without installing, for reason.
 */
package app.wallpaper.download;

public final class Failed extends AppKind {
    public final FailureReason reason;

    public Failed(FailureReason reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object obj) {
        // Two Failed values are equal when they carry the same FailureReason constant. Comparing
        // with == is enough because each enum constant is a single instance, and hashCode follows
        // the same reason.
        return obj instanceof Failed && ((Failed) obj).reason == reason;
    }

    @Override
    public int hashCode() {
        return reason.hashCode();
    }

    @Override
    public String toString() {
        return "Failed(reason=" + reason + ")";
    }
}
