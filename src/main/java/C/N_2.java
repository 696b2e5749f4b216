/*
 * Coroutine of the parent centre's app picker (kind 10): loads the launchable apps of the device
 * into installedApps. The loading flag stays raised while it runs and is dropped at the end; a
 * failure leaves the list as it was and raises the failure flag.
 */
package C;

import android.content.Context;

public final class N_2 extends O3.i_2 implements W3.e_2 {
    public final Context context;
    public final O.a0_2 loading;
    public final O.a0_2 failed;
    public final O.a0_2 apps;
    public final int kind;

    public N_2(Context context, O.a0_2 loading, O.a0_2 failed, O.a0_2 apps, M3.c_2 continuation, int kind) {
        super(2, continuation);
        this.context = context;
        this.loading = loading;
        this.failed = failed;
        this.apps = apps;
        this.kind = kind;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((N_2) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new N_2(context, loading, failed, apps, continuation, kind);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        try {
            apps.setValue(app.policy2.LaunchableApps.getLaunchableApps(context, java.util.Collections.emptySet()));
        } catch (RuntimeException e) {
            failed.setValue(Boolean.TRUE);
        } finally {
            loading.setValue(Boolean.FALSE);
        }
        return H3.n_2.a;
    }
}
