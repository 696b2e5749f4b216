/*
 * Stand-in for the TV sound-effect helper under its minified name: u() is the focus-move click,
 * O() the select click. The host has no audio output for UI sounds, so both only count.
 */
package O0;

public final class m_2 {
    public static int moves;
    public static int selects;

    /** The composition stack trace from a slot-table location (the stand-in table keeps none). */
    public static java.util.List S(O.C0 reader, int group, Integer slot) {
        return new java.util.ArrayList();
    }

    /** The same from a slot-writer location. */
    public static java.util.List j(O.G0_2 writer, Object context, int group, Integer slot) {
        return new java.util.ArrayList();
    }

    public static void u() {
        moves++;
    }

    public static void O() {
        selects++;
    }
}
