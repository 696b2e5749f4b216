/*
 * Reads and writes the little-endian fields of a WAV header: ClipPlayer checks a clip's header
 * with int16 and int32, and RecordingCoroutine writes the header of a recorded take with
 * writeString, writeInt and writeShort.
 */
package app.quiz;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public abstract class LittleEndian {
    public static int int16(int offset, byte[] data) {
        return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8;
    }

    public static int int32(int offset, byte[] data) {
        return int16(offset, data) | int16(offset + 2, data) << 16;
    }

    public static void writeShort(ByteArrayOutputStream out, int value) {
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }

    public static void writeInt(ByteArrayOutputStream out, int value) {
        writeShort(out, value & 0xFFFF);
        writeShort(out, (value >>> 16) & 0xFFFF);
    }

    /** Writes the ASCII bytes of a chunk id such as "RIFF". */
    public static void writeString(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        out.write(bytes, 0, bytes.length);
    }
}
