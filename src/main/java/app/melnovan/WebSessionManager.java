/*
 * Tracks one web session at a time. startWebSession takes a raw token from tokenSource, stores its
 * digest in token, stamps the start and last-activity times from clock, and returns the raw token
 * with a 30-minute expiry. expireIfStale and reset put the manager back to IDLE and clear the
 * token and both times.
 */
package app.melnovan;

import app.garden.funcs.Producer;
import app.policy.ValueProvider;
import app.tasks.TokenFunctionReference;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

public final class WebSessionManager {

	public final W3.a_2 clock;
	public final Producer tokenSource;
	public SessionState state;
	public String token;
	public long lastActiveMs;
	public long startedAtMs;

	public WebSessionManager() {
		ValueProvider valueProvider = new ValueProvider(9);
		TokenFunctionReference tokenFunctionReference = new TokenFunctionReference(0, TokenUtils.INSTANCE, TokenUtils.class, "randomToken", "randomToken()Ljava/lang/String;", 0, 0, 1);
		this.clock = valueProvider;
		this.tokenSource = tokenFunctionReference;
		this.state = SessionState.IDLE;
	}

	// Ends the web session after 20 s without activity or 30 min in total.
	public final void expireIfStale() {
		if (this.state == SessionState.WEB) {
			long longValue = ((Number) this.clock.invoke()).longValue();
			// Example: a session started and last active at 1,000 ms, checked at 21,000 ms, gives
			// 20,000 ≥ 20,000, so the session resets.
			if (longValue - this.lastActiveMs >= 20000 || longValue - this.startedAtMs >= 1800000) {
				reset();
			}
		}
	}

	public final void reset() {
		this.state = SessionState.IDLE;
		this.token = null;
		this.startedAtMs = 0;
		this.lastActiveMs = 0;
	}

	public final TokenOk startWebSession() throws IOException, NoSuchAlgorithmException {
		String str = (String) this.tokenSource.invoke();
		this.state = SessionState.WEB;
		TokenUtils tokenUtils = TokenUtils.INSTANCE;
		// Only the hash of the token is kept.
		this.token = TokenUtils.sha256Hex(str);
		long longValue = ((Number) this.clock.invoke()).longValue();
		this.startedAtMs = longValue;
		this.lastActiveMs = longValue;
		// The returned expiry matches the 30-minute cap in expireIfStale, and the caller gets the
		// raw token, never the stored digest.
		return new TokenOk(longValue + 1800000, str);
	}
}
