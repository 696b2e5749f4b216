/*
 * Stand-in for media3's CacheDataSource under its minified name: a DataSpec whose bytes the
 * cache holds in one span is read from that span's file (through cacheRead); any other is read
 * from upstream, and what is read is written into the cache through the sink.
 */
package F1;

import android.net.Uri;

import java.io.File;
import java.io.IOException;

public final class f_2 implements E1.h_2 {
    public final v_2 cache;
    public final E1.h_2 upstream;
    public final E1.h_2 cacheRead;
    public final d_2 sink;
    private E1.h_2 current;
    private boolean writing;

    public f_2(v_2 cache, E1.h_2 upstream, E1.h_2 cacheRead, d_2 sink, int flags) {
        this.cache = cache;
        this.upstream = upstream;
        this.cacheRead = cacheRead;
        this.sink = sink;
    }

    @Override
    public long open(E1.k_2 spec) throws IOException {
        File span = cache.spanAt(spec.key, spec.position);
        long start = span != null ? Long.parseLong(span.getName().substring(0, span.getName().length() - 5)) : 0L;
        if (span != null && (spec.length < 0 ? false : start + span.length() >= spec.position + spec.length)) {
            current = cacheRead;
            writing = false;
            return cacheRead.open(new E1.k_2(Uri.fromFile(span), 0L, 1, null, null, spec.position - start, spec.length, spec.key, 0));
        }
        current = upstream;
        long length = upstream.open(spec);
        writing = sink != null;
        if (writing) {
            sink.open(spec);
        }
        return length;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = current.read(buffer, offset, length);
        if (read > 0 && writing) {
            sink.write(buffer, offset, read);
        }
        return read;
    }

    @Override
    public void close() throws IOException {
        try {
            if (current != null) {
                current.close();
            }
        } finally {
            current = null;
            if (writing) {
                writing = false;
                sink.close();
            }
        }
    }
}
