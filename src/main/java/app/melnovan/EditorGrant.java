/*
 * Immutable record of one editor grant: the editor token it belongs to, the media id and kind it
 * covers, and its epoch-millisecond expiry. GrantRegistry stores these under random keys and
 * matches mediaId and kind in isGrantValid.
 */
package app.melnovan;

import app.checks.Checks;
import app.text.BuilderHelpers;

public final class EditorGrant {

	public final String editorToken;
	public final String mediaId;
	public final String kind;
	public final long expiresAtMs;

	public EditorGrant(String str, String str2, String str3, long j) {
		// Only editorToken is null-checked; mediaId and kind are stored as given.
		Checks.checkNotNullParameter("editorToken", str);
		this.editorToken = str;
		this.mediaId = str2;
		this.kind = str3;
		this.expiresAtMs = j;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof EditorGrant)) {
			return false;
		}
		EditorGrant editorGrant = (EditorGrant) obj;
		if (!Checks.areEqual(this.editorToken, editorGrant.editorToken)) {
			return false;
		}
		if (!Checks.areEqual(this.mediaId, editorGrant.mediaId)) {
			return false;
		}
		if (!Checks.areEqual(this.kind, editorGrant.kind)) {
			return false;
		}
		return this.expiresAtMs == editorGrant.expiresAtMs;
	}

	public final int hashCode() {
		long j = this.expiresAtMs;
		// Hashes the same four fields that equals compares, in the same order, so equal grants
		// share a hash.
		return ((BuilderHelpers.combineHash(BuilderHelpers.combineHash(this.editorToken.hashCode() * 31, 31, this.mediaId), 31, this.kind) + ((int) (j ^ (j >>> 32)))));
	}

	public final String toString() {
		StringBuilder startFieldsBuilder = BuilderHelpers.builderOf("Grant(editorToken=", this.editorToken, ", mediaId=", this.mediaId, ", kind=");
		startFieldsBuilder.append(this.kind);
		startFieldsBuilder.append(", expiresAtMs=");
		startFieldsBuilder.append(this.expiresAtMs);
		startFieldsBuilder.append(")");
		return startFieldsBuilder.toString();
	}
}
