/*
 * Stand-in for AnimationScope under its minified name: the scope an animation's per-frame block
 * receives. The stand-in's animations jump to their target, so no frame ever hands one out.
 */
package m;

public class i_2 {
}
