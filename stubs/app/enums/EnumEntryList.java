/*
 * Stand-in for kotlin.enums.EnumEntries under an invented name: the real interface; the entries
 * stand-in P3.b_2 is one.
 */
package app.enums;

public interface EnumEntryList extends kotlin.enums.EnumEntries {
}
