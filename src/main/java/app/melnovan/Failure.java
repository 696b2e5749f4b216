/*
 * Failure result with an error code and a retry delay in seconds. The one-argument constructor
 * leaves the delay at 0, and equals, hashCode and toString all use both fields.
 */
package app.melnovan;

import app.checks.Checks;
import app.text.BuilderHelpers;

public final class Failure {

	public final String code;
	public final long retryAfterSeconds;

	public Failure(String str) {
		this.code = str;
		// Because of this, new Failure("x") equals new Failure(0L, "x").
		this.retryAfterSeconds = 0L;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Failure)) {
			return false;
		}
		Failure failure = (Failure) obj;
		if (!Checks.areEqual(this.code, failure.code)) {
			return false;
		}
		return this.retryAfterSeconds == failure.retryAfterSeconds;
	}

	public final int hashCode() {
		long j = this.retryAfterSeconds;
		return ((this.code.hashCode() * 31) + ((int) (j ^ (j >>> 32))));
	}

	public final String toString() {
		StringBuilder startBuilderWithLong = BuilderHelpers.startBuilderWithLong("Failed(code=", this.code, ", retryAfterSeconds=", this.retryAfterSeconds);
		startBuilderWithLong.append(")");
		return startBuilderWithLong.toString();
	}

	public Failure(long j, String str) {
		this.code = str;
		this.retryAfterSeconds = j;
	}
}
