/*
 * Holds per-stream reading state: a byte buffer, three time fields that start unset, and flags for
 * the header, end of stream and a seen sentinel. writeHeader loads J_2.b into the buffer and marks
 * the header written. parseScr extracts a pack-header clock reference from a buffer, leaving the
 * buffer's read position where it was.
 */
package app.media;

import B1.A_2;
import B1.G_2;
import B1.J_2;
import V1.p_2;

public final class PacketReader {
    public final int type;
    public final A_2 buffer;
    public boolean headerWritten;
    public boolean endOfStream;
    public boolean sentinelSeen;
    public final G_2 timer;
    public long startTimeUs;
    public long endTimeUs;
    public long lastTimeUs;

    /**
     * Both branches run the same steps, so type has no effect on what is written here.
     */
    public final void writeHeader(p_2 input) {
        switch (this.type) {
            case 0:
                byte[] resetData = J_2.b;
                A_2 packet = this.buffer;
                packet.G(resetData.length, resetData);
                this.headerWritten = true;
                input.g();
                break;
            default:
                byte[] defaultData = J_2.b;
                A_2 defaultPacket = this.buffer;
                defaultPacket.G(defaultData.length, defaultData);
                this.headerWritten = true;
                input.g();
                break;
        }
    }

    public static int readBigEndianInt(int offset, byte[] buffer) {
        return (buffer[offset + 3] & 0xFF) | ((buffer[offset] & 0xFF) << 24) | ((buffer[offset + 1] & 0xFF) << 16) | ((buffer[offset + 2] & 0xFF) << 8);
    }

    // Reads the clock reference of a pack header without moving the read position.
    public static long parseScr(A_2 source) {
        // The position is restored right after the copy. A rejected header therefore leaves source
        // where it was, as does the early return for fewer than 9 bytes.
        int savedPosition = source.b;
        if (source.a() < 9) {
            return -9223372036854775807L;
        }
        byte[] header = new byte[9];
        source.h(header, 0, 9);
        source.I(savedPosition);
        byte byte0 = header[0];
        // Each check tests fixed marker bits, and any mismatch returns the same unset value as too
        // little data. Here byte0 & 196 must equal 68, which means its top two bits are 01 and bit
        // 2 is set.
        if ((byte0 & 196) != 68) {
            return -9223372036854775807L;
        }
        byte byte2 = header[2];
        if ((byte2 & 4) != 4) {
            return -9223372036854775807L;
        }
        byte byte4 = header[4];
        if ((byte4 & 4) != 4) {
            return -9223372036854775807L;
        }
        if ((header[5] & 1) != 1) {
            return -9223372036854775807L;
        }
        if ((header[8] & 3) != 3) {
            return -9223372036854775807L;
        }
        // The 33-bit result joins the fields between the marker bits. byte0 bits 5..3 become bits
        // 32..30 and its bits 1..0 become 29..28. byte1 gives 27..20, byte2 bits 7..3 give 19..15
        // and its bits 1..0 give 14..13, byte3 gives 12..5, and byte4 bits 7..3 give 4..0.
        return (((long) ((header[1] & 255) << 20)) | ((((long) byte0) & 3) << 28) | (((((long) byte0) & 56) >> 3) << 30) | (((long) (header[3] & 255)) << 5)) | (((((long) byte2) & 248) >> 3) << 15) | ((((long) byte2) & 3) << 13) | ((((long) byte4) & 248) >> 3);
    }

    public PacketReader(int type) {
        this.type = type;
        this.timer = new G_2(0L);
        // -9223372036854775807L is Long.MIN_VALUE + 1. parseScr returns the same value when there
        // is no clock reference, so all three times start unset.
        this.startTimeUs = -9223372036854775807L;
        this.endTimeUs = -9223372036854775807L;
        this.lastTimeUs = -9223372036854775807L;
        this.buffer = new A_2();
    }
}
