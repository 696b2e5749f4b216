/*
 * Decides whether a member request may go ahead, runs its background work on IO, and reports the
 * outcome through the shared Compose states. A non-cached request is rejected when its config
 * conflicts or it cannot run incrementally. A cached request must first get PinResult.OK: the
 * switch PIN in path must match the member's (FamilyManager.verifyPin). After that the member
 * switch runs (BackgroundTaskLambda kind 7), and onDone is called only when it returns
 * ResultCode.OK.
 */
package app.quiz3

import androidx.compose.runtime.MutableState
import app.orchard.tv.R
import app.core2.BackgroundTaskLambda
import app.policy.FamilyMember
import app.policy.SwitchProtection
import app.policy2.FamilyManager
import app.policy4.MemberSwitchMigration
import app.policy4.PinResult
import app.policy4.ResultCode
import app.policy4.SwitchProtectionStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingsSyncer(
    private val request: FamilyMember,
    private val current: SwitchProtection?,
    private val fromCache: Boolean,
    private val allowIncremental: Boolean,
    private val onDone: () -> Any?,
    private val loading: MutableState<Boolean>,
    private val message: MutableState<String>,
    private val error: MutableState<ViewMode>,
    private val iconRes: MutableState<Int>,
    private val path: String?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Run by launch (FlagCheckAction hands it to the member-switch scope). */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // Falls back to the request itself when FamilyManager has no member with that id.
        val target = FamilyManager.findMember(request.userId) ?: request
        val wasUnlocked = MemberSwitchMigration.isMemberUnlocked(target)
        var local = if (SwitchProtectionStore.migrated) SwitchProtectionStore.config else null
        // Before migration local is null, so any non-null current counts as a conflict.
        val conflict = current != null && local != current
        // Example: with allowIncremental false and the member unlocked this is false, so a
        // non-cached request stops in the error branch.
        val incremental = allowIncremental || !wasUnlocked
        if (!fromCache && (conflict || !incremental)) {
            loading.value = false
            message.value = ""
            error.value = ViewMode.LIST
            iconRes.value = R.string.switchprot_incomplete_message
        } else {
            if (fromCache) {
                // path carries the switch PIN that was typed for the member.
                var pinResult = withContext(Dispatchers.IO) {
                    when {
                        FamilyManager.findMember(request.userId) == null -> PinResult.UNKNOWN_MEMBER
                        FamilyManager.verifyPin(request.userId, path ?: "") -> PinResult.OK
                        else -> PinResult.INVALID
                    }
                }
                // A non-OK result returns early without setting error and without running the main
                // task.
                if (pinResult != PinResult.OK) {
                    loading.value = false
                    message.value = ""
                    iconRes.value = if (pinResult == PinResult.LOCKED_OUT) {
                        R.string.switchprot_pin_locked_out
                    } else {
                        R.string.autostart_manual_title
                    }
                    return
                }
            }

            var code = withContext(Dispatchers.IO) { BackgroundTaskLambda(request, null, 7).invokeSuspend(Unit) as ResultCode }
            loading.value = false
            if (code == ResultCode.OK) {
                onDone()
            } else {
                message.value = ""
                error.value = ViewMode.LIST
                // The mapping uses ResultCode ordinals, so reordering that enum changes which
                // message is shown.
                val id = when (code.ordinal) {
                    3 -> R.string.switchprot_source_pending
                    4, 5 -> R.string.switchprot_source_changed_message
                    else -> R.string.switchprot_incomplete_message
                }
                iconRes.value = id
            }
        }
    }
}
