/*
 * Stand-in for Compose runtime helpers under the name some files use:
 * node updates and changed-flag updates (see O.b_2).
 */
package app.compose.runtime;

public final class ComposerKt {
    public static void updateNode(O.Composer composer, Object setter, Object value) {
        O.b_2.F(composer, (z0.h_2) setter, value);
    }

    /** updateChangedFlags */
    public static int updateChangedFlags(int flags) {
        return flags;
    }
}
