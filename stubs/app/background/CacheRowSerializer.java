/*
 * Stand-in for the holder of a text's last layout under the name the text code uses: layoutResult
 * is the state that the text's onTextLayout callback (SwitchLambda case 1) writes each new layout
 * result into; null until the first layout.
 */
package app.background;

public final class CacheRowSerializer {
    public final O.a0_2 layoutResult = O.b_2.x(null);
}
