/*
 * Stand-in for NanoHTTPD's Response.Status under its minified name: each constant hands on to the
 * real org.nanohttpd 2.3.1 status of the same name.
 */
package G3;

import fi.iki.elonen.NanoHTTPD;

public enum j_2 implements NanoHTTPD.Response.IStatus {
    OK, PARTIAL_CONTENT, FOUND, BAD_REQUEST, FORBIDDEN, NOT_FOUND, CONFLICT, GONE, LENGTH_REQUIRED,
    PAYLOAD_TOO_LARGE, UNSUPPORTED_MEDIA_TYPE, RANGE_NOT_SATISFIABLE, TOO_MANY_REQUESTS,
    INTERNAL_ERROR, SERVICE_UNAVAILABLE;

    final NanoHTTPD.Response.Status real = NanoHTTPD.Response.Status.valueOf(name());

    @Override
    public String getDescription() {
        return real.getDescription();
    }

    @Override
    public int getRequestStatus() {
        return real.getRequestStatus();
    }
}
