/*
 * Collects one unit of bytes behind a three-byte prefix. verify starts filling when its value
 * equals type and restarts length at 3, which keeps the prefix. write then appends byte ranges,
 * and trim ends the unit by dropping count trailing bytes and setting completed. reset clears both
 * flags but leaves length and the bytes as they are.
 */
package app.media;

import B1.b_2;
import H1.g0_2;

import java.util.Arrays;

public final class ChunkBuffer {
    public int type;
    public boolean completed;
    public int length;
    public boolean filling;
    // a byte[] buffer, or the value given to the second constructor
    public Object buffer;

    public ChunkBuffer(int type) {
        this.type = type;
        byte[] initial = new byte[131];
        this.buffer = initial;
        // the first three bytes hold the 0x000001 prefix
        initial[2] = 1;
    }

    public void write(byte[] data, int offset, int limit) {
        if (!this.filling) {
            return;
        }
        int count = limit - offset;
        byte[] current = (byte[]) this.buffer;
        // The array grows to twice the size needed. With length 3, a 131-byte array and 200 new
        // bytes, 203 bytes are needed, so the copy is 406 long and later small writes rarely copy
        // again.
        if (current.length < this.length + count) {
            this.buffer = Arrays.copyOf(current, (count + this.length) * 2);
        }
        System.arraycopy(data, offset, (byte[]) this.buffer, this.length, count);
        this.length += count;
    }

    public boolean trim(int count) {
        if (!this.filling) {
            return false;
        }
        this.length -= count;
        this.filling = false;
        this.completed = true;
        return true;
    }

    public void advance(int value) {
        this.filling |= value > 0;
        this.type += value;
    }

    public void reset() {
        this.filling = false;
        this.completed = false;
    }

    public void verify(int value) {
        b_2.j(!this.filling);
        this.filling = value == this.type;
        if (this.filling) {
            this.length = 3;
            this.completed = false;
        }
    }

    public ChunkBuffer(g0_2 source) {
        this.buffer = source;
    }
}
