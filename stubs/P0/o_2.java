/*
 * Stand-in for Compose's PlatformTextInputService under its minified name: e starts input for a
 * value with its IME options, sending the edit commands (a List of EditCommand) to onEditCommand
 * and IME actions to onImeActionPerformed; b gets the field's layout and bounds while a session
 * is open.
 */
package P0;

public interface o_2 {
    /** updateTextLayoutResult(value, offsetMapping, layoutResult, textFieldToRootTransform, innerTextFieldBounds, decorationBoxBounds) */
    void b(t_2 value, Object offsetMapping, K0.L_2 layoutResult, W3.c_2 textFieldToRootTransform, g0.c_2 innerTextFieldBounds,
            g0.c_2 decorationBoxBounds);
}
