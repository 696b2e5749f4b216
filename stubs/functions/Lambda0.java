/*
 * Stand-in for kotlin.jvm.functions.Function0 under an invented name: a W3.Function0 (called as
 * invoke or as W3.a_2.b).
 */
package functions;

public interface Lambda0 extends W3.Function0 {
}
