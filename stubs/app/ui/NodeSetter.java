/*
 * Stand-in for a ComposeUiNode setter under the name some files use (z0.h_2 is one).
 */
package app.ui;

public interface NodeSetter {
}
