/*
 * Stand-in for androidx.lifecycle.LifecycleRegistry: the current state (d) moves step by step to
 * a target, and each step's event goes to the observers (real-named and minified). g(state) sets
 * the current state (setCurrentState), e(state) moves to it, c(event) handles an event.
 */
package androidx.lifecycle;

import java.util.ArrayList;

/**
 * Unlike androidx.lifecycle's LifecycleRegistry, this stub ignores enforceMainThread, and no
 * method here checks the thread. It holds the owner strongly rather than through a WeakReference,
 * and it keeps its observers after DESTROYED. Moving from INITIALIZED straight to DESTROYED does
 * not throw.
 */
public class LifecycleRegistry extends Lifecycle {
    public State d = State.INITIALIZED;
    private final LifecycleOwner owner;
    private final ArrayList<Object> observers = new ArrayList<>();
    private final ArrayList<State> observerStates = new ArrayList<>();

    public LifecycleRegistry(LifecycleOwner owner) {
        this(owner, true);
    }

    public LifecycleRegistry(LifecycleOwner owner, boolean enforceMainThread) {
        this.owner = owner;
    }

    @Override
    public void addObserver(Object observer) {
        if (observers.contains(observer)) {
            return;
        }
        observers.add(observer);
        observerStates.add(d == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        sync();
    }

    @Override
    public void removeObserver(Object observer) {
        int i = observers.indexOf(observer);
        if (i >= 0) {
            observers.remove(i);
            observerStates.remove(i);
        }
    }

    /** setCurrentState */
    public void g(State state) {
        e(state);
    }

    /** moveToState */
    public void e(State state) {
        if (d == state) {
            return;
        }
        d = state;
        ((w_2) this).d = o_2.values()[state.ordinal()];
        sync();
    }

    /** handleLifecycleEvent */
    public void c(Event event) {
        e(event.getTargetState());
    }

    /** enforceMainThreadIfNeeded(methodName): the registry is moved on the main thread only */
    public void c(String methodName) {
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            throw new IllegalStateException("Method " + methodName + " must be called on the main thread");
        }
    }

    private void sync() {
        for (int i = 0; i < observers.size(); i++) {
            Object o = observers.get(i);
            State s = observerStates.get(i);
            while (s.compareTo(d) < 0 && s != State.DESTROYED) {
                Event up = s == State.INITIALIZED ? Event.ON_CREATE : s == State.CREATED ? Event.ON_START : Event.ON_RESUME;
                s = up.getTargetState();
                observerStates.set(i, s);
                dispatch(o, up);
                if (i >= observers.size() || observers.get(i) != o) {
                    break;
                }
            }
            while (s.compareTo(d) > 0) {
                Event down = s == State.RESUMED ? Event.ON_PAUSE : s == State.STARTED ? Event.ON_STOP : Event.ON_DESTROY;
                s = down.getTargetState();
                observerStates.set(i, s);
                dispatch(o, down);
                if (i >= observers.size() || observers.get(i) != o) {
                    break;
                }
            }
        }
    }

    private void dispatch(Object observer, Event event) {
        if (observer instanceof LifecycleEventObserver) {
            ((LifecycleEventObserver) observer).onStateChanged(owner, event);
        } else if (observer instanceof s_2) {
            ((s_2) observer).d(owner, n_2.values()[event.ordinal()]);
        }
    }
}
