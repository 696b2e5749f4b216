/*
 * Success result for a scoped token: the scope, the token string and its epoch-millisecond expiry.
 * Equality checks the scope by reference, then the token and the expiry, and toString prints
 * Ok(scope=..., token=..., expiresAtMs=...).
 */
package app.melnovan;

import app.checks.Checks;
import app.text.BuilderHelpers;

public final class ScopedOk {

	public final Constants scope;
	public final String token;
	public final long expiresAtMs;

	public ScopedOk(Constants constants, String str, long j) {
		this.scope = constants;
		this.token = str;
		this.expiresAtMs = j;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ScopedOk)) {
			return false;
		}
		ScopedOk scopedOk = (ScopedOk) obj;
		if (this.scope != scopedOk.scope) {
			return false;
		}
		if (!Checks.areEqual(this.token, scopedOk.token)) {
			return false;
		}
		return this.expiresAtMs == scopedOk.expiresAtMs;
	}

	public final int hashCode() {
		long j = this.expiresAtMs;
		// Uses the same hash scheme as TokenRecord: the scope times 31, combined with the token,
		// plus the expiry folded to an int by XOR of its two halves.
		return BuilderHelpers.combineHash(this.scope.hashCode() * 31, 31, this.token) + ((int) (j ^ (j >>> 32)));
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder("Ok(scope=");
		sb.append(this.scope);
		sb.append(", token=");
		sb.append(this.token);
		sb.append(", expiresAtMs=");
		return BuilderHelpers.finishWithLong(sb, this.expiresAtMs, ")");
	}
}
