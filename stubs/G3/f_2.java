/*
 * Stand-in for NanoHTTPD's HTTPSession under its minified name, over the real org.nanohttpd 2.3.1
 * session: c the body stream, g the method (GET 1, PUT 2, POST 3, ...), h the query and form
 * parameters, i the lower-case headers, k the client's address; k(files) reads the body.
 */
package G3;

import fi.iki.elonen.NanoHTTPD;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public final class f_2 {
    public final NanoHTTPD.IHTTPSession real;
    public final BufferedInputStream c;
    public final int g;
    public final Map<String, List<String>> h;
    public final Map<String, String> i;
    public final String k;

    public f_2(NanoHTTPD.IHTTPSession real) {
        this.real = real;
        InputStream in = real.getInputStream();
        this.c = in instanceof BufferedInputStream ? (BufferedInputStream) in : new BufferedInputStream(in);
        this.g = real.getMethod() != null ? real.getMethod().ordinal() + 1 : 0;
        this.h = real.getParameters();
        this.i = real.getHeaders();
        this.k = real.getRemoteIpAddress();
    }

    public final Map<String, String> g() {
        return i;
    }

    public final int h() {
        return g;
    }

    public final String i() {
        return k;
    }

    public final String j() {
        return real.getUri();
    }

    public final void k(Map<String, String> files) throws IOException, l_2 {
        try {
            real.parseBody(files);
        } catch (NanoHTTPD.ResponseException e) {
            throw new l_2(e.getMessage(), e);
        }
    }
}
