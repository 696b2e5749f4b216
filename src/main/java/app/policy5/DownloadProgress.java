/*
 * Immutable snapshot of one download's state, bytes received, total size and optional error.
 * toJson turns it into a JSON object and adds a clamped percentage.
 */
package app.policy5;

import org.json.JSONException;
import org.json.JSONObject;

import runtime.Intrinsics;
import app.brightness.AppUtils;
import app.text.BuilderHelpers;

/**
 * 다운로드 한 건의 진행 상황.
 *
 * @param state 상태.
 * @param bytes 받은 바이트 수.
 * @param totalBytes 전체 바이트 수; 모르면 0 이하.
 * @param error 실패했을 때의 오류; 없으면 null.
 */
public final class DownloadProgress {
    public final String state;
    public final long bytes;
    public final long totalBytes;
    public final String error;

    /**
     * The argument order is bytes, totalBytes, state, error, which differs from the field order.
     */
    public DownloadProgress(long bytes, long totalBytes, String state, String error) {
        this.state = state;
        this.bytes = bytes;
        this.totalBytes = totalBytes;
        this.error = error;
    }

    // 진행 상황을 JSON 으로 바꾼다. percent 는 0~100 으로 자른다.
    public final JSONObject toJson() throws JSONException {
        // Percent examples: 512 of 2048 bytes gives 25. 3000 of 2000 gives 150, which is clamped
        // to 100. A totalBytes of 0 or less gives 0, which also avoids dividing by zero. The
        // quotient is computed as a long and cast to int before clamping. A null error is written
        // as JSONObject.NULL so the error key is still present; org.json's put with a plain null
        // removes the key instead.
        JSONObject put = new JSONObject()
            .put("state", state)
            .put("bytes", bytes)
            .put("totalBytes", totalBytes)
            .put("percent", totalBytes > 0
                ? AppUtils.coerceInInt((int) (bytes * 100 / totalBytes), 0, 100)
                : 0)
            .put("error", error == null ? JSONObject.NULL : error);
        Intrinsics.checkNotNullExpressionValue("put(...)", put);
        return put;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DownloadProgress)) {
            return false;
        }
        DownloadProgress other = (DownloadProgress) o;
        if (!Intrinsics.areEqual(state, other.state)) {
            return false;
        }
        if (bytes != other.bytes) {
            return false;
        }
        if (totalBytes != other.totalBytes) {
            return false;
        }
        if (!Intrinsics.areEqual(error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // state.hashCode() is called directly, so state must be non-null; a null error adds 0.
        int i = state.hashCode() * 31;
        long bytes = this.bytes;
        long totalBytes = this.totalBytes;
        String error = this.error;
        return ((i + (int) (bytes ^ bytes >>> 32)) * 31 + (int) (totalBytes ^ totalBytes >>> 32)) * 31
                + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = BuilderHelpers.builderOf("Progress(state=", state, ", bytes=", bytes);
        BuilderHelpers.appendLong(builder, ", totalBytes=", totalBytes, ", error=");
        return BuilderHelpers.finish(builder, error, ")");
    }
}
