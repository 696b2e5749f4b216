/*
 * Stand-in for Compose's AlignmentLine under its minified name (see x0.c_2 for the baselines).
 */
package x0;

public class l_2 {
    public l_2(String name) {
    }
}
