/*
 * Stand-in for media3's PlaybackException under its minified name: a() is the error code's name.
 */
package y1;

public class G_2 extends Exception {
    public final int code;

    public G_2(String message, int code) {
        super(message);
        this.code = code;
    }

    public final String a() {
        return code == 2005 ? "ERROR_CODE_IO_FILE_NOT_FOUND" : "ERROR_CODE_UNSPECIFIED";
    }
}
