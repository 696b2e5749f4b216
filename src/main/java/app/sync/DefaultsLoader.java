/*
 * Produces a pair of policy flags for a four-argument function. i casts its inputs, then builds a
 * new instance with arity 4 and runs p directly. p reads PolicyManager on every call and returns
 * an H3.g_2 holding the restricted result and whether the policy is locked down now.
 */
package app.sync;

import app.policy.PolicyUiState;
import app.policy4.PolicyManager;

public final class DefaultsLoader extends O3.i_2 implements W3.g_2 {
    /**
     * The getClass calls throw if the first or second argument is null, and the casts throw on
     * wrong types; p does not read the PolicyUiState.
     */
    @Override
    public final Object i(Object first, Object second, Object third, Object fourth) {
        ((Boolean) first).getClass();
        ((Boolean) second).getClass();
        PolicyUiState policyUiState = (PolicyUiState) third;
        M3.c_2 continuation = (M3.c_2) fourth;
        return new DefaultsLoader(4, continuation).p(H3.n_2.a);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        PolicyManager policyManager = PolicyManager.INSTANCE;
        // The launch check is called with an empty string (an app no rule lists); the pair's
        // second element is isLockedDown.
        Boolean restricted = !PolicyManager.checkLaunch("");
        return new H3.g_2(restricted, PolicyManager.isLockedDown());
    }

    public DefaultsLoader(int i, M3.c_2 continuation) {
        super(i, continuation);
    }
}
