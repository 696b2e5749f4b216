/*
 * Stand-in for media3's DecoderReuseEvaluation under its minified name.
 */
package H1;

public final class h_2 {
}
