/*
 * Stand-in for Compose's ScrollScope under its minified name: a is scrollBy(pixels), which gives
 * back the distance consumed. The stand-in does not scroll, so nothing implements it yet.
 */
package q;

public interface c0_2 {
    float a(float pixels);
}
