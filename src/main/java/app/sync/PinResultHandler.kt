/*
 * Ends a PIN prompt that guards an action: the prompt is closed either way, and the action runs
 * only when the right PIN was entered.
 */
package app.sync

class PinResultHandler(
    private val viewModel: HomeViewModel,
    private val action: () -> Unit,
    kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(ok: Boolean) {
        viewModel.unlockPrompt.value = NoDialog
        if (ok) action()
    }
}
