/*
 * Rejection result that holds a code string. It is equal when the codes are equal, hashed by the
 * code alone and printed as Rejected(code=...), the same shape as RejectedCode.
 */
package app.melnovan;

import app.checks.Checks;
import app.text.BuilderHelpers;

public final class RejectedReason {

	public final String code;

	public RejectedReason(String str) {
		this.code = str;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof RejectedReason)) {
			return false;
		}
		return Checks.areEqual(this.code, ((RejectedReason) obj).code);
	}

	public final int hashCode() {
		return this.code.hashCode();
	}

	public final String toString() {
		return BuilderHelpers.concatThree("Rejected(code=", this.code, ")");
	}
}
