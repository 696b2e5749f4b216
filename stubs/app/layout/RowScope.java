/*
 * Stand-in for RowScope under the name some files use; u.a0_2 (RowScopeInstance) is one. weight is
 * Modifier.weight(weight) inside the row.
 */
package app.layout;

public interface RowScope {
    a0.p_2 weight(float weight);
}
