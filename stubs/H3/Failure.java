/*
 * Stand-in for kotlin.Result.Failure under an invented name: a marker that the one failure
 * stand-in, H3.i_2, carries, so that both names test true on the same value.
 */
package H3;

public interface Failure {
}
