/*
 * Stand-in for SizeTransform under its minified name: the size animation spec of a content
 * transform. Animations jump to their target in the stand-in, so the spec is not kept.
 */
package l;

public class X_2 {

    public X_2(Object sizeAnimationSpec) {
    }
}
