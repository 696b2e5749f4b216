/*
 * Runs background work for one HomeViewModel inside a coroutine, with kind choosing the work.
 * invoke never runs its own body: it asks k for a fresh instance with the same view model and
 * kind, then calls invokeSuspend on that instance with Unit. The bodies read a value from H.A_2
 * for the application, pair such a value with P.M_2.B(), refresh or load the wallpaper through
 * WallpaperManager, or reload the view model.
 */
package app.sync;

import H3.Pair;
import H3.Unit;
import M3.Continuation;
import O3.SuspendLambda;
import W3.Function2;
import app.wallpaper.download.WallpaperManager;
import h4.CoroutineScope;

// One class serves several coroutine bodies, chosen by kind.
public final class SuspendActionLambda extends SuspendLambda implements Function2 {
    /**
     * Selects the body; k maps any value above 7 to 8, so copies of such an instance run the
     * default body.
     */
    public final int kind;
    public final HomeViewModel viewModel;

    public SuspendActionLambda(HomeViewModel viewModel, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        CoroutineScope scope = (CoroutineScope) first;
        Continuation continuation = (Continuation) second;
        switch (kind) {
            case 0:
                // The scope argument reaches k as value but is not used there.
                return ((SuspendActionLambda) k(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SuspendActionLambda) k(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SuspendActionLambda) k(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SuspendActionLambda) k(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            case 4:
                {
                    // Kinds 4, 7 and 8 discard the result of invokeSuspend and return Unit
                    // directly; their bodies also end by returning Unit.
                    SuspendActionLambda lambda = (SuspendActionLambda) k(continuation, scope);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 5:
                return ((SuspendActionLambda) k(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((SuspendActionLambda) k(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            case 7:
                {
                    SuspendActionLambda lambda = (SuspendActionLambda) k(continuation, scope);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    SuspendActionLambda lambda = (SuspendActionLambda) k(continuation, scope);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Continuation k(Continuation continuation, Object value) {
        // Each copy repeats this instance's view model and kind but takes the given continuation,
        // so one instance can be invoked many times. A kind of 9 comes back as 8.
        switch (kind) {
            case 0:
                return new SuspendActionLambda(viewModel, continuation, 0);
            case 1:
                return new SuspendActionLambda(viewModel, continuation, 1);
            case 2:
                return new SuspendActionLambda(viewModel, continuation, 2);
            case 3:
                return new SuspendActionLambda(viewModel, continuation, 3);
            case 4:
                return new SuspendActionLambda(viewModel, continuation, 4);
            case 5:
                return new SuspendActionLambda(viewModel, continuation, 5);
            case 6:
                return new SuspendActionLambda(viewModel, continuation, 6);
            case 7:
                return new SuspendActionLambda(viewModel, continuation, 7);
            default:
                return new SuspendActionLambda(viewModel, continuation, 8);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        HomeViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                // Every body first hands result to r0.c_2.b0 before doing its work.
                r0.c_2.b0(result);
                // Kinds 0, 1, 3 and 5 share this body and return its value unchanged.
                return H.A_2.u(viewModel.getApplication());
            case 1:
                r0.c_2.b0(result);
                return H.A_2.u(viewModel.getApplication());
            case 2:
                {
                    r0.c_2.b0(result);
                    // Kind 2 returns both values together as a Pair: first the Float from H.A_2.n
                    // with true, then the Boolean from P.M_2.B().
                    Float value = H.A_2.n(viewModel.getApplication(), true);
                    Boolean flag = P.M_2.B();
                    return new Pair(value, flag);
                }
            case 3:
                r0.c_2.b0(result);
                return H.A_2.u(viewModel.getApplication());
            case 4:
                r0.c_2.b0(result);
                // Kind 4 returns Unit rather than anything from the refresh, while kind 6 returns
                // whatever the WallpaperManager load returns.
                WallpaperManager.Companion.refresh(viewModel.getApplication(), null);
                return unit;
            case 5:
                r0.c_2.b0(result);
                return H.A_2.u(viewModel.getApplication());
            case 6:
                r0.c_2.b0(result);
                return WallpaperManager.Companion.load(viewModel.getApplication(), null);
            case 7:
                r0.c_2.b0(result);
                // Kinds 7 and 8 behave the same.
                viewModel.reloadPackages();
                return unit;
            default:
                r0.c_2.b0(result);
                viewModel.reloadPackages();
                return unit;
        }
    }
}
