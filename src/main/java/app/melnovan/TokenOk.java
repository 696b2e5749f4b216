/*
 * Carries a freshly issued raw token and the epoch-millisecond time it stops being valid.
 * WebSessionManager.startWebSession returns one with the expiry set 30 minutes after the session
 * starts.
 */
package app.melnovan;

import app.checks.Checks;
import app.text.BuilderHelpers;

public final class TokenOk implements DrawListener {

	public final String token;
	public final long expiresAtMs;

	/**
	 * The expiry comes first and the token second, the reverse of the field order.
	 */
	public TokenOk(long j, String str) {
		this.token = str;
		this.expiresAtMs = j;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TokenOk)) {
			return false;
		}
		TokenOk tokenOk = (TokenOk) obj;
		if (!Checks.areEqual(this.token, tokenOk.token)) {
			return false;
		}
		return this.expiresAtMs == tokenOk.expiresAtMs;
	}

	public final int hashCode() {
		long j = this.expiresAtMs;
		return ((this.token.hashCode() * 31) + ((int) (j ^ (j >>> 32))));
	}

	public final String toString() {
		StringBuilder startBuilderWithLong = BuilderHelpers.startBuilderWithLong("Ok(token=", this.token, ", expiresAtMs=", this.expiresAtMs);
		startBuilderWithLong.append(")");
		return startBuilderWithLong.toString();
	}
}
