/*
 * Stand-in for media3's FileDataSource under its minified name: reads a local file (the DataSpec's file uri) from its position.
 */
package E1;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class r implements h_2 {
    private RandomAccessFile file;
    private long left;

    public r(boolean isNetwork) {
    }

    @Override
    public long open(k_2 spec) throws IOException {
        file = new RandomAccessFile(spec.uri.getPath(), "r");
        file.seek(spec.position);
        left = spec.length >= 0 ? spec.length : file.length() - spec.position;
        return left;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (left == 0) {
            return -1;
        }
        int read = file.read(buffer, offset, (int) Math.min(length, left));
        if (read > 0) {
            left -= read;
        }
        return read;
    }

    @Override
    public void close() throws IOException {
        if (file != null) {
            file.close();
            file = null;
        }
    }
}
