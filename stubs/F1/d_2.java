/*
 * Stand-in for media3's CacheDataSink under its minified name: writes the bytes read for a
 * DataSpec into a new span of its key in the cache, kept when the sink closes.
 */
package F1;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class d_2 {
    public final v_2 cache;
    private E1.k_2 spec;
    private File file;
    private FileOutputStream out;

    public d_2(v_2 cache) {
        this.cache = cache;
    }

    public void open(E1.k_2 spec) throws IOException {
        this.spec = spec;
        file = cache.startFile(spec.key, spec.position);
        out = new FileOutputStream(file);
    }

    public void write(byte[] buffer, int offset, int length) throws IOException {
        out.write(buffer, offset, length);
    }

    public void close() throws IOException {
        if (out != null) {
            out.close();
            out = null;
            cache.commit(spec.key, spec.position, file);
        }
    }
}
