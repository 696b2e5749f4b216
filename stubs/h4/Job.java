/*
 * Stand-in for kotlinx.coroutines.Job under an invented name: the minified Job (h4.k0_2).
 */
package h4;

public interface Job extends k0_2 {
}
