/*
 * Decides whether the parent web interface may work against local policy data, and manages the web
 * session's token state. currentStatus and isLocalReady both call getWebHost first, which throws
 * IllegalStateException until install has set host. They then read the loaded flag and
 * remote binding from the PolicyManager and TvPolicy stores, along with PolicyManager.dataSource.
 * The synchronized instance methods share the static hashedKey and TokenStore, so clearing,
 * storing and saving are serialized on the receiver.
 */
package app.melnovan;

import app.policy.DataSource;
import app.policy.PolicyUiState;
import app.policy.TvPolicy;
import app.policy4.PolicyManager;

import app.melnovan.TokenStore;
import app.bridge.CommandBridge;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

public final class ParentWebAccess {
    /**
     * Shared by all instances; both clearSession and saveHashedKey reset it to null.
     */
    public static String hashedKey;
    public static final ParentWebAccess INSTANCE = new ParentWebAccess();
    public static final TokenStore store = new TokenStore(9);
    /** The installed web host; null until install. */
    public static volatile CommandBridge host;

    public static void install(CommandBridge webHost) {
        host = webHost;
    }

    public static AccessGate currentStatus() {
        // Called only for its check, so nothing is read when no host is installed.
        getWebHost();
        DataSource ds = PolicyManager.dataSource;
        boolean localReady = isLocalReady();

        String reason;
        // Reasons are tried in a fixed order and the first true condition wins: an unloaded policy
        // store reports NOT_READY even if the TV policy is also remote-bound.
        if (localReady) {
            reason = "OK";
        } else if (!((PolicyUiState) PolicyManager.uiState.getValue()).loaded) {
            reason = "NOT_READY";
        } else if (((PolicyUiState) TvPolicy.INSTANCE.getUiState().getValue()).bound) {
            reason = "REMOTE_BOUND";
        } else if (PolicyManager.dataSource == DataSource.CLOUD) {
            reason = "REMOTE_MODE";
        } else if (PolicyManager.dataSource == DataSource.NONE) {
            reason = "LOCAL_MODE_REQUIRED";
        } else {
            reason = "REMOTE_BOUND";
        }

        // Every reason other than OK and NOT_READY collapses to WEB_LOCAL_ONLY, so REMOTE_MODE and
        // LOCAL_MODE_REQUIRED yield the same state.
        ReadinessState state;
        if (localReady) state = ReadinessState.READY;
        else if (reason.equals("NOT_READY")) state = ReadinessState.NOT_READY;
        else state = ReadinessState.WEB_LOCAL_ONLY;

        return new AccessGate(state, ds, reason, localReady, localReady);
    }

    public static CommandBridge getWebHost() {
        CommandBridge host = ParentWebAccess.host;
        if (host == null) throw new IllegalStateException("WebHost is not installed; call ParentWebAccess.install first");
        return host;
    }

    public static boolean isLocalReady() {
        getWebHost();
        // All three must hold (store loaded, data source LOCAL, TV policy not remote-bound); if
        // any one fails, the result is false.
        if (((PolicyUiState) PolicyManager.uiState.getValue()).loaded
                && PolicyManager.dataSource == DataSource.LOCAL) {
            if (!((PolicyUiState) TvPolicy.INSTANCE.getUiState().getValue()).bound) {
                return true;
            }
        }
        return false;
    }

    public final synchronized void clearSession(String token) {
        TokenGate.revokeToken(token);
        hashedKey = null;
        TokenStore.INSTANCE.clear();
        synchronized (store) {
            store.issued.clear();
        }
    }

    /**
     * loadedExists takes precedence: when true, the token goes straight in through add and
     * hasStoredToken is ignored; when both are false, nothing is stored.
     */
    public final synchronized void storeValue(String token, boolean loadedExists, boolean hasStoredToken) {
        if (loadedExists) {
            store.add(token);
        } else if (hasStoredToken) {
            TokenStore.addDefault(store, token);
        }
    }

    public final synchronized void saveHashedKey(String token) throws IOException, NoSuchAlgorithmException {
        // A null token or one not matching TOKEN_PATTERN returns silently, so the caller gets no
        // signal that nothing was saved.
        if (token == null || !TokenUtils.TOKEN_PATTERN.matches(token)) {
            return;
        }
        // Only the SHA-256 hex digest of the token reaches TokenGate.saveToken, not the raw token.
        TokenGate.saveToken(TokenUtils.sha256Hex(token));
        hashedKey = null;
    }
}
