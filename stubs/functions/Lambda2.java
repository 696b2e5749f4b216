/*
 * Stand-in for kotlin.jvm.functions.Function2 under an invented name: a W3.Function2 (called as
 * invoke or as W3.e_2.f).
 */
package functions;

public interface Lambda2 extends W3.Function2 {
}
