/*
 * Stand-in for Compose's ClearAndSetSemanticsElement (Modifier.clearAndSetSemantics): the
 * properties block sets the node's semantics (content description, click, test tag) as the
 * semantics modifier does; the children's own do not reach the View tree's description.
 */
package androidx.compose.ui.semantics;

public final class ClearAndSetSemanticsElement implements a0.p_2 {
    public final Object properties;

    public ClearAndSetSemanticsElement(Object properties) {
        this.properties = properties;
    }

    @Override
    public void contribute(a0.Spec spec) {
        H0.m_2.a(a0.m_2.a, properties).forEachElement(e -> e.contribute(spec));
    }
}
