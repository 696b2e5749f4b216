/*
 * Stand-in for a minified result factory that StateUpdateCoroutine stage 2 calls (no code builds
 * that stage, and no other file names the library): c and d make a value from the fields they are
 * given, d with a text besides; nothing reads them back.
 */
package Y2;

public final class x0_2 {
    private x0_2(Object source, boolean flag, long time, String text) {
    }

    public static x0_2 c(Object source, boolean flag, long time) {
        return new x0_2(source, flag, time, null);
    }

    public static x0_2 d(Object source, boolean flag, long time, String text) {
        return new x0_2(source, flag, time, text);
    }
}
