/*
 * Stand-in for FocusEnterExitScope under its minified name: what a focusProperties onEnter/onExit
 * block receives; b is set when the block cancels the focus change.
 */
package f0;

public class a_2 {
    /** cancelFocusChange() was called */
    public boolean b;
}
