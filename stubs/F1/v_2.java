/*
 * Stand-in for media3's SimpleCache under its minified name: cached byte ranges ("spans") of
 * resources, one folder per cache key under the cache dir, one file per span named by its start
 * position, and the key's metadata (content length "exo_len") in a properties file beside them.
 * h(key) is the content length kept for the key (null when none), i(position, key, length) is
 * isCached, c(key, mutations) applies metadata mutations.
 */
package F1;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public final class v_2 {
    public final File dir;

    public v_2(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    private File keyDir(String key) {
        return new File(dir, URLEncoder.encode(key, StandardCharsets.UTF_8));
    }

    private synchronized Properties metadata(String key) {
        Properties properties = new Properties();
        File file = new File(keyDir(key), "metadata");
        if (file.isFile()) {
            try (FileInputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException ignored) {
                // unreadable metadata counts as none
            }
        }
        return properties;
    }

    /** getContentMetadata(key) as the content length, or null. */
    public Long h(String key) {
        String length = metadata(key).getProperty("exo_len");
        return length != null ? Long.valueOf(length) : null;
    }

    /** applyContentMetadataMutations */
    public synchronized void c(String key, h_2 mutations) {
        Properties properties = metadata(key);
        for (Map.Entry<String, Long> value : mutations.values.entrySet()) {
            properties.setProperty(value.getKey(), String.valueOf(value.getValue()));
        }
        File folder = keyDir(key);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "metadata"))) {
            properties.store(out, null);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The key's spans by start position. */
    public synchronized TreeMap<Long, File> spans(String key) {
        TreeMap<Long, File> spans = new TreeMap<>();
        File[] files = keyDir(key).listFiles((d, name) -> name.endsWith(".span"));
        if (files != null) {
            for (File file : files) {
                spans.put(Long.parseLong(file.getName().substring(0, file.getName().length() - 5)), file);
            }
        }
        return spans;
    }

    /** isCached(key, position, length): every byte of the range lies in a span. */
    public synchronized boolean i(long position, String key, long length) {
        long end = position + length;
        long at = position;
        for (Map.Entry<Long, File> span : spans(key).entrySet()) {
            long start = span.getKey();
            long stop = start + span.getValue().length();
            if (start <= at && stop > at) {
                at = stop;
            }
            if (at >= end) {
                return true;
            }
        }
        return length <= 0;
    }

    /** The span that holds position, or null. */
    public synchronized File spanAt(String key, long position) {
        Map.Entry<Long, File> span = spans(key).floorEntry(position);
        return span != null && span.getKey() + span.getValue().length() > position ? span.getValue() : null;
    }

    /** A new file for the bytes written from position (to be committed). */
    public File startFile(String key, long position) {
        File folder = keyDir(key);
        folder.mkdirs();
        return new File(folder, position + ".part");
    }

    /** Keeps the written file as the span from position (replacing a shorter one there). */
    public synchronized void commit(String key, long position, File written) {
        File span = new File(keyDir(key), position + ".span");
        if (written.length() == 0 || (span.isFile() && span.length() >= written.length())) {
            written.delete();
            return;
        }
        written.renameTo(span);
    }
}
