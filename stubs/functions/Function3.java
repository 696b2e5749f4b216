/*
 * Stand-in for kotlin.jvm.functions.Function3 under an invented name: a W3.Function3 (called as
 * invoke or as W3.f_2.e).
 */
package functions;

public interface Function3 extends W3.Function3 {
}
