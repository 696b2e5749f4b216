/*
 * Value object for one read-aloud scoring request: the recorded audio bytes plus the reference
 * text, the recording limit and a request id.
 */
package app.quiz;

import runtime.Intrinsics;

import java.util.Arrays;

/**
 * 跟读评测请求：一段录音、参考文本、录音时长上限与 requestId。
 */
public final class ReadAloudScoreRequest {

    public final byte[] wav;

    public final String refText;

    public final int maxRecordSec;

    public final String requestId;

    /**
     * The arguments come in a different order than the fields: limit, text, id, then audio. Only
     * refText and requestId are null-checked, so wav may be null.
     */
    public ReadAloudScoreRequest(int maxRecordSec, String refText, String requestId, byte[] wav) {
        Intrinsics.checkNotNullParameter("refText", refText);
        Intrinsics.checkNotNullParameter("requestId", requestId);
        this.wav = wav;
        this.refText = refText;
        this.maxRecordSec = maxRecordSec;
        this.requestId = requestId;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReadAloudScoreRequest)) return false;
        ReadAloudScoreRequest that = (ReadAloudScoreRequest) other;
        if (!(Intrinsics.areEqual(wav, that.wav))) return false;
        if (!(Intrinsics.areEqual(refText, that.refText))) return false;
        if (maxRecordSec != that.maxRecordSec) return false;
        if (!(Intrinsics.areEqual(requestId, that.requestId))) return false;
        return true;
    }

    public int hashCode() {
        // The audio is hashed by content through Arrays.hashCode, which returns 0 for a null
        // array.
        int result = Arrays.hashCode(wav);
        result = (result * 31 + refText.hashCode()) * 31 + maxRecordSec;
        return result * 31 + requestId.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Arrays.toString prints every byte of the recording, so the string grows with the audio
        // length.
        sb.append("ReadAloudScoreRequest(wav=").append(Arrays.toString(wav));
        sb.append(", refText=").append(refText);
        sb.append(", maxRecordSec=").append(maxRecordSec);
        sb.append(", requestId=").append(requestId);
        sb.append(")");
        return sb.toString();
    }

}
