/*
 * Session success that names a session id and whether an existing session was reused. The
 * one-argument constructor sets reused to false.
 */
package app.melnovan;

import app.checks.Checks;

public final class SessionOk {

	public final String sessionId;
	public final boolean reused;

	public SessionOk(String str) {
		this.sessionId = str;
		this.reused = false;
	}

	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof SessionOk) {
				SessionOk sessionOk = (SessionOk) obj;
				if (Checks.areEqual(this.sessionId, sessionOk.sessionId) && this.reused == sessionOk.reused) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	public final int hashCode() {
		// The fixed 1,800,000 ms lifetime has no field, but it still enters the hash and the
		// toString text, so it never tells two instances apart.
		return (this.sessionId.hashCode() * 31 + ((int) 1800000L)) * 31 + (this.reused ? 1231 : 1237);
	}

	public final String toString() {
		return "Ok(sessionId=" + this.sessionId + ", expiresInMs=1800000, reused=" + this.reused + ")";
	}

	public SessionOk(String str, boolean z) {
		this.sessionId = str;
		this.reused = z;
	}
}
