/*
 * Stand-in for media3's ParsableBitArray under its minified name: reads a byte array bit by bit,
 * most significant bit first. b is the bits left, i(n) reads n bits as an int, c skips to the next
 * byte boundary.
 */
package B1;

public final class z_2 {
    public byte[] data;
    private int position;

    public int b() {
        return data.length * 8 - position;
    }

    public int i(int bits) {
        int value = 0;
        for (int n = 0; n < bits; n++, position++) {
            value = value << 1 | (data[position >> 3] >> (7 - (position & 7))) & 1;
        }
        return value;
    }

    public void c() {
        position = (position + 7) & ~7;
    }
}
