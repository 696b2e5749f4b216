/*
 * Stand-in for a media3 video sink under its minified name: g takes each new video size.
 */
package T1;

public class c_2 {
    public final Listener g = new Listener();

    public static final class Listener {
        public y1.a0_2 size;

        public void a(y1.a0_2 size) {
            this.size = size;
        }
    }
}
