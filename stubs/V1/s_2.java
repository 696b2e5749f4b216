/*
 * Stand-in for media3's ClippingConfiguration.Builder under its minified name; the extractor
 * code also uses it as the PositionHolder that carries a seek position (a).
 */
package V1;

public final class s_2 {
    /** the position to seek to */
    public long a;
}
