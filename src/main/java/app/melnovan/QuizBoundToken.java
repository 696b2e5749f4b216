/*
 * Success result for a quiz-bound editor token: the token and its epoch-millisecond expiry. The
 * quiz-bound flag is fixed at true, so only the token and the expiry decide equality.
 */
package app.melnovan;

import app.text.BuilderHelpers;

public final class QuizBoundToken {

	public final String editorToken;
	public final long expiresAtMs;

	public QuizBoundToken(long j, String str) {
		// The constructor takes the expiry first and the token second.
		this.editorToken = str;
		this.expiresAtMs = j;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof QuizBoundToken) {
			QuizBoundToken quizBoundToken = (QuizBoundToken) obj;
			if (this.editorToken.equals(quizBoundToken.editorToken) && this.expiresAtMs == quizBoundToken.expiresAtMs) {
				return true;
			}
		}
		return false;
	}

	public final int hashCode() {
		long j = this.expiresAtMs;
		// 1231 is the hash of the always-true quizBound flag.
		return ((this.editorToken.hashCode() * 31) + ((int) (j ^ (j >>> 32)))) * 31 + 1231;
	}

	public final String toString() {
		StringBuilder startBuilderWithLong = BuilderHelpers.startBuilderWithLong("Ok(editorToken=", this.editorToken, ", expiresAtMs=", this.expiresAtMs);
		// The flag is printed as a literal; no field holds it.
		startBuilderWithLong.append(", quizBound=true)");
		return startBuilderWithLong.toString();
	}
}
