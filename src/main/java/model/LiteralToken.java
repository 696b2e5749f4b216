/*
 * Fixed text between the digit slots of a PIN pattern row, such as a dash.
 */
package model;

public final class LiteralToken extends PatternToken {
    public final String text;

    public LiteralToken(String text) {
        this.text = text;
    }
}
