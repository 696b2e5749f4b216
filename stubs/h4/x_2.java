/*
 * Stand-in for kotlinx.coroutines.CoroutineScope under its minified name: the real interface.
 * Real scopes that kotlinx-coroutines hands to the compiled code come wrapped as m4.c_2.
 */
package h4;

public interface x_2 extends kotlinx.coroutines.CoroutineScope, CoroutineScope {
}
