/*
 * Stand-in for media3's CacheWriter under its minified name: a() (cache) reads the DataSpec's
 * range through the caching source to its end, so the cache holds it afterwards.
 */
package F1;

import java.io.IOException;

public final class k_2 {
    public final f_2 source;
    public final E1.k_2 spec;

    public k_2(f_2 source, E1.k_2 spec) {
        this.source = source;
        this.spec = spec;
    }

    public void a() throws IOException {
        byte[] buffer = new byte[65536];
        try {
            source.open(spec);
            while (source.read(buffer, 0, buffer.length) != -1) {
                // the source keeps what it reads
            }
        } finally {
            source.close();
        }
    }
}
