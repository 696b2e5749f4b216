/*
 * Value object for a rejection that carries a single code string. Two instances are equal when
 * their codes are equal, and toString renders Rejected(code=...).
 */
package app.melnovan;

import app.checks.Checks;
import app.results.ResultUtils;
import app.text.BuilderHelpers;

public final class RejectedCode extends ResultUtils {

	public final String code;

	public RejectedCode(String str) {
		this.code = str;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof RejectedCode)) {
			return false;
		}
		return Checks.areEqual(this.code, ((RejectedCode) obj).code);
	}

	public final int hashCode() {
		return this.code.hashCode();
	}

	public final String toString() {
		return BuilderHelpers.concatThree("Rejected(code=", this.code, ")");
	}
}
