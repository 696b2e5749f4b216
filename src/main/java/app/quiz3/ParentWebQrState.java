/*
 * Pairs a quiz QR value with a result status for the parent web page. status is passed to
 * Intrinsics.e at construction, while qr is stored as given.
 */
package app.quiz3;

import X3.Intrinsics;
import remote.ResultInfo;

public final class ParentWebQrState {

public final QuizQr qr;

public final ResultInfo status;

    public ParentWebQrState(QuizQr qr, ResultInfo status) {
        Intrinsics.e("status", status);
        this.qr = qr;
        this.status = status;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) return true;
            if (!(other instanceof ParentWebQrState)) return false;
            ParentWebQrState parentWebQrState = (ParentWebQrState) other;
            return Intrinsics.a(this.qr, parentWebQrState.qr) && Intrinsics.a(this.status, parentWebQrState.status);
    }

    @Override
    public final int hashCode() {
        // The status hash plus 31 times the qr hash, combining the same two fields that equals
        // compares.
        return this.status.hashCode() + ((this.qr == null ? 0 : this.qr.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "ParentWebQrState(qr=" + this.qr + ", status=" + this.status + ")";
    }
}
