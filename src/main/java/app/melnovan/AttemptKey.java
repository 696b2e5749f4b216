/*
 * Identifies one lock command attempt: the caller's token digest, the action and the request id.
 */
package app.melnovan;

/**
 * Value key for one lock command attempt: two keys are equal only when token digest, action and
 * request id all match.
 */
public final class AttemptKey {
    public final String tokenDigest;
    public final IpcActions action;
    public final String requestId;

    public AttemptKey(String tokenDigest, IpcActions action, String requestId) {
        this.tokenDigest = tokenDigest;
        this.action = action;
        this.requestId = requestId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AttemptKey)) return false;
        AttemptKey o = (AttemptKey) other;
        return tokenDigest.equals(o.tokenDigest) && action == o.action && requestId.equals(o.requestId);
    }

    @Override
    public int hashCode() {
        // Folds the three field hashes as (digest * 31 + action) * 31 + requestId, the same fields
        // equals compares, so equal keys always hash alike; int overflow just wraps.
        return (tokenDigest.hashCode() * 31 + action.hashCode()) * 31 + requestId.hashCode();
    }
}
