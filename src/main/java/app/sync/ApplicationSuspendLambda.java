/*
 * Gathers device information for one Application inside a coroutine, with kind choosing what is
 * read. As in SuspendActionLambda, invoke builds a fresh copy through k with the same application
 * and kind, runs that copy's invokeSuspend with Unit and returns its result for every kind. Kinds
 * 0 and 4 return SystemInfo's overview, kinds 1 and 5 the value of H.A_2.n with true, and kinds 2
 * and 6 the warnings list. Kind 3 returns network state, device status and warnings together.
 */
package app.sync;

import H3.Triple;
import H3.Unit;
import M3.Continuation;
import O3.SuspendLambda;
import W3.Function2;
import X3.Intrinsics;
import android.app.Application;
import app.diagnostics.DeviceStatus;
import app.diagnostics.NetworkState;
import app.diagnostics.SystemInfo;
import h4.CoroutineScope;
import java.util.ArrayList;

// One class serves several coroutine bodies, chosen by kind.
public final class ApplicationSuspendLambda extends SuspendLambda implements Function2 {
    /**
     * Kinds above 5 behave as 6, since k rebuilds them with 6 and 6 takes the default body.
     */
    public final int kind;
    public final Application application;

    public ApplicationSuspendLambda(Application application, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.application = application;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        CoroutineScope scope = (CoroutineScope) first;
        Continuation continuation = (Continuation) second;
        switch (kind) {
            case 0:
                // Unlike SuspendActionLambda, every kind returns the body's result to the caller.
                return ((ApplicationSuspendLambda) k(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ApplicationSuspendLambda) k(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ApplicationSuspendLambda) k(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ApplicationSuspendLambda) k(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ApplicationSuspendLambda) k(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((ApplicationSuspendLambda) k(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ApplicationSuspendLambda) k(continuation, scope)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation k(Continuation continuation, Object value) {
        // The value argument, the scope from invoke, is ignored; only application and kind carry
        // over to the copy.
        switch (kind) {
            case 0:
                return new ApplicationSuspendLambda(application, continuation, 0);
            case 1:
                return new ApplicationSuspendLambda(application, continuation, 1);
            case 2:
                return new ApplicationSuspendLambda(application, continuation, 2);
            case 3:
                return new ApplicationSuspendLambda(application, continuation, 3);
            case 4:
                return new ApplicationSuspendLambda(application, continuation, 4);
            case 5:
                return new ApplicationSuspendLambda(application, continuation, 5);
            default:
                return new ApplicationSuspendLambda(application, continuation, 6);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Application application = this.application;
        switch (kind) {
            case 0:
                {
                    // Each body first passes result to r0.c_2.b0, then makes its SystemInfo or
                    // H.A_2 reads in sequence.
                    r0.c_2.b0(result);
                    int revision = SystemInfo.revision;
                    return SystemInfo.getOverview(application);
                }
            case 1:
                r0.c_2.b0(result);
                // Kinds 1 and 5 share this body.
                Intrinsics.e("context", application);
                return H.A_2.n(application, true);
            case 2:
                {
                    r0.c_2.b0(result);
                    int revision = SystemInfo.revision;
                    return SystemInfo.getWarnings(application);
                }
            case 3:
                {
                    r0.c_2.b0(result);
                    int revision = SystemInfo.revision;
                    // The three reads run one after another in this order, and the Triple keeps
                    // that order: network state first, device status second and warnings third, so
                    // callers must take them by position.
                    NetworkState networkState = SystemInfo.getNetworkState(application);
                    DeviceStatus deviceStatus = SystemInfo.getDeviceStatus(application);
                    ArrayList list = SystemInfo.getWarnings(application);
                    return new Triple(networkState, deviceStatus, list);
                }
            case 4:
                {
                    r0.c_2.b0(result);
                    int revision = SystemInfo.revision;
                    return SystemInfo.getOverview(application);
                }
            case 5:
                r0.c_2.b0(result);
                Intrinsics.e("context", application);
                return H.A_2.n(application, true);
            default:
                {
                    r0.c_2.b0(result);
                    int revision = SystemInfo.revision;
                    return SystemInfo.getWarnings(application);
                }
        }
    }
}
