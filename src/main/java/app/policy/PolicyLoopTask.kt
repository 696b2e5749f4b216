/*
 * The long-running loops that the guard and its neighbours launch in their scopes, one class for
 * all of them with kind picking the loop. Kind 1 is the local guard's ticker: LocalPolicy.tick
 * once a second for as long as the scope lives. The first two arguments are the arity and the
 * captured value of the compiled lambda this stands for; the loops do not read them.
 */
package app.policy

import app.policy2.LocalPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PolicyLoopTask(arity: Int, captured: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> while (scope.isActive) {
                LocalPolicy.INSTANCE.tick()
                delay(1000L)
            }
            else -> Unit
        }
    }
}
