/*
 * Stand-in for NanoHTTPD under its minified name: a real org.nanohttpd 2.3.1 server that hands
 * each request to f(session) and sends back its response. c() is the listening port, d(...) a
 * fixed-length text response.
 */
package G3;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

public abstract class n_2 extends NanoHTTPD {
    public n_2(int port) {
        super(port);
    }

    public abstract k_2 f(f_2 session);

    @Override
    public final Response serve(IHTTPSession session) {
        return f(new f_2(session));
    }

    public final int c() {
        return getListeningPort();
    }

    public static k_2 d(j_2 status, String mimeType, String text) {
        byte[] bytes = text != null ? text.getBytes(StandardCharsets.UTF_8) : new byte[0];
        return new k_2(status, mimeType, new ByteArrayInputStream(bytes), bytes.length);
    }
}
