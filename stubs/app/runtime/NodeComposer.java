/*
 * Stand-in for Compose's Composer under another name the home popup uses (see O.Composer).
 */
package app.runtime;

public abstract class NodeComposer extends runtime.Composer {
}
