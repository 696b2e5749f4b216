/*
 * Stand-in for Compose's TextContextMenuProvider under its minified name: a shows the text
 * context menu (toolbar or dropdown) for the data provider it is given (J.e_2) and suspends until
 * the menu closes.
 */
package J;

public interface f_2 {
    /** showTextContextMenu(dataProvider) */
    Object a(e_2 dataProvider, O3.i_2 continuation);
}
