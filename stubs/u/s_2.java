/*
 * Stand-in for ColumnScope (ColumnScopeInstance) under its minified name.
 */
package u;

public class s_2 implements app.layout.ColumnScope {
    public static final s_2 a = new s_2();
}
