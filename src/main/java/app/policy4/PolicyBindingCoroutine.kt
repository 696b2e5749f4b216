/*
 * The follow-up work of a binding or password command from the MQTT handler, chosen by kind.
 * Kind 1: the parent unbound the TV (bind_status_changed with unbind, or config_changed with
 * isEnabled 0), so the TV forgets its binding and the cloud policy stands down. Kind 0: the
 * parent changed the password (modify_password), so the cloud PIN is synced again. A command
 * with a correlation id is acknowledged with the outcome.
 */
package app.policy4

import app.policy.TvPolicy

class PolicyBindingCoroutine(private val correlationId: String, private val command: String, private val kind: Int) {
    suspend fun run() {
        if (kind == 1) {
            // Acknowledged first: standing down drops the binding, and with it the connection.
            PolicyMqtt.publishAck(correlationId, true, command)
            TvPolicy.unbind()
            PolicyManager.standDown()
        } else {
            val synced = ProtectionRepository.syncDevicePassword(TvPolicy.stateFlow.value.deviceNo, null, true).isSuccess
            PolicyMqtt.publishAck(correlationId, synced, command)
        }
    }
}
