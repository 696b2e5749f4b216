/*
 * Stand-in for kotlinx.coroutines.Job under an invented name; every job stand-in (h4.r0_2) is
 * one.
 */
package app.coroutines;

public interface Job extends h4.k0_2 {
}
