/*
 * Stand-in for a minified holder of Compose easing curves: a is the emphasized ease-out curve the
 * home's tweens use (cubic bezier 0.2, 0, 0, 1). Animations jump to their target in the stand-in.
 */
package j3;

public final class e_2 {
    public static final m.v_2 a = new m.v_2(0.2F, 0.0F, 0.0F, 1.0F);
}
