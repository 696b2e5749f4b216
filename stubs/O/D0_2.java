/*
 * Stand-in for the Compose slot table (androidx.compose.runtime.SlotTable) under its minified
 * name: j is the number of groups, d() opens a reader. The stand-in composer keeps its groups and
 * slots in its own tree, so this table holds no groups.
 */
package O;

public class D0_2 {
    public int j;

    public C0 d() {
        return new C0();
    }
}
