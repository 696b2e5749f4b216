/*
 * Stand-in for media3's ExtractorInput under its minified name: getPosition is the read position,
 * h skips bytes, g resets the peek position.
 */
package V1;

public interface p_2 {
    long getPosition();

    void h(int length);

    void g();
}
