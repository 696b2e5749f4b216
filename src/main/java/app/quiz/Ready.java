/*
 * Pairs a Progress snapshot with the List batch that goes with it, as an immutable value. Equality
 * and hashing cover both fields, so two instances built from equal parts behave the same as map
 * keys.
 */
package app.quiz;

import X3.j_2;
import java.util.List;

public final class Ready {
    public final Progress progress;
    public final List batch;
    public Ready(Progress progress, List batch) {
        // batch is passed to j_2.e with its name before any field is set.
        j_2.e("batch", batch);
        this.progress = progress;
        this.batch = batch;
    }
    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Ready)) return false;
        Ready other = (Ready) o;
        if (!j_2.a(progress, other.progress)) return false;
        if (!j_2.a(batch, other.batch)) return false;
        return true;
    }
    @Override public final int hashCode() {
        int h1 = progress.hashCode();
        h1 = h1 * 31 + batch.hashCode();
        return h1;
    }
    @Override public final String toString() {
        return "Ready(progress=" + progress + ", batch=" + batch + ")";
    }
}
