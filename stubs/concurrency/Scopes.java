/*
 * Stand-in for kotlinx.coroutines.SupervisorKt under an invented name: supervisorJob() is
 * SupervisorJob().
 */
package concurrency;

public final class Scopes {
    /** CoroutineScope(context) */
    public static scopes.ContextScope createScope(kotlin.coroutines.CoroutineContext context) {
        return new scopes.ContextScope(h4.z_2.a(context).getCoroutineContext());
    }

    public static SupervisorJob supervisorJob() {
        return new SupervisorJob(kotlinx.coroutines.SupervisorKt.SupervisorJob(null));
    }
}
