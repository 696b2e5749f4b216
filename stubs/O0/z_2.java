/*
 * Stand-in for Compose's GenericFontFamily under its minified name: a platform family by name
 * (i: "sans-serif", "serif", "monospace", "cursive").
 */
package O0;

public final class z_2 extends j_2 {
    public String i;
}
