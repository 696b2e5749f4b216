/*
 * Stand-in for Compose's AnimationState under its minified name: the running value of an
 * animation. The stand-in's animations jump to their target, so no frame updates it.
 */
package m;

public class k_2 {
}
