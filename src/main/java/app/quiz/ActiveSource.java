/*
 * Holds a pending source and a published source state exposed as sourceFlow, with every mutator
 * synchronized on INSTANCE. useDefault only arms DelayAction as the pending source. setPackage
 * consumes that pending value and publishes either an AppSource for the given package or the
 * pending source.
 */
package app.quiz;

import X3.j_2;

import k4.H_2;
import k4.t_2;
import k4.y_2;

/**
 * The current quiz source, held in memory only; the published state starts as null.
 */
public final class ActiveSource {
    public static final ActiveSource INSTANCE = new ActiveSource();
    /**
     * Volatile so that reads outside the synchronized methods see the latest value.
     */
    public static volatile DelayAction pendingSource = null;
    public static final H_2 sourceState = y_2.b(null);
    public static final t_2 sourceFlow = new t_2(sourceState);

    public final synchronized void useDefault() {
        pendingSource = DelayAction.INSTANCE;
    }

    /** Drops the pending source and resets the published one. */
    public final synchronized void clear() {
        pendingSource = null;
        sourceState.j(null);
    }

    /** Publishes the app source of the given package, or the pending source when the package is blank. */
    public final synchronized void setPackage(String str) {
        Object source = pendingSource;
        if (str != null && !f4.h_2.C0(str)) {
            source = new AppSource(str);
        }
        // The pending source is dropped even when a package wins, so a later call with no package
        // publishes nothing and leaves the current state as it was.
        pendingSource = null;
        if (source == null) {
            return;
        }
        H_2 stateFlow = sourceState;
        stateFlow.k(null, source);
    }

    /** Clear only the source it installed; a newer source must stay untouched. */
    public final synchronized void clearIf(Source source) {
        H_2 stateFlow = sourceState;
        if (!j_2.a(stateFlow.getValue(), source)) {
            return;
        }
        stateFlow.j(null);
    }
}
