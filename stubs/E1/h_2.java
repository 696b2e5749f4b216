/*
 * Stand-in for media3's DataSource under its minified name: open a DataSpec (the number of bytes
 * it will give, -1 when unknown), read from it (-1 at its end), close it.
 */
package E1;

import java.io.IOException;

public interface h_2 {
    long open(k_2 spec) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;
}
