/*
 * The BatchState variant for a finished batch, carrying the ExtraPracticeOffer that goes with it;
 * equality, hashing and text all come from the offer.
 */
package app.quiz2;

public final class BatchDone implements BatchState {
    public final ExtraPracticeOffer offer;

    public BatchDone(ExtraPracticeOffer offer) {
        this.offer = offer;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BatchDone)) {
            return false;
        }
        BatchDone that = (BatchDone) other;
        if (!X3.j_2.a(this.offer, that.offer)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Calls hashCode on offer directly, so a BatchDone holding a null offer throws here even
        // though equals can compare it.
        return this.offer.hashCode();
    }

    @Override // java.lang.Object
    public final java.lang.String toString() {
        return "BatchDone(offer=" + this.offer + ")";
    }
}
