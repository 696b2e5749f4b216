/*
 * The place of one typed digit in a PIN pattern; index counts the digits across the whole pattern.
 */
package model;

public final class SlotToken extends PatternToken {
    public final int index;

    public SlotToken(int index) {
        this.index = index;
    }
}
