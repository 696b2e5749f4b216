/*
 * Stand-in for media3's ClippingConfiguration.Builder under its minified name.
 */
package V1;

public final class s_2 {
}
