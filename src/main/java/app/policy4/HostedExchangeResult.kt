/*
 * The outcome of one hosted fruit exchange as the setup screen shows it: the server's message
 * (or the error's detail), whether the exchange succeeded, and whether it failed for lack of
 * fruit (backend code 4001).
 */
package app.policy4

data class HostedExchangeResult(val message: String?, val success: Boolean, val notEnoughFruit: Boolean)
