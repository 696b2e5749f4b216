/*
 * Stand-in for a DisposableEffect result under its minified name, its work picked by kind: kind 1
 * hides the text field's selection toolbar (N.Y_2) when the effect leaves.
 */
package A0;

public final class X_2 implements O.G_2 {
    public final Object owner;
    public final int kind;

    public X_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void a() {
        if (kind == 1) {
            ((N.Y_2) owner).n();
        }
    }
}
