/*
 * Stand-in for the media3 listener event that carries a new video size (y1.a0_2), under its
 * minified name.
 */
package H1;

public final class C_2 {
    public C_2(y1.a0_2 a) {
    }
}
