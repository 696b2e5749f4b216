/*
 * Stand-in for a media3 video sink under its minified name: g is told each new video size.
 */
package T1;

public class c_2 {
    public final Listener g = new Listener();

    public static final class Listener {
        public void a(y1.a0_2 size) {
        }
    }
}
