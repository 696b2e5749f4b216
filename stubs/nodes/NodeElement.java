/*
 * Stand-in for ModifierNodeElement under the name some files use: an element that makes and
 * updates its node. The stand-in keeps the node; what it does to layout is left to Android.
 */
package nodes;

public abstract class NodeElement implements a0.p_2 {
    private modifier.ModifierNode node;

    public abstract modifier.ModifierNode create();

    public abstract void update(modifier.ModifierNode node);

    @Override
    public void contribute(a0.Spec spec) {
        if (node == null) {
            node = create();
        } else {
            update(node);
        }
    }
}
