/*
 * Runs one observer callback chosen by kind: kind 0 calls observer.a(), any other kind calls
 * observer.onCancel(), and both return H3.n_2.a.
 */
package app.background;

public final class DragStopOrCancelForwarder implements W3.a_2 {
    public final int kind;
    public final B0 observer;

    public DragStopOrCancelForwarder(B0 observer, int kind) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 0:
                observer.a();
                break;
            default:
                observer.onCancel();
                break;
        }
        return H3.n_2.a;
    }
}
