/*
 * Stand-in for the Compose slot reader (androidx.compose.runtime.SlotReader) under its minified
 * name: what the composer reads remembered slots through (composer field G). The stand-in
 * composer keeps its slots in its own group tree, so the reader carries nothing yet.
 */
package O;

public class C0 {
    /** Group fields, five ints a group; c groups, e slots. */
    public int[] b = new int[0];
    public int c;
    public int e;

    /** Whether the group is a node group. */
    public boolean l(int group) {
        return false;
    }

    /** The group's node. */
    public Object n(int group) {
        return null;
    }

    /** The group's slot at index. */
    public Object h(int group, int index) {
        return null;
    }

    /** Closes the reader. */
    public void c() {
    }
}
