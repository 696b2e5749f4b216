/*
 * Tracks which cache key belongs to the current child and publishes it through keyState and
 * keyFlow. currentKey derives the key from the policy UI state and the active family user. init
 * runs once: it seeds cacheConfig and keyState with that key, then launches a SuspendBlock on a
 * fresh job.
 */
package app.policy4;

import android.content.Context;
import app.policy.DataSource;
import app.policy.GuardPhase;
import app.policy.PolicyUiState;
import app.policy.SuspendBlock;
import app.policy2.FamilyManager;
import app.policy2.UiState;

import java.util.HashMap;
import java.util.HashSet;

public abstract class CacheManager {
    public static Context appContext;
    public static L.g_2 cacheConfig;
    public static N2.p_2 currentCache;
    public static final HashMap cacheByName = new HashMap();
    public static final HashSet activeKeys = new HashSet();
    public static final k4.H_2 keyState = k4.y_2.b(NoCacheKey.INSTANCE);
    public static final k4.t_2 keyFlow = new k4.t_2(keyState);
    /**
     * Matches any single character other than ASCII letters, digits, dot, underscore and hyphen.
     */
    public static final X3.t_2 unsafeChars = new X3.t_2("[^A-Za-z0-9._-]");

    // Cache key of the current child: none unless a policy is loaded, a mode is set and no parent override is active.
    public static CacheKey currentKey() {
        PolicyUiState value = (PolicyUiState) PolicyManager.uiState.getValue();
        boolean z = value.loaded;
        DataSource dataSource = value.mode;
        GuardPhase guardPhase = value.guardState;
        Long l = value.cloudActiveMemberId;
        String str = ((UiState) FamilyManager.stateFlow.state.getValue()).activeUserId;
        X3.j_2.e("mode", dataSource);
        X3.j_2.e("guard", guardPhase);
        if (!z || dataSource == DataSource.NONE || guardPhase == GuardPhase.PARENT_OVERRIDE) {
            return NoCacheKey.INSTANCE;
        }
        // Cloud mode with member id 42 gives "cloud:42", while a null or non-positive id gives
        // "cloud:". Other modes prefix "local:" to the active user id after it passes through
        // f4.h_2.W0.
        return dataSource != DataSource.CLOUD ? new ChildCacheKey(e1.b_2.A("local:", f4.h_2.W0(str).toString())) : new ChildCacheKey("cloud:" + (l != null && l.longValue() > 0 ? l : ""));
    }

    public static void init(Context context) {
        // A second call returns here, so later contexts are ignored and the key is not re-seeded.
        if (appContext != null) {
            return;
        }
        appContext = context.getApplicationContext();
        CacheKey currentKey = currentKey();
        L.g_2 activityHolder = new L.g_2(24, false);
        activityHolder.j = currentKey;
        activityHolder.k = currentKey;
        cacheConfig = activityHolder;
        keyState.k(null, currentKey);
        i4.d_2 dispatcher = m4.n_2.a.n;
        h4.t0_2 job = h4.z_2.b();
        h4.z_2.t(h4.z_2.a(i3.r.e0(dispatcher, job)), null, new SuspendBlock(2, null, 4), 3);
    }
}
