/*
 * Stand-in for media3's TimestampSeeker under its minified name: d looks for the target time near
 * the input's position, k is told when the seek is over.
 */
package V1;

public interface i_2 {
    h_2 d(p_2 input, long targetTime);

    void k();
}
