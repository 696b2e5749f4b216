/*
 * Stand-in for the LayoutNode constructor under the name some files use (z0.i_2 is one).
 */
package app.ui;

public interface NodeFactory {
}
