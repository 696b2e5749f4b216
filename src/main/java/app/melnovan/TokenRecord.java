/*
 * Stored entry behind a scoped token in TokenStore: the scope it was issued for, the SHA-256 hex
 * digest of the editor token it is bound to, and its epoch-millisecond expiry. TokenStore.evaluate
 * drops records at or past their expiry, then compares the scope by reference and the digest in
 * constant time.
 */
package app.melnovan;

import app.checks.Checks;
import app.text.BuilderHelpers;

public final class TokenRecord {

	public final Constants scope;
	public final String editorDigest;
	public final long expiresAtMs;

	public TokenRecord(Constants constants, String str, long j) {
		// Only editorDigest is null-checked; scope is stored as given.
		Checks.checkNotNullParameter("editorDigest", str);
		this.scope = constants;
		this.editorDigest = str;
		this.expiresAtMs = j;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TokenRecord)) {
			return false;
		}
		TokenRecord tokenRecord = (TokenRecord) obj;
		if (this.scope != tokenRecord.scope) {
			return false;
		}
		if (!Checks.areEqual(this.editorDigest, tokenRecord.editorDigest)) {
			return false;
		}
		return this.expiresAtMs == tokenRecord.expiresAtMs;
	}

	public final int hashCode() {
		long j = this.expiresAtMs;
		return BuilderHelpers.combineHash(this.scope.hashCode() * 31, 31, this.editorDigest) + ((int) (j ^ (j >>> 32)));
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder("TokenRecord(scope=");
		sb.append(this.scope);
		sb.append(", editorDigest=");
		sb.append(this.editorDigest);
		sb.append(", expiresAtMs=");
		return BuilderHelpers.finishWithLong(sb, this.expiresAtMs, ")");
	}
}
