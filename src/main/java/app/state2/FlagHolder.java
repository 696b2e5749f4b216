/*
 * Keeps bit flags in an atomic integer; mergeState always returns null.
 */
package app.state2;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class FlagHolder implements FamilyState {
    public final W.a_2 flags = new W.a_2(0);

    public final boolean hasFlag(int flag) {
        return (flag & this.flags.get()) != 0;
    }

    /**
     * Retries compareAndSet until the flag's bits are ORed in. It returns at once if any bit of
     * flag is already set, so flag 0b11 with 0b01 already set adds nothing.
     */
    public final void addFlag(int flag) {
        AtomicInteger atomicInteger = this.flags;
        while (true) {
            int current = atomicInteger.get();
            if ((current & flag) != 0) {
                return;
            }
            if (atomicInteger.compareAndSet(current, current | flag)) {
                return;
            }
        }
    }

    @Override
    public ConnectivityReceiver mergeState(ConnectivityReceiver current, ConnectivityReceiver incoming, ConnectivityReceiver base) {
        return null;
    }
}
