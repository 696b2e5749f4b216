/*
 * Narrows a byte range toward the position that holds a target time. prepareSeek must set pending
 * before search reads it. Each search step probes at the next position, passes input to reader.d
 * and, from the result type, raises the floor, lowers the ceiling or finishes. Results come back
 * through seekTo: 0 means the input is already in place, and 1 means the caller must seek to
 * holder.a and call search again. Pending is kept on that path, so the next call resumes with the
 * same bounds.
 */
package app.media;

import B1.b_2;
import V1.e_2;
import V1.f_2;
import V1.g_2;
import V1.h_2;
import V1.i_2;
import V1.p_2;
import V1.s_2;

public final class SeekSearcher {
    public final i_2 reader;
    public f_2 pending;
    public final int opCode;
    public final e_2 index;

    public SeekSearcher(g_2 sink, i_2 reader, long durationUs, long floorTime, long ceilingTime, long floorPosition, long ceilingPosition, int opCode) {
        this.reader = reader;
        this.opCode = opCode;
        this.index = new e_2(sink, durationUs, floorTime, ceilingTime, floorPosition, ceilingPosition);
    }

    /**
     * Search state is rebuilt only when none exists or its target differs. A repeated call for the
     * same timeUs therefore keeps the bounds that search has already narrowed.
     */
    public final void prepareSeek(long timeUs) {
        f_2 pendingSeek = this.pending;
        if (pendingSeek == null || pendingSeek.a != timeUs) {
            e_2 searchIndex = this.index;
            this.pending = new f_2(timeUs, searchIndex.a.d(timeUs), searchIndex.c, searchIndex.d, searchIndex.e, searchIndex.f);
        }
    }

    /**
     * Reads four bytes from offset, most significant first, so bytes 00 00 01 02 give 258. offset
     * + 3 must lie inside buffer.
     */
    public static int readBigEndianInt(int offset, byte[] buffer) {
        return (buffer[offset + 3] & 0xFF) | ((buffer[offset] & 0xFF) << 24) | ((buffer[offset + 1] & 0xFF) << 16) | ((buffer[offset + 2] & 0xFF) << 8);
    }

    /**
     * The position is stored in holder.a only when the input is elsewhere, and the 1 tells the
     * caller to move there.
     */
    public static int seekTo(p_2 input, long position, s_2 holder) {
        if (position == input.getPosition()) {
            return 0;
        }
        holder.a = position;
        return 1;
    }

    public final int search(p_2 input, s_2 holder) {
        long nextPosition;
        i_2 searcher;
        while (true) {
            f_2 params = this.pending;
            b_2.k(params);
            long floorPosition = params.f;
            long ceilingPosition = params.g;
            nextPosition = params.h;
            long range = ceilingPosition - floorPosition;
            int minRange = this.opCode;
            searcher = this.reader;
            // Once floor and ceiling are at most opCode bytes apart, narrowing stops and the
            // search settles on the floor position. Pending is cleared, so a new target needs
            // prepareSeek again.
            if (range <= minRange) {
                this.pending = null;
                searcher.k();
                return seekTo(input, floorPosition, holder);
            }
            long skipBytes = nextPosition - input.getPosition();
            // only skip forward, and by at most 256 KiB
            if (skipBytes < 0 || skipBytes > 262144) {
                return seekTo(input, nextPosition, holder);
            }
            // The cast to int holds because skipBytes was just bounded to 262144.
            input.h((int) skipBytes);
            input.g();
            h_2 result = searcher.d(input, params.b);
            int resultType = result.a;
            long timestamp = result.b;
            long position = result.c;
            // -2 moves the floor and -1 moves the ceiling to the returned timestamp and position,
            // and params.h is then recomputed from the new bounds for the next loop. 0 ends at the
            // returned position, and -3 leaves the loop and ends at the current nextPosition.
            if (resultType != -3) {
                if (resultType != -2) {
                    if (resultType != -1) {
                        if (resultType != 0) {
                            throw new IllegalStateException("Invalid case");
                        }
                        // A small forward gap is skipped in place, so seekTo can return 0 without
                        // a seek. A larger or backward gap makes the caller seek instead.
                        long remaining = position - input.getPosition();
                        if (remaining >= 0 && remaining <= 262144) {
                            input.h((int) remaining);
                        }
                        this.pending = null;
                        searcher.k();
                        return seekTo(input, position, holder);
                    } else {
                        params.e = timestamp;
                        params.g = position;
                        params.h = f_2.a(params.b, params.d, timestamp, params.f, position, params.c);
                    }
                } else {
                    long floorTime = params.d = timestamp;
                    params.f = position;
                    params.h = f_2.a(params.b, floorTime, params.e, position, params.g, params.c);
                }
            } else {
                break;
            }
        }
        this.pending = null;
        searcher.k();
        return seekTo(input, nextPosition, holder);
    }
}
