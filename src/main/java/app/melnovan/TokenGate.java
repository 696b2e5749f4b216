/*
 * Decides whether a request belongs to the current web-host token session. All methods share one
 * WebSessionManager, and every read or change of it holds that object's monitor. currentAccess
 * refreshes the session and reports a snapshot or Unavailable. touch keeps a matching session
 * alive and ends it on idle or age limits, while revoke and revokeToken end it always or only for
 * a matching digest.
 */
package app.melnovan;

import app.errors.IllegalBranchException;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

/**
 * 웹HOST 토큰 세션 게이트. 이 클래스는 순수하게 "현재 웹HOST 토큰 세션이냐"만 판정한다.
 */
public abstract class TokenGate {

    /**
     * The one session store shared by all callers. Every method synchronizes on it.
     */
    public static final WebSessionManager store = new WebSessionManager();

    /** 현재 접근 허가 수준. */
    public static DrawListener currentAccess() throws IOException, NoSuchAlgorithmException {
        WebSessionManager s = store;
        DrawListener access;
        synchronized (s) {
            s.expireIfStale();
            // expireIfStale runs before the state is read. Ordinal 0 (IDLE) starts a web session, 1
            // returns Unavailable, and any other ordinal throws IllegalBranchException.
            int ordinal = s.state.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new IllegalBranchException(0);
                }
                access = DrawListener.Unavailable.INSTANCE;
            } else {
                access = s.startWebSession();
            }
        }
        return access;
    }

    /**
     * 토큰 다이제스트가 현재 웹 세션과 맞으면 활동 시각을 갱신한다. 마지막 활동 후 20초,
     * 시작 후 30분을 넘기면 세션을 끝낸다.
     */
    public static ForceLock touch(String tokenDigestHex) {
        WebSessionManager s = store;
        ForceLock result;
        synchronized (s) {
            if (s.state == SessionState.WEB) {
                // A digest mismatch returns Inactive and leaves the session as it is.
                if (!TokenUtils.constantTimeEquals(s.token, tokenDigestHex)) {
                    return ForceLock.Inactive.INSTANCE;
                }
                long now = ((Number) s.clock.invoke()).longValue();
                // The session stays alive only if the last activity was under 20 seconds ago and
                // the start under 30 minutes ago. For example, started at 0, last seen at
                // 1,690,000 and touched at 1,700,000, it returns 100,000 ms remaining and sets
                // lastSeen. Failing either limit clears the session and returns Expired.
                if (now - s.lastActiveMs < 20000L) {
                    long startedAt = s.startedAtMs;
                    if (now - startedAt < 1800000L) {
                        s.lastActiveMs = now;
                        long remainingMillis = startedAt + 1800000L - now;
                        return new ForceLock.UrlFetcher(remainingMillis < 0L ? 0L : remainingMillis);
                    }
                }
                s.reset();
                return ForceLock.Expired.INSTANCE;
            }
            result = ForceLock.Inactive.INSTANCE;
        }
        return result;
    }

    /** 웹 세션이면 무조건 끝낸다. */
    public static void revoke(String reason) {
        WebSessionManager s = store;
        synchronized (s) {
            if (s.state == SessionState.WEB) {
                s.reset();
            }
        }
    }

    /** 토큰 다이제스트가 현재 웹 세션과 맞을 때만 세션을 끝낸다. */
    public static void revokeToken(String tokenDigestHex) {
        WebSessionManager s = store;
        synchronized (s) {
            if (s.state == SessionState.WEB) {
                if (TokenUtils.constantTimeEquals(s.token, tokenDigestHex)) {
                    s.reset();
                }
            }
        }
    }

    /** Starts a web session under a token digest kept from earlier, replacing any running one. */
    public static void saveToken(String tokenDigestHex) {
        WebSessionManager s = store;
        synchronized (s) {
            long now = ((Number) s.clock.invoke()).longValue();
            s.state = SessionState.WEB;
            s.token = tokenDigestHex;
            s.startedAtMs = now;
            s.lastActiveMs = now;
        }
    }
}
