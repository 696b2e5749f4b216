/*
 * The device and lock state that the parent centre reads. stateFlow gives the engine in charge
 * (PolicyManager.dataSource), whether a session runs and whether a parent override holds the
 * device; lockFlow reads true while no parent PIN guards the centre, so it opens without one.
 * Both are recomputed from the policy engine each time they are asked for, and a StateFlow emits
 * only when the value differs.
 */
package app.lock;

import app.policy.ActiveState;
import app.policy.DeviceState;
import app.policy.OverrideSource;
import app.policy2.LocalActiveSession;
import app.policy2.LocalPolicy;
import app.policy4.PolicyManager;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LockManager {
    public static final LockManager INSTANCE = new LockManager();
    private static final MutableStateFlow<DeviceState> state = StateFlowKt.MutableStateFlow(current());
    private static final MutableStateFlow<Boolean> lock = StateFlowKt.MutableStateFlow(!app.policy.PolicyStore.hasLocalPin());

    private LockManager() {
    }

    public static MutableStateFlow<DeviceState> stateFlow() {
        state.setValue(current());
        return state;
    }

    public static MutableStateFlow<Boolean> lockFlow() {
        lock.setValue(!app.policy.PolicyStore.hasLocalPin());
        return lock;
    }

    private static DeviceState current() {
        LocalActiveSession session = LocalPolicy.session;
        ActiveState active = session == null ? ActiveState.IDLE
                : session.isPaused() ? ActiveState.PENDING : ActiveState.ACTIVE;
        OverrideSource override = LocalPolicy.guardSnapshot != null && LocalPolicy.guardSnapshot.override != null
                ? OverrideSource.PARENT_OVERRIDE : OverrideSource.NONE;
        return new DeviceState(PolicyManager.dataSource, active, override, false, null);
    }
}
