/*
 * Stand-in for kotlinx.coroutines.internal.ContextScope under an invented name: an m4.c_2.
 */
package scopes;

public class ContextScope extends m4.c_2 {
    public ContextScope(kotlin.coroutines.CoroutineContext context) {
        super(context);
    }
}
