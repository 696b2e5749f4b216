/*
 * Stand-in for media3's ParsableByteArray under its minified name: a byte array read from
 * position b up to the limit. G resets it to new data and limit, a is the bytes left, h reads
 * bytes, I moves the position.
 */
package B1;

public final class A_2 {
    public byte[] data = new byte[0];
    public int b;
    private int limit;

    public void G(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        this.b = 0;
    }

    public int a() {
        return limit - b;
    }

    public void h(byte[] target, int offset, int length) {
        System.arraycopy(data, b, target, offset, length);
        b += length;
    }

    public void I(int position) {
        b = position;
    }
}
