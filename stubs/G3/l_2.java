/*
 * Stand-in for NanoHTTPD's ResponseException under its minified name: what reading a request body
 * throws when the request is malformed.
 */
package G3;

public final class l_2 extends Exception {
    public l_2(String message, Throwable cause) {
        super(message, cause);
    }
}
