/*
 * Stand-in for ComposeUiNode.Companion under the name some files use.
 */
package node;

public final class ComposeNodes {
    public static final Object COMPANION = z0.k_2.h;
    public static final Object companion = z0.k_2.h;
}
