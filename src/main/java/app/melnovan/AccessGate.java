/*
 * Immutable value that combines a ReadinessState, a DataSource mode, a reason string and two
 * flags, one for web availability and one for requiring quiz admin. Only mode is null-checked at
 * construction. Equality compares status and mode by reference and the rest by value.
 */
package app.melnovan;

import app.checks.Checks;
import app.policy.DataSource;
import app.text.BuilderHelpers;

public final class AccessGate {

	public final ReadinessState status;
	public final DataSource mode;
	public final String reason;
	public final boolean webAvailable;
	public final boolean quizAdminRequired;

	public AccessGate(ReadinessState readinessState, DataSource dataSource, String str, boolean z, boolean z2) {
		Checks.checkNotNullParameter("mode", dataSource);
		this.status = readinessState;
		this.mode = dataSource;
		this.reason = str;
		this.webAvailable = z;
		this.quizAdminRequired = z2;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof AccessGate)) {
			return false;
		}
		AccessGate accessGate = (AccessGate) obj;
		if (this.status != accessGate.status) {
			return false;
		}
		if (this.mode != accessGate.mode) {
			return false;
		}
		if (!Checks.areEqual(this.reason, accessGate.reason)) {
			return false;
		}
		if (this.webAvailable != accessGate.webAvailable) {
			return false;
		}
		return this.quizAdminRequired == accessGate.quizAdminRequired;
	}

	public final int hashCode() {
		// Each boolean flag adds 1231 for true and 1237 for false, the values Boolean.hashCode
		// uses, so the hash matches a plain field-by-field combine.
		return (BuilderHelpers.combineHash(((this.status == null ? 0 : this.status.hashCode()) * 31 + this.mode.hashCode()) * 31, 31, this.reason) + (this.webAvailable ? 1231 : 1237)) * 31 + (this.quizAdminRequired ? 1231 : 1237);
	}

	public final String toString() {
		return "Gate(status=" + this.status + ", mode=" + this.mode + ", reason=" + this.reason + ", webAvailable=" + this.webAvailable + ", quizAdminRequired=" + this.quizAdminRequired + ")";
	}
}
