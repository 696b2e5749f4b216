/*
 * Stand-in for NanoHTTPD's Response under its minified name: a real org.nanohttpd 2.3.1 response.
 * a(name, value) adds a header; m is the header map, whose put adds a header too.
 */
package G3;

import fi.iki.elonen.NanoHTTPD;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class k_2 extends NanoHTTPD.Response {
    public final Map<String, String> m = new HashMap<String, String>() {
        @Override
        public String put(String name, String value) {
            addHeader(name, value);
            return super.put(name, value);
        }
    };

    public k_2(j_2 status, String mimeType, InputStream data, long totalBytes) {
        super(status, mimeType, data, totalBytes);
    }

    public final void a(String name, String value) {
        m.put(name, value);
    }
}
