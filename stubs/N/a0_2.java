/*
 * Stand-in for the when-mapping table of Compose's TextFieldSelectionManager under its minified
 * name: C.b0_2 ordinal to case number (Cursor 1, SelectionStart 2, SelectionEnd 3).
 */
package N;

public final class a0_2 {
    public static final int[] $SwitchMap$C$b0_2 = {1, 2, 3};
}
