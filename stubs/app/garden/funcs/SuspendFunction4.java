/*
 * Stand-in for kotlin.jvm.functions.Function4 under an invented name: a W3.Function4 (called as
 * invoke or as W3.g_2.i).
 */
package app.garden.funcs;

public interface SuspendFunction4 extends W3.Function4 {
}
