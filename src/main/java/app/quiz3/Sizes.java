/*
 * Sizes in dp shared by the drawn glass edges: scale is the width of a glass rim per density unit.
 */
package app.quiz3;

public final class Sizes {
    public static final float scale = 1.5F;

    private Sizes() {
    }
}
