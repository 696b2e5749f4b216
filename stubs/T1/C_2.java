/*
 * Stand-in for media3's VideoSink.Listener under its minified name: a the video size changed, b
 * the first frame was rendered, c a frame was dropped, e the sink failed.
 */
package T1;

public interface C_2 {
    void a(y1.a0_2 size);

    void b();

    void c();

    void e();
}
