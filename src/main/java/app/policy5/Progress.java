/*
 * Immutable snapshot of a transfer's state, bytes done, total bytes and optional error. toJson
 * turns it into a JSON object that also carries a derived percent. Equality and hashing use all
 * four fields.
 */
package app.policy5;

import org.json.JSONException;
import org.json.JSONObject;

import app.text.BuilderHelpers;
import app.brightness.AppUtils;

public final class Progress {
    public final long bytes;
    public final String error;
    public final String state;
    public final long totalBytes;

    public Progress(long bytes, long totalBytes, String state, String error) {
        this.state = state;
        this.bytes = bytes;
        this.totalBytes = totalBytes;
        this.error = error;
    }

    public final JSONObject toJson() throws JSONException {
        long j = this.totalBytes;
        // Percent is computed in long arithmetic and only cast after dividing, then bounded by
        // coerceInInt to 0..100. For example, 512 of 2048 bytes gives 51200 / 2048 = 25. A
        // totalBytes of 0 or less skips the division and reports 0, so an unknown size never
        // divides by zero.
        JSONObject object = new JSONObject().put("state", this.state).put("bytes", this.bytes).put("totalBytes", j).put("percent", j > 0 ? AppUtils.coerceInInt((int) ((this.bytes * 100) / j), 0, 100) : 0);
        Object obj = this.error;
        if (obj == null) {
            // org.json drops a key whose value is Java null, so JSONObject.NULL is used to keep
            // "error" present as a JSON null.
            obj = JSONObject.NULL;
        }
        JSONObject result = object.put("error", obj);
        X3.j_2.d("put(...)", result);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Progress)) {
            return false;
        }
        Progress progress = (Progress) other;
        if (!X3.j_2.a(this.state, progress.state)) {
            return false;
        }
        if (this.bytes != progress.bytes) {
            return false;
        }
        if (this.totalBytes != progress.totalBytes) {
            return false;
        }
        if (!X3.j_2.a(this.error, progress.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // state is dereferenced here, so a Progress with a null state throws on hashCode. A null
        // error adds 0.
        int hashCode = this.state.hashCode() * 31;
        long j = this.bytes;
        long j2 = this.totalBytes;
        int i = (((hashCode + ((int) (j ^ (j >>> 32)))) * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31;
        String str = this.error;
        return i + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = BuilderHelpers.newBuilderWithLong("Progress(state=", this.state, ", bytes=", this.bytes);
        sb.append(", totalBytes=");
        sb.append(this.totalBytes);
        sb.append(", error=");
        return BuilderHelpers.finish(sb, this.error, ")");
    }
}
