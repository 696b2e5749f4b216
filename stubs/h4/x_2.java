/*
 * Stand-in for kotlinx.coroutines.CoroutineScope under its minified name: the real interface.
 * Real scopes that kotlinx-coroutines hands to the compiled code come wrapped as m4.c_2. It
 * extends every invented CoroutineScope name.
 */
package h4;

public interface x_2 extends kotlinx.coroutines.CoroutineScope, CoroutineScope,
        app.coroutines.CoroutineScope, app.coroutines.scope.CoroutineScope,
        app.scope.CoroutineScope, async.CoroutineScope, concurrency.CoroutineScope,
        coroutines.CoroutineScope, app.async.TaskScope {
}
