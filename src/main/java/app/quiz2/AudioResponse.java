/*
 * Value type for a status code and a byte body, whose hash and printed form depend on the array's
 * contents.
 */
package app.quiz2;

import java.util.Arrays;

import app.core.Formats;
import X3.Intrinsics;

public final class AudioResponse {
    public final int status;
    public final byte[] bytes;

    public AudioResponse(int i, byte[] bArr) {
        this.status = i;
        this.bytes = bArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioResponse)) {
            return false;
        }
        AudioResponse audioResponse = (AudioResponse) obj;
        if (this.status != audioResponse.status) {
            return false;
        }
        return Intrinsics.a(this.bytes, audioResponse.bytes);
    }

    @Override
    public final int hashCode() {
        // Status 200 with bytes {1} hashes to (31*1 + 1) + 200*31 = 32 + 6200 = 6232.
        return Arrays.hashCode(this.bytes) + (this.status * 31);
    }

    @Override
    public final String toString() {
        // Every byte is printed, so a large body produces a very long string.
        String arrays = Arrays.toString(this.bytes);
        return Formats.joinWithInt("AudioResponse(status=", this.status, ", bytes=", arrays, ")");
    }
}
