/*
 * The BatchState variant that wraps the AnswerResult of a completed answer; equality, hashing and
 * text come from that result.
 */
package app.quiz2;

public final class Finished implements BatchState {
    public final AnswerResult result;

    public Finished(AnswerResult result) {
        this.result = result;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Finished)) {
            return false;
        }
        Finished that = (Finished) other;
        if (!X3.j_2.a(this.result, that.result)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Calls hashCode on result directly, so a Finished holding a null result throws here even
        // though equals can handle it.
        return this.result.hashCode();
    }

    @Override // java.lang.Object
    public final java.lang.String toString() {
        return "Finished(result=" + this.result + ")";
    }
}
