/*
 * Each time a is invoked, this effect body builds a new ResumeObserver over the context, recording
 * state and permission state. It registers that observer on lifecycleOwner and returns an A0.a0_2
 * holding the same owner and observer. mode selects the observer variant (0 or 1) and the int
 * stored in the result (17 or 18).
 */
package app.quiz3;

import android.content.Context;

public final class LifecycleObserverEffect implements W3.c_2 {
    public final Context context;
    public final O.a0_2 permissionState;
    public final androidx.lifecycle.w_2 lifecycleOwner;
    public final O.a0_2 recordingState;
    public final int mode;



    @Override
    public final Object a(Object p1) {
        O.H_2 disposableEffectScope = (O.H_2) p1;
        switch (mode) {
            case 0:
                X3.j_2.e("$this$DisposableEffect", disposableEffectScope);
                ResumeObserver resumeObserver = new ResumeObserver(context, recordingState, permissionState, 0);
                androidx.lifecycle.w_2 lifecycle = lifecycleOwner;
                lifecycle.a(resumeObserver);
                // The returned object carries the exact lifecycle and observer registered just
                // above. Because a fresh observer is made on every call, each result pairs with
                // its own registration.
                return new A0.a0_2(lifecycle, 17, resumeObserver);
            default:
                X3.j_2.e("$this$DisposableEffect", disposableEffectScope);
                ResumeObserver resumeObserver2 = new ResumeObserver(context, recordingState, permissionState, 1);
                androidx.lifecycle.w_2 lifecycle2 = lifecycleOwner;
                lifecycle2.a(resumeObserver2);
                return new A0.a0_2(lifecycle2, 18, resumeObserver2);
        }
    }

    public LifecycleObserverEffect(androidx.lifecycle.w_2 lifecycleOwner, Context context, O.a0_2 recordingState, O.a0_2 permissionState, int mode) {

        this.mode = mode;
        this.lifecycleOwner = lifecycleOwner;
        this.context = context;
        this.recordingState = recordingState;
        this.permissionState = permissionState;
    }
}
