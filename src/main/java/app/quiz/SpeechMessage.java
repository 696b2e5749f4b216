/*
 * Holds one decoded speech evaluation message: a status code and its message, the voice id,
 * whether the message is final, the projected AssessmentScores and the raw result text. It is a
 * plain value. Equality covers all six fields, and hashing treats voiceId, result and rawResult as
 * nullable while message must be non-null.
 */
package app.quiz;

import runtime.Intrinsics;

/** Result envelope of a speech evaluation message. */
public final class SpeechMessage {
    public final int code;

    public final String message;
    public final String voiceId;
    public final boolean isFinal;
    /**
     * May be null, and then it hashes as 0.
     */
    public final AssessmentScores result;
    /** Raw result text as received. */
    public final String rawResult;

    public SpeechMessage(int code, String message, String voiceId, boolean isFinal, AssessmentScores result, String rawResult) {
        this.code = code;
        this.message = message;
        this.voiceId = voiceId;
        this.isFinal = isFinal;
        this.result = result;
        this.rawResult = rawResult;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SpeechMessage)) return false;
        SpeechMessage that = (SpeechMessage) other;
        if (code != that.code) return false;
        if (!Intrinsics.areEqual(message, that.message)) return false;
        if (!Intrinsics.areEqual(voiceId, that.voiceId)) return false;
        if (isFinal != that.isFinal) return false;
        if (!Intrinsics.areEqual(result, that.result)) return false;
        if (!Intrinsics.areEqual(rawResult, that.rawResult)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = code;
        result = 31 * result + message.hashCode();
        result = 31 * result + (voiceId == null ? 0 : voiceId.hashCode());
        result = 31 * result + (isFinal ? 1231 : 1237);
        // Writes this.result to mean the field, because the local accumulator shadows it under the
        // same name.
        result = 31 * result + (this.result == null ? 0 : this.result.hashCode());
        result = 31 * result + (rawResult == null ? 0 : rawResult.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints isFinal under the key final.
        return "Message(code=" + code + ", message=" + message + ", voiceId=" + voiceId + ", final=" + isFinal + ", result=" + result + ", rawResult=" + rawResult + ")";
    }
}
