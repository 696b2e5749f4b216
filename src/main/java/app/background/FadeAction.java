/*
 * Where the aerial films' bytes come from (the data source factory of the film cache,
 * DeviceAdminController.getFadeAction): each source it makes reads a DataSpec's range over HTTP(S)
 * with a Range request, following redirects, 15 s to connect and 30 s to read.
 */
package app.background;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class FadeAction {
    /**
     * One shared factory; each createDataSource call makes a new source with its own connection
     * and stream fields.
     */
    public static final FadeAction INSTANCE = new FadeAction();

    private FadeAction() {
    }

    public E1.h_2 createDataSource() {
        return new E1.h_2() {
            // open sets connection and in and close clears them, so read works only between open
            // and close.
            private HttpURLConnection connection;
            private InputStream in;

            @Override
            public long open(E1.k_2 spec) throws IOException {
                connection = (HttpURLConnection) new URL(spec.uri.toString()).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                connection.setInstanceFollowRedirects(true);
                if (spec.headers != null) {
                    for (Map.Entry<String, String> header : spec.headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                // A range is sent only when it narrows the request: position 100 with length 50
                // sends bytes=100-149, and with unknown length (negative) bytes=100-; position 0
                // with unknown length asks for the whole file.
                if (spec.position > 0 || spec.length >= 0) {
                    connection.setRequestProperty("Range", "bytes=" + spec.position + "-"
                            + (spec.length >= 0 ? String.valueOf(spec.position + spec.length - 1) : ""));
                }
                int code = connection.getResponseCode();
                // Only 200 (whole file) and 206 (partial content) are accepted; any other status
                // disconnects before the exception.
                if (code != 200 && code != 206) {
                    connection.disconnect();
                    throw new IOException("HTTP " + code + " for " + spec.uri);
                }
                in = connection.getInputStream();
                // A server that ignores Range sends the whole file: skip to the position.
                for (long skip = code == 200 ? spec.position : 0L; skip > 0; ) {
                    long skipped = in.skip(skip);
                    if (skipped <= 0) {
                        throw new IOException("short file " + spec.uri);
                    }
                    skip -= skipped;
                }
                long total = connection.getContentLengthLong();
                // The spec's own length wins; otherwise a 200 reply of 1000 bytes read from
                // position 100 leaves 900, a 206 reply's length already covers the range, and a
                // reply with no length gives -1.
                return spec.length >= 0 ? spec.length : total >= 0 && code == 200 ? total - spec.position : total;
            }

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                // Returns -1 at the end of the stream, as InputStream does.
                return in.read(buffer, offset, length);
            }

            @Override
            public void close() throws IOException {
                // The finally block disconnects and clears both fields even if closing the stream
                // throws, so a second close does nothing.
                try {
                    if (in != null) {
                        in.close();
                    }
                } finally {
                    in = null;
                    if (connection != null) {
                        connection.disconnect();
                        connection = null;
                    }
                }
            }
        };
    }
}
