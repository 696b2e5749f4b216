/*
 * The success case of CaptureResult, pairing recorded audio bytes in WAV form with the recording's
 * length in milliseconds.
 */
package app.quiz;

import java.util.Arrays;

/** Captured recording as WAV bytes with its duration. */
public final class CapturedAudio implements CaptureResult {
    public final byte[] wav;

    public final long durationMs;

    public CapturedAudio(byte[] wav, long durationMs) {
        this.wav = wav;
        this.durationMs = durationMs;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CapturedAudio)) return false;
        CapturedAudio that = (CapturedAudio) other;
        if (!Arrays.equals(wav, that.wav)) return false;
        if (durationMs != that.durationMs) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the array contents with Arrays.hashCode, then folds the long duration the same
        // way Long.hashCode does.
        int result = Arrays.hashCode(wav);
        result = 31 * result + (int) (durationMs ^ (durationMs >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Arrays.toString prints every byte, so the text grows with the length of the recording.
        return "Captured(wav=" + Arrays.toString(wav) + ", durationMs=" + durationMs + ")";
    }
}
