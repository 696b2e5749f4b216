/*
 * lists the three values an input's origin can take: built in, this tv, or none.
 */
package app.diagnostics;

public enum InputOrigin {
    BuiltIn,
    ThisTv,
    None,
}
