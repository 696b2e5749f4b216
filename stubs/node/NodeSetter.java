/*
 * Stand-in for a ComposeUiNode setter under the name some files use (z0.h_2 is one).
 */
package node;

public interface NodeSetter {
}
