/*
 * Stand-in for Compose foundation's UpdatableAnimationState (gestures) under its minified name: e
 * is the scroll delta still to animate. The stand-in jumps animations to their target, so callers
 * read it, use it and zero it.
 */
package q;

public class C0 {
    public float e;
}
