/*
 * Stand-in for androidx.lifecycle.Lifecycle: its State and Event, observers of both the real-named
 * (LifecycleEventObserver) and the minified (s_2) kind.
 */
package androidx.lifecycle;

/**
 * Unlike androidx.lifecycle's Lifecycle, observers are plain Objects and there is no
 * getCurrentState; the state is the inherited field d.
 */
public abstract class Lifecycle extends w_2 {
    public enum State {
        DESTROYED,
        INITIALIZED,
        CREATED,
        STARTED,
        RESUMED;
    }

    public enum Event {
        ON_CREATE,
        ON_START,
        ON_RESUME,
        ON_PAUSE,
        ON_STOP,
        ON_DESTROY,
        ON_ANY;

        public State getTargetState() {
            switch (this) {
                case ON_CREATE:
                case ON_STOP:
                    return State.CREATED;
                case ON_START:
                case ON_PAUSE:
                    return State.STARTED;
                case ON_RESUME:
                    return State.RESUMED;
                case ON_DESTROY:
                    return State.DESTROYED;
                default:
                    throw new IllegalArgumentException(this + " has no target state");
            }
        }
    }

    public abstract void addObserver(Object observer);

    public abstract void removeObserver(Object observer);

    @Override
    public void a(Object observer) {
        addObserver(observer);
    }

    @Override
    public void b(Object observer) {
        removeObserver(observer);
    }
}
