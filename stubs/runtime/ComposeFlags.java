/*
 * Stand-in for Compose runtime helpers under the name some files use:
 * changed-flag updates (see O.b_2).
 */
package runtime;

public final class ComposeFlags {
    /** updateChangedFlags */
    public static int updateChangedFlags(int flags) {
        return flags;
    }
}
