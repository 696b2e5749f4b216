/*
 * Stand-in for Compose's SnapshotKt under its minified name: c is the global lock, j the global
 * snapshot, b the current snapshot of this thread (v reads it), h the global write observers;
 * a()/f advance the global snapshot (the stand-in keeps no versions, so they only count), h(..)
 * makes a transparent snapshot and l merges two read observers.
 */
package Y;

import java.util.ArrayList;
import java.util.List;

public final class n_2 {
    public static final Object c = new Object();
    public static final b_2 j = new b_2();
    public static final Current b = new Current();
    public static List h = new ArrayList();
    public static final Object a = new Object();
    public static int advanced;

    public static final class Current {
        public Object v() {
            f_2 snapshot = f_2.current.get();
            return snapshot != null ? snapshot : j;
        }
    }

    public static void a() {
        synchronized (c) {
            advanced++;
        }
    }

    public static void f(Object block) {
        a();
    }

    public static f_2 h(f_2 parent, W3.c_2 readObserver, boolean ownsParent) {
        return new B_2(parent, readObserver);
    }

    public static W3.c_2 l(W3.c_2 observer, W3.c_2 parentObserver, boolean mergeReadObserver) {
        if (observer == null || parentObserver == null || observer == parentObserver) {
            return observer != null ? observer : parentObserver;
        }
        return new W3.c_2() {
            @Override
            public Object a(Object value) {
                observer.a(value);
                return parentObserver.a(value);
            }
        };
    }
}
