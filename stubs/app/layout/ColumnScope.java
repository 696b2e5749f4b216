/*
 * Stand-in for ColumnScope under the name some files use; u.s_2 (ColumnScopeInstance) is one.
 */
package app.layout;

public interface ColumnScope {
}
