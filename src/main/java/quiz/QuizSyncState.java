/*
 * Records the sync status of locally held quiz data. It keeps whether local changes are pending
 * and of which ItemEditMode kind, whether a conflict was seen, the last error text and when the
 * state changed. toJson writes the same five values under their field names and stores the enum by
 * its constant name.
 */
package quiz;

import X3.j_2;
import app.text.BuilderHelpers;
import org.json.JSONObject;

public final class QuizSyncState {
    public final boolean conflict;
    public final String lastError;
    public final boolean pendingLocal;
    public final ItemEditMode pendingKind;
    public final long updatedAt;

    public QuizSyncState(boolean pendingLocal, boolean conflict, ItemEditMode pendingKind, String lastError, long updatedAt) {
        j_2.e("pendingKind", pendingKind);
        this.pendingLocal = pendingLocal;
        this.conflict = conflict;
        this.pendingKind = pendingKind;
        this.lastError = lastError;
        this.updatedAt = updatedAt;
    }

    public final JSONObject toJson() {
        try {
            // pendingKind is written with name(), so reading it back needs ItemEditMode.valueOf.
            // With org.json, putting a null lastError removes that key instead of storing a JSON
            // null.
            JSONObject jSONObjectPut = new JSONObject().put("pendingLocal", this.pendingLocal).put("conflict", this.conflict).put("pendingKind", this.pendingKind.name()).put("lastError", this.lastError).put("updatedAt", this.updatedAt);
            j_2.d("put(...)", jSONObjectPut);
            return jSONObjectPut;
        } catch (Throwable th) {
            // Any Throwable raised while building the object, checked ones included, leaves toJson
            // unchanged and without a throws clause.
            throw sneakyThrow(th);
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizSyncState)) {
            return false;
        }
        QuizSyncState quizSyncState = (QuizSyncState) obj;
        return this.pendingLocal == quizSyncState.pendingLocal && this.conflict == quizSyncState.conflict && this.pendingKind == quizSyncState.pendingKind && j_2.a(this.lastError, quizSyncState.lastError) && this.updatedAt == quizSyncState.updatedAt;
    }

    public final int hashCode() {
        int iHashCode = ((((this.pendingLocal ? 1231 : 1237) * 31) + (this.conflict ? 1231 : 1237)) * 31) + this.pendingKind.hashCode();
        long j = this.updatedAt;
        // The updatedAt term, folded like Long.hashCode, is added after the lastError step and is
        // not multiplied again.
        return BuilderHelpers.hashStep(iHashCode * 31, 31, this.lastError) + ((int) (j ^ (j >>> 32)));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("QuizSyncState(pendingLocal=");
        sb.append(this.pendingLocal);
        sb.append(", conflict=");
        sb.append(this.conflict);
        sb.append(", pendingKind=");
        sb.append(this.pendingKind);
        sb.append(", lastError=");
        sb.append(this.lastError);
        sb.append(", updatedAt=");
        return BuilderHelpers.finishWithLong(sb, this.updatedAt, ")");
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The unchecked cast lets the original exception propagate as it is. The RuntimeException
        // return type exists only so callers can write throw sneakyThrow(th) and the compiler sees
        // that branch end.
        throw (T) th;
    }
}
