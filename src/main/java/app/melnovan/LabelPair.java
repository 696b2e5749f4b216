/*
 * A pending stop-timer confirm: the request and token digest it was issued to, the policy state
 * digest at that moment, and when it expires.
 */
package app.melnovan;

public final class LabelPair {
    public final String requestId;
    public final String tokenDigest;
    public final String stateDigest;
    public final long expiresEpochMs;

    public LabelPair(String requestId, String tokenDigest, String stateDigest, long expiresEpochMs) {
        this.requestId = requestId;
        this.tokenDigest = tokenDigest;
        this.stateDigest = stateDigest;
        this.expiresEpochMs = expiresEpochMs;
    }
}
