/*
 * OperationResult for a failure that carries only an error code. Equality and hashCode use the
 * code alone, and toString gives Failed(code=...), unlike Failure, which also holds a retry delay.
 */
package app.melnovan;

import app.checks.Checks;
import app.text.BuilderHelpers;

public final class FailedResult implements OperationResult {

	public final String code;

	public FailedResult(String str) {
		this.code = str;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof FailedResult)) {
			return false;
		}
		return Checks.areEqual(this.code, ((FailedResult) obj).code);
	}

	public final int hashCode() {
		return this.code.hashCode();
	}

	public final String toString() {
		return BuilderHelpers.concatThree("Failed(code=", this.code, ")");
	}
}
