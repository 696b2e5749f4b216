/*
 * Stand-in for kotlin.Result.Failure under an invented name: a marker that the one failure
 * stand-in, H3.i_2, carries.
 */
package core;

public interface Failure {
}
