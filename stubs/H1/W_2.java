/*
 * Stand-in for media3's analytics hookup of a player under its minified name: c is the analytics
 * collector.
 */
package H1;

public final class W_2 {
    public I1.f_2 c;
}
