/*
 * Garden APK work a screen starts from its lifecycle, run on GardenApkUpdater.scope with the
 * application context: kind 1 reads the installed and downloaded garden versions again, so coming
 * back from the installer shows the new state.
 */
package garden;

import android.content.Context;

import app.garden.GardenApkUpdater;

import kotlin.coroutines.Continuation;

public final class SwapHelpers extends coroutines.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final int kind;

    public SwapHelpers(Context context, Continuation<?> completion, int kind) {
        super(2, completion);
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SwapHelpers) create(scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Continuation k(continuations.Continuation completion, Object value) {
        return new SwapHelpers(context, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        GardenApkUpdater.INSTANCE.updateStateFromLocal(context);
        return kotlin.Unit.INSTANCE;
    }
}
