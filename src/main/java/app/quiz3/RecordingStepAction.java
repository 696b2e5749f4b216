/*
 * Wraps a done callback, a cancel callback and a review flag, and renders a practice step or a
 * review step when f is invoked, depending on which constructor built it.
 */
package app.quiz3;

public final class RecordingStepAction implements W3.e_2 {
    public final boolean isReview;
    public final W3.a_2 onCancel;
    public final W3.a_2 onDone;
    public final int mode;



    @Override
    public final Object f(Object p1, Object p2) {
        O.s_2 composer = (O.s_2) p1;
        // mode is set by the constructor. It is 0 when the boolean comes first and 1 when onDone
        // comes first, and neither constructor stores the trailing int.
        switch (mode) {
            case 0:
                ComponentsKt.renderPracticeStep(O.b_2.I(385), composer, onDone, onCancel, isReview);
                break;
            default:
                ComponentsKt.renderReviewStep(O.b_2.I(1), composer, onDone, onCancel, isReview);
        }
        return H3.n_2.a;
    }

    public RecordingStepAction(boolean isReview, W3.a_2 onDone, W3.a_2 onCancel, int i) {
        this.mode = 0;
        this.isReview = isReview;
        this.onDone = onDone;
        this.onCancel = onCancel;
    }

    public RecordingStepAction(W3.a_2 onDone, boolean isReview, W3.a_2 onCancel, int i) {
        this.mode = 1;
        this.onDone = onDone;
        this.isReview = isReview;
        this.onCancel = onCancel;
    }
}
