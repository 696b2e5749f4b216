/*
 * Each time a is invoked, this effect body wraps the ReadAloudRecorder in a new
 * ForwardingDisposable. It passes 0 when mode is 0 and 1 for any other mode.
 */
package app.quiz3;

import app.quiz2.ReadAloudRecorder;

public final class DisposableObserverEffect implements W3.c_2 {
    public final ReadAloudRecorder repository;
    public final int mode;



    @Override
    public final Object a(Object p1) {
        O.H_2 disposableEffectScope = (O.H_2) p1;
        switch (mode) {
            case 0:
                X3.j_2.e("$this$DisposableEffect", disposableEffectScope);
                return new ForwardingDisposable(repository, 0);
            default:
                X3.j_2.e("$this$DisposableEffect", disposableEffectScope);
                return new ForwardingDisposable(repository, 1);
        }
    }

    public DisposableObserverEffect(ReadAloudRecorder repository, int mode) {

        this.mode = mode;
        this.repository = repository;
    }
}
