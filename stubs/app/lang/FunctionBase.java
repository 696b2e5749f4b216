/*
 * Stand-in for kotlin.Function (the marker of every function type) under an invented name; every
 * function stand-in (H3.c_2 and the W3 types) is one.
 */
package app.lang;

public interface FunctionBase extends kotlin.Function<Object> {
}
