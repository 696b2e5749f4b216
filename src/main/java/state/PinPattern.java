/*
 * A PIN shown as a pattern of rows (see PinPolicyContent's pattern layout), with the digits typed so
 * far: characters holds one entry per slot, in slot order (null where nothing is typed yet).
 */
package state;

import java.util.List;

public final class PinPattern {
    public final List rows;
    public final Character[] characters;

    public PinPattern(List rows, Character[] characters) {
        this.rows = rows;
        this.characters = characters;
    }
}
