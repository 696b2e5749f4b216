/*
 * A row of an options list: the option and whether it is checked. The list keys each row by both,
 * so checking an option makes a new row.
 */
package app.drag.child;

public final class OptionItem {
    public final Option option;
    public final boolean checked;

    public OptionItem(Option option, boolean checked) {
        this.option = option;
        this.checked = checked;
    }
}
