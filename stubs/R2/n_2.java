/*
 * Stand-in for a minified sealed result type: one of its cases is R2.l_2 (a value was found).
 */
package R2;

public abstract class n_2 {
}
