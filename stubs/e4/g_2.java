/*
 * Stand-in for kotlin.sequences.Sequence under its minified name: the real interface.
 */
package e4;

public interface g_2 extends kotlin.sequences.Sequence<Object> {
}
