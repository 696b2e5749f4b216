/*
 * One token of a PIN pattern row: either fixed text (LiteralToken) or a place for one typed digit
 * (SlotToken).
 */
package model;

public abstract class PatternToken {
}
