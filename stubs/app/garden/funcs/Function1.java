/*
 * Stand-in for kotlin.jvm.functions.Function1 under an invented name: a W3.Function1 (called as
 * invoke or as W3.c_2.a).
 */
package app.garden.funcs;

public interface Function1 extends W3.Function1 {
}
