/*
 * Receives MQTT callbacks for one client and device id, and turns signed JSON commands into policy
 * actions whose replies go back out through PolicyMqtt. Every callback first checks that its
 * client is still the one held in PolicyMqtt.client, so events from a replaced client are ignored.
 * Connect and lost events clear the shared subscribed flag: connectComplete subscribes again
 * through PolicyMqtt.refreshConnection, and connectionLost requests a refresh.
 * messageArrived parses and verifies the payload, then handles config_changed. It answers repeated
 * command ids from three caches, rejects stale or untimestamped commands, dispatches on the
 * command name and records each outcome so that a redelivery gets the same answer.
 */
package app.policy4;

import app.coroutines.Coroutines;
import app.parental.ParentalControl;
import app.policy.ActivationMode;
import app.policy.BlockReason2;
import app.policy.CueEvent;
import app.policy.CueHub;
import app.policy.DataSource;
import app.policy.GrantAccepted;
import app.policy.GuardReason;
import app.policy.PolicyUiState;
import app.policy.RejectedByPolicy;
import app.policy.RejectedBySession;
import app.policy.SessionApplied;
import app.policy.SessionNoop;
import app.policy.RemotePolicy;
import app.policy.RecordMarker;
import app.policy.SucceededResult;
import app.policy.SuspendBlock;
import app.policy.TvPolicy;
import app.policy2.BoundedLruMap;
import app.policy2.LocalPolicy;
import app.util.IllegalBranchException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Locale;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONException;
import org.json.JSONObject;

public final class PolicyMqttHandler implements MqttCallbackExtended {
    /**
     * Compared by identity, not equality, with PolicyMqtt.client in every callback, so a handler
     * whose client has been swapped out does nothing.
     */
    public final MqttAsyncClient client;

    /**
     * Must equal the bound deviceNo in the local policy state, or connectComplete disconnects
     * instead of continuing.
     */
    public final String deviceId;

    public PolicyMqttHandler(MqttAsyncClient mqttAsyncClient, String deviceId) {
        this.client = mqttAsyncClient;
        this.deviceId = deviceId;
    }

    /**
     * Runs on first connect and on each automatic reconnect, and only acts while policy is enabled
     * and bound to this same device.
     */
    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        // A stale handler from an earlier client returns before touching shared flags, so it
        // cannot disturb the current connection.
        if (PolicyMqtt.client.get() != this.client) {
            return;
        }
        PolicyUiState policyUiState = (PolicyUiState) TvPolicy.INSTANCE.getStateFlow().getValue();
        // If policy was switched off, unbound or rebound to another device while connecting, the
        // connection is dropped rather than kept open for the wrong device.
        if (!((Boolean) TvPolicy.INSTANCE.getEnabledFlow().getValue()).booleanValue() || !policyUiState.bound || !Intrinsics.areEqual(policyUiState.deviceNo, this.deviceId)) {
            PolicyMqtt.INSTANCE.disconnect();
            return;
        }
        Log.i("PolicyMqtt", "connected=" + reconnect + " " + serverURI);
        // Cleared on every connect, including reconnects, so code that checks subscribed treats
        // the topics as not yet subscribed on this session.
        PolicyMqtt.subscribed.set(false);
        // refreshConnection subscribes again; its claim on ready lets only one subscribe run at a
        // time, so a burst of reconnects launches one attempt.
        PolicyMqtt.INSTANCE.refreshConnection(this.deviceId);
    }

    /**
     * Clears the subscribed flag and asks PolicyMqtt for a refresh of this device, but only for
     * the current client.
     */
    @Override
    public void connectionLost(Throwable cause) {
        if (PolicyMqtt.client.get() != this.client) {
            return;
        }
        PolicyMqtt.subscribed.set(false);
        Log.w("PolicyMqtt", "connection lost", cause);
        PolicyMqtt.requestRefresh(this.deviceId);
    }

    /**
     * Every path ends with at most one reply for the command, except malformed or unsigned
     * messages, which are dropped without a reply.
     */
    @Override
    public void messageArrived(String topic, final MqttMessage message) throws JSONException {
        // Messages that arrive on a replaced client, and null messages, are dropped before any
        // parsing.
        if (PolicyMqtt.client.get() != this.client || message == null) {
            return;
        }
        byte[] payload = message.getPayload();
        if (payload == null) {
            return;
        }
        // The payload is decoded as UTF-8; its character count, not the byte count, is what the
        // log records as bytes.
        String text = new String(payload, Charsets.UTF_8);
        JSONObject parsed;
        try {
            // Any parse failure leaves parsed null, which ends at the invalid json warning below
            // instead of throwing out of the MQTT callback.
            parsed = new JSONObject(text);
        } catch (Throwable e) {
            parsed = null;
        }
        if (parsed != null) {
            // A null return from verifySignedCommand drops the message with no log and no reply;
            // only the object it returns is read from here on.
            JSONObject signed = PolicyMqtt.verifySignedCommand(parsed);
            if (signed != null) {
                final String method = signed.optString("method", "");
                // Blank method and command values are logged as "-" so the log field is never
                // empty.
                String safeMethod = StringsKt.isBlank(method) ? "-" : method;
                ParentalControl.logEvent("mqtt.message", new H3.g_2("method", safeMethod), new H3.g_2("bytes", Integer.valueOf(text.length())), new H3.g_2("enabled", Integer.valueOf(signed.optInt("isEnabled", 1))), new H3.g_2("configVersion", Long.valueOf(signed.optLong("configVersion", 0L))), new H3.g_2("policyVersion", Long.valueOf(signed.optLong("policyConfigVersion", 0L))), new H3.g_2("command", StringsKt.isBlank(signed.optString("command", "")) ? "-" : signed.optString("command", "")));
                // isEnabled defaults to 1 when absent, so only an explicit 0 on a config_changed
                // message starts the binding coroutine, with empty correlation id and command.
                if (Intrinsics.areEqual(method, "config_changed") && signed.optInt("isEnabled", 1) == 0) {
                    PolicyMqtt.launch(new PolicyBindingCoroutine("", "", 1));
                } else {
                    // config_changed reports a snapshot and refreshes config; when it carries no
                    // command the handling stops there, and otherwise the same message also runs
                    // its command below.
                    if (Intrinsics.areEqual(method, "config_changed")) {
                        TvPolicy.reportSnapshot();
                        PolicyManager.refreshConfig();
                        String pendingCommand = signed.optString("command", "");
                        if (StringsKt.isBlank(pendingCommand)) {
                            return;
                        }
                    }
                    final String command = signed.optString("command", "");
                    final String commandId = signed.optString("commandId", "");
                    final String correlationId = signed.optString("correlationId", "");
                    final String bindStatus = signed.optString("bind_status", "");
                    final JSONObject data = signed.optJSONObject("data");
                    final int recordId = data != null ? data.optInt("recordId", 0) : 0;
                    // issuedAt inside data wins; the top-level issuedAt is used only when the data
                    // value is missing, zero or negative.
                    long issuedAtRaw = data != null ? data.optLong("issuedAt", 0L) : 0L;
                    if (issuedAtRaw <= 0) {
                        issuedAtRaw = signed.optLong("issuedAt", 0L);
                    }
                    long issuedAt = issuedAtRaw;
                    // Stale means a positive timestamp more than 60000 ms old: issuedAt = now
                    // minus 61000 is stale, and issuedAt = 0 is never stale but counts as
                    // untimestamped for the checks below.
                    boolean stale = issuedAt > 0 && System.currentTimeMillis() - issuedAt > 60000;
                    ParentalControl.logEvent("mqtt.command", new H3.g_2("method", method), new H3.g_2("command", command), new H3.g_2("commandId", commandId), new H3.g_2("correlationId", correlationId), new H3.g_2("recordId", Integer.valueOf(recordId)), new H3.g_2("bindStatus", bindStatus), new H3.g_2("stale", Boolean.valueOf(stale)), new H3.g_2("hostedRule", Boolean.valueOf(PolicyManager.dataSource == DataSource.CLOUD && PolicyManager.hostedRule)));
                    // A repeated command id gets the reply cached for its first delivery.
                    if (!StringsKt.isBlank(commandId) && Intrinsics.areEqual(command, "start_fruit_session")) {
                        // The map is locked only for the lookup; the cached reason, status and
                        // handled flag are replayed exactly as first published.
                        final BoundedLruMap boundedLruMap = PolicyMqtt.handlerCache;
                        FruitCommandResult cached;
                        synchronized (boundedLruMap) {
                            cached = (FruitCommandResult) boundedLruMap.get(commandId);
                        }
                        if (cached != null) {
                            PolicyMqtt.publishResult(correlationId, command, cached.reason, cached.status, cached.handled);
                            return;
                        }
                    }
                    // A repeated force command replays the stored end time, reply text and success
                    // flag, including a cached stale or invalid refusal.
                    if (!StringsKt.isBlank(commandId) && (Intrinsics.areEqual(command, "force_lock") || Intrinsics.areEqual(command, "force_unlock"))) {
                        ForceCommandResult session = PolicyMqtt.getSession(commandId);
                        if (session != null) {
                            PolicyMqtt.publishResultWithEndTime(session.endAt, correlationId, session.message, session.success);
                            return;
                        }
                    }
                    // Any other repeated id gets a plain ack with the handled flag stored after
                    // its first run; start_fruit_session is never stored here, only in the cache
                    // above.
                    if (!StringsKt.isBlank(commandId)) {
                        Boolean flag = PolicyMqtt.getFlag(commandId);
                        if (flag != null) {
                            PolicyMqtt.publishAck(correlationId, flag.booleanValue(), command);
                            return;
                        }
                    }
                    // Hosted means cloud data source with a hosted rule; several commands below
                    // are refused or routed differently when this is false.
                    boolean hosted = PolicyManager.dataSource == DataSource.CLOUD && PolicyManager.hostedRule;
                    boolean needsTimestamp = Intrinsics.areEqual(command, "set_activation") || Intrinsics.areEqual(command, "start_session") || Intrinsics.areEqual(command, "start_fruit_session") || Intrinsics.areEqual(command, "start_parent_override") || Intrinsics.areEqual(command, "force_lock") || Intrinsics.areEqual(command, "force_unlock");
                    // These commands need a fresh timestamp only in hosted mode; outside it they
                    // fall through to the switch even when stale or untimestamped.
                    if (hosted && needsTimestamp && (issuedAt <= 0 || stale)) {
                        Log.i("PolicyMqtt", "ignore stale or untimestamped command: " + command);
                        String reply = stale ? "命令已过期，请重新操作" : "命令无效，请重新操作";
                        // Force commands get a result carrying reply text and a zero end time, and
                        // that refusal is cached by id; other commands get a false ack with
                        // EXPIRED or INVALID_COMMAND.
                        if (!Intrinsics.areEqual(command, "force_lock") && !Intrinsics.areEqual(command, "force_unlock")) {
                            PolicyMqtt.publishAck(correlationId, false, command, stale ? "EXPIRED" : "INVALID_COMMAND");
                        } else {
                            PolicyMqtt.publishResultWithEndTime(0L, correlationId, reply, false);
                            if (!StringsKt.isBlank(commandId)) {
                                PolicyMqtt.putSession(commandId, new ForceCommandResult(0L, reply, false));
                            }
                        }
                    } else if (hosted && Intrinsics.areEqual(command, "stop_session") && stale) {
                        Log.i("PolicyMqtt", "ignore stale stop_session");
                        PolicyMqtt.publishAck(correlationId, false, command, "EXPIRED");
                    } else if (Intrinsics.areEqual(command, "start_single_session") && (issuedAt <= 0 || stale)) {
                        Log.i("PolicyMqtt", "ignore stale or untimestamped start_single_session");
                        PolicyMqtt.publishSimpleResult(correlationId, "这次计时请求已经过期，请重新发送", false);
                    } else if (Intrinsics.areEqual(command, "bind_status_changed") && Intrinsics.areEqual(bindStatus, "unbind")) {
                        PolicyMqtt.launch(new PolicyBindingCoroutine(correlationId, command, 1));
                    } else {
                        boolean handled = false;
                        // Each case confirms the exact string with equals, so a different command
                        // with a matching hash only logs that it was ignored.
                        switch (command.hashCode()) {
                            case -1947648559:
                                if (command.equals("cancel_session")) {
                                    // Hosted mode cancels through PolicyManager, otherwise through
                                    // TvPolicy; the ack for this command is published after the
                                    // switch.
                                    if (hosted) {
                                        handled = PolicyManager.cancelFruitSession(recordId);
                                    } else {
                                        handled = TvPolicy.INSTANCE.cancelSession(recordId);
                                    }
                                    break;
                                }
                                Log.i("PolicyMqtt", "ignore command: " + command);
                                break;
                            case -1670994816:
                                // Reported as handled as soon as the coroutine is launched, before
                                // its own work finishes.
                                if (command.equals("modify_password")) {
                                    PolicyMqtt.launch(new PolicyBindingCoroutine(correlationId, command, 0));
                                    handled = true;
                                    break;
                                }
                                Log.i("PolicyMqtt", "ignore command: " + command);
                                break;
                            case -1534528376:
                                if (command.equals("start_guard")) {
                                    // The guard state is read before grantUnlock, so the resumed
                                    // cue fires only when a successful call ends a parent
                                    // override.
                                    boolean wasOverride = PolicyManager.isRelaxed();
                                    boolean resumed = PolicyManager.grantUnlock(0L, false);
                                    if (resumed && wasOverride) {
                                        CueHub.emit(CueEvent.GUARD_RESUMED);
                                    }
                                    PolicyMqtt.publishAck(correlationId, resumed, command);
                                    handled = resumed;
                                    break;
                                }
                                Log.i("PolicyMqtt", "ignore command: " + command);
                                break;
                            case -1474046180:
                                if (command.equals("pause_guard")) {
                                    // A stale pause is neither acted on nor acked here; handled
                                    // stays false, and that false is cached for its command id
                                    // after the switch.
                                    if (!stale) {
                                        boolean wasOverride = PolicyManager.isRelaxed();
                                        boolean unlocked = PolicyManager.grantUnlock(0L, true);
                                        // The temporary unlock cue is skipped when a parent
                                        // override was already in force, since the screen was
                                        // already unlocked.
                                        if (unlocked && !wasOverride) {
                                            CueHub.emit(CueEvent.TEMP_UNLOCK);
                                        }
                                        PolicyMqtt.publishAck(correlationId, unlocked, command);
                                        handled = unlocked;
                                        break;
                                    } else {
                                        Log.i("PolicyMqtt", "ignore stale temporary unlock");
                                        break;
                                    }
                                } else {
                                    Log.i("PolicyMqtt", "ignore command: " + command);
                                    break;
                                }
                            case -1276628437:
                                if (command.equals("request_status_check")) {
                                    // The check job runs only when status checks are enabled, but
                                    // the ack is always true and the command always counts as
                                    // handled.
                                    if (PolicyManager.statusCheckEnabled) {
                                        Coroutines.launch(PolicyManager.scope, null, new SuspendBlock(2, null, 8), 3);
                                    }
                                    PolicyMqtt.publishAck(correlationId, true, command);
                                    handled = true;
                                    break;
                                }
                                Log.i("PolicyMqtt", "ignore command: " + command);
                                break;
                            case -1189671079:
                                // Hosted mode stops through PolicyManager, otherwise through
                                // TvPolicy; the ack is sent after the switch using this handled
                                // value.
                                if (command.equals("stop_session")) {
                                    if (hosted) {
                                        handled = PolicyManager.stopFruitSession(recordId);
                                    } else {
                                        handled = TvPolicy.INSTANCE.parentStop(recordId);
                                    }
                                    break;
                                }
                                Log.i("PolicyMqtt", "ignore command: " + command);
                                break;
                            case -950343405:
                                if (command.equals("set_activation")) {
                                    // Only MANUAL, in any letter case, maps to a mode; any other
                                    // or missing value leaves the mode null, and the ack is false.
                                    String activationName = data != null ? data.optString("activation", "") : null;
                                    String activationUpper = activationName != null ? activationName.toUpperCase(Locale.ROOT) : null;
                                    ActivationMode activationMode = Intrinsics.areEqual(activationUpper, "MANUAL") ? ActivationMode.MANUAL : null;
                                    // The sentinels -1 and Long.MIN_VALUE mark missing fields, and
                                    // both fail the acceptance check below.
                                    long expectedVersion = data != null ? data.optLong("expectedVersion", -1L) : -1L;
                                    long expectedEpoch = data != null ? data.optLong("expectedEpoch", Long.MIN_VALUE) : Long.MIN_VALUE;
                                    boolean activationAccepted = false;
                                    if (hosted && activationMode != null && expectedVersion >= 0 && expectedEpoch != Long.MIN_VALUE && PolicyManager.dataSource == DataSource.CLOUD && PolicyManager.hostedRule) {
                                        RemotePolicy value = (RemotePolicy) TvPolicy.INSTANCE.getRemoteFlow().getValue();
                                        // Accepted only when expectedVersion equals the remote
                                        // configVersion and expectedEpoch equals the cached
                                        // policyEpoch; for example, version 7 against remote
                                        // version 8 is acked false.
                                        if (value != null && expectedVersion == value.configVersion && expectedEpoch == ((PolicyUiState) LocalPolicy.uiState.getValue()).policyEpoch) {
                                            activationAccepted = true;
                                        }
                                    }
                                    // The snapshot is reported for any hosted MANUAL request,
                                    // whether or not the versions matched.
                                    if (hosted && activationMode != null) {
                                        TvPolicy.reportSnapshot();
                                    }
                                    PolicyMqtt.publishAck(correlationId, activationAccepted, command);
                                    handled = activationAccepted;
                                    break;
                                }
                                Log.i("PolicyMqtt", "ignore command: " + command);
                                break;
                            case -511101842:
                                if (command.equals("tmp_lock_monitor")) {
                                    // Runs the same logic as start_guard: resume the guard, cue
                                    // only when leaving a parent override, and ack the result.
                                    boolean wasOverride = PolicyManager.isRelaxed();
                                    boolean resumed = PolicyManager.grantUnlock(0L, false);
                                    if (resumed && wasOverride) {
                                        CueHub.emit(CueEvent.GUARD_RESUMED);
                                    }
                                    PolicyMqtt.publishAck(correlationId, resumed, command);
                                    handled = resumed;
                                    break;
                                }
                                Log.i("PolicyMqtt", "ignore command: " + command);
                                break;
                            case -410514354:
                                if (command.equals("start_fruit_session")) {
                                    // Taken from elapsedRealtime so the logged elapsed time is not
                                    // affected by wall clock changes.
                                    long startedAt = SystemClock.elapsedRealtime();
                                    long durationSeconds = data != null ? data.optLong("durationSeconds", 0L) : 0L;
                                    long expectedEpoch = data != null ? data.optLong("expectedEpoch", Long.MIN_VALUE) : Long.MIN_VALUE;
                                    long expiresAtRaw = data != null ? data.optLong("expiresAtEpochMs", 0L) : 0L;
                                    Long expiresAt = expiresAtRaw > 0 ? Long.valueOf(expiresAtRaw) : null;
                                    long memberId = data != null ? data.optLong("memberId", 0L) : 0L;
                                    // A present allowedPackages key that parses to null is an
                                    // invalid scope; an absent key passes a null set, so no
                                    // package limit is sent.
                                    boolean hasScope = data != null && data.has("allowedPackages");
                                    LinkedHashSet<String> allowedPackages = hasScope ? PolicyMqtt.parseStringSet(data != null ? data.optJSONArray("allowedPackages") : null) : null;
                                    // Outside hosted mode the session is refused as GUARD_DISABLED
                                    // without calling PolicyManager.
                                    RecordMarker outcome = !hosted ? new RejectedByPolicy(GuardReason.GUARD_DISABLED) : (hasScope && allowedPackages == null) ? new RejectedByPolicy(GuardReason.INVALID_SCOPE) : PolicyManager.startFruitSession(durationSeconds, expectedEpoch, allowedPackages, expiresAt, memberId);
                                    boolean active = outcome instanceof SucceededResult;
                                    RejectedByPolicy rejectedByPolicy = outcome instanceof RejectedByPolicy ? (RejectedByPolicy) outcome : null;
                                    // Only RejectedByPolicy supplies a reason name; any other
                                    // unsuccessful outcome is published with no reason and no
                                    // status.
                                    String name = rejectedByPolicy != null && rejectedByPolicy.reason != null ? rejectedByPolicy.reason.name() : null;
                                    String status = active ? "SESSION_ACTIVE" : null;
                                    if (name != null) {
                                        Log.i("PolicyMqtt", "start_fruit_session rejected: " + name);
                                    }
                                    Integer packageCount = allowedPackages != null ? Integer.valueOf(allowedPackages.size()) : null;
                                    String resultLabel = status == null ? "REJECTED" : status;
                                    ParentalControl.logEvent("mqtt.start_fruit_session", new H3.g_2("duration", Long.valueOf(durationSeconds)), new H3.g_2("memberId", Long.valueOf(memberId)), new H3.g_2("pkgs", packageCount), new H3.g_2("result", resultLabel), new H3.g_2("reason", name), new H3.g_2("elapsedMs", Long.valueOf(SystemClock.elapsedRealtime() - startedAt)));
                                    PolicyMqtt.publishResult(correlationId, command, name, status, active);
                                    // The full result is cached by command id, so a redelivery
                                    // gets the same reason, status and success flag from the cache
                                    // check above.
                                    if (!StringsKt.isBlank(commandId)) {
                                        PolicyMqtt.putHandler(commandId, new FruitCommandResult(name, status, active));
                                    }
                                    // Counted as handled even when rejected, because a result has
                                    // already been published for it.
                                    handled = true;
                                    break;
                                }
                                Log.i("PolicyMqtt", "ignore command: " + command);
                                break;
                            case -54798489:
                                // Always refused with a false ack and logged as a warning; handled
                                // stays false.
                                if (command.equals("wallpaper_media")) {
                                    Log.w("PolicyMqtt", "legacy cloud wallpaper command rejected command=" + command);
                                    PolicyMqtt.publishAck(correlationId, false, command);
                                    break;
                                }
                                Log.i("PolicyMqtt", "ignore command: " + command);
                                break;
                            case 110717881:
                                if (command.equals("start_session")) {
                                    long durationSeconds = data != null ? data.optLong("durationSeconds", 0L) : 0L;
                                    long expectedEpoch = data != null ? data.optLong("expectedEpoch", Long.MIN_VALUE) : Long.MIN_VALUE;
                                    long expiresAtRaw = data != null ? data.optLong("expiresAtEpochMs", 0L) : 0L;
                                    Long expiresAt = expiresAtRaw > 0 ? Long.valueOf(expiresAtRaw) : null;
                                    boolean hasScope = data != null && data.has("allowedPackages");
                                    LinkedHashSet<String> allowedPackages = hasScope ? PolicyMqtt.parseStringSet(data != null ? data.optJSONArray("allowedPackages") : null) : null;
                                    // The initiator is trimmed before the comparisons, so "
                                    // study_reward " still matches.
                                    String trimmed = data != null ? StringsKt.trim(data.optString("initiator", "")).toString() : null;
                                    String rawInitiator = trimmed == null ? "" : trimmed;
                                    long memberId = data != null ? data.optLong("memberId", 0L) : 0L;
                                    // A positive recordId means the session is already recorded
                                    // elsewhere: hosted mode only reports a snapshot and answers
                                    // SESSION_PENDING.
                                    boolean recordBacked = recordId > 0;
                                    RecordMarker outcome;
                                    if (!hosted) {
                                        outcome = new RejectedByPolicy(GuardReason.GUARD_DISABLED);
                                    } else if (recordBacked) {
                                        TvPolicy.reportSnapshot();
                                        outcome = GrantAccepted.INSTANCE;
                                    } else if (hasScope && allowedPackages == null) {
                                        // An unparsable package scope here is reported as
                                        // INVALID_SCOPE, and no session is started.
                                        outcome = new RejectedByPolicy(GuardReason.INVALID_SCOPE);
                                    } else {
                                        // A pending quiz reward of the same duration is used up by this session.
                                        boolean quizReward = false;
                                        // Sessions started as free_unlock or study_reward never
                                        // use up the quiz reward grant.
                                        if (!rawInitiator.equals("free_unlock") && !rawInitiator.equals("study_reward")) {
                                            if (PolicyManager.dataSource == DataSource.CLOUD && PolicyManager.hostedRule && durationSeconds > 0L) {
                                                QuizRewardGrant grant = PolicyManager.quizRewardGrant;
                                                if (grant != null) {
                                                    // An expired grant is cleared and not applied; a
                                                    // live grant is used only on an exact duration
                                                    // match, for example a 600 s grant against a 600 s
                                                    // request, and a 300 s request leaves it in place.
                                                    if (System.currentTimeMillis() > grant.expiresAtMs) {
                                                        PolicyManager.quizRewardGrant = null;
                                                    } else if (grant.durationSeconds == durationSeconds) {
                                                        PolicyManager.quizRewardGrant = null;
                                                        quizReward = true;
                                                    }
                                                }
                                            }
                                        }
                                        outcome = PolicyManager.startSessionRecord(durationSeconds, expectedEpoch, allowedPackages, expiresAt, recordId, quizReward);
                                    }
                                    // A pending grant counts as accepted for the reply, the same
                                    // as an active session.
                                    boolean accepted = (outcome instanceof SucceededResult) || (outcome instanceof GrantAccepted);
                                    boolean isRejected = outcome instanceof RejectedByPolicy;
                                    RejectedByPolicy rejectedByPolicy = isRejected ? (RejectedByPolicy) outcome : null;
                                    String name = rejectedByPolicy != null && rejectedByPolicy.reason != null ? rejectedByPolicy.reason.name() : null;
                                    if (name != null) {
                                        Log.i("PolicyMqtt", "start_session rejected: " + name);
                                    }
                                    String status;
                                    // Any outcome other than active, pending or a policy rejection
                                    // throws, so new RecordMarker types must be mapped here.
                                    if (outcome.equals(SucceededResult.INSTANCE)) {
                                        status = "SESSION_ACTIVE";
                                    } else if (outcome.equals(GrantAccepted.INSTANCE)) {
                                        status = "SESSION_PENDING";
                                    } else {
                                        if (!isRejected) {
                                            throw new IllegalBranchException(0);
                                        }
                                        status = null;
                                    }
                                    String resultLabel = status != null ? status : "REJECTED";
                                    ParentalControl.logEvent("mqtt.start_session", new H3.g_2("recordId", Integer.valueOf(recordId)), new H3.g_2("recordBacked", Boolean.valueOf(recordBacked)), new H3.g_2("duration", Long.valueOf(durationSeconds)), new H3.g_2("initiator", rawInitiator), new H3.g_2("memberId", Long.valueOf(memberId)), new H3.g_2("result", resultLabel), new H3.g_2("reason", name));
                                    PolicyMqtt.publishResult(correlationId, command, name, status, accepted);
                                    handled = accepted;
                                    break;
                                }
                                Log.i("PolicyMqtt", "ignore command: " + command);
                                break;
                            case 134548991:
                                if (command.equals("force_lock")) {
                                    // A missing duration is passed as 0 minutes, and forceLock
                                    // decides whether that is refused.
                                    int minutes = data != null ? data.optInt("durationMinutes", 0) : 0;
                                    RecordMarker lockResult = PolicyManager.INSTANCE.forceLock(minutes);
                                    // Both an applied lock and an accepted lock count as success;
                                    // the reason text is read only from a session rejection.
                                    boolean locked = lockResult == SessionApplied.INSTANCE || lockResult == SessionNoop.INSTANCE;
                                    RejectedBySession rejectedBySession = lockResult instanceof RejectedBySession ? (RejectedBySession) lockResult : null;
                                    BlockReason2 reason = rejectedBySession != null ? rejectedBySession.reason : null;
                                    String reply;
                                    if (locked) {
                                        reply = "电视已强制锁屏";
                                    } else {
                                        // A failed lock with no rejection reason gets the generic
                                        // try-again text; an enum value the mapping does not cover
                                        // throws.
                                        switch (reason == null ? -1 : reason.ordinal() + 1) {
                                            case -1:
                                                reply = "电视无法强制锁屏，请稍后重试";
                                                break;
                                            case 1:
                                                reply = "电视守护服务正在启动，请稍后重试";
                                                break;
                                            case 2:
                                                reply = "电视当前不在远程守护模式，无法强制锁屏";
                                                break;
                                            case 3:
                                                reply = "电视当前不处于可锁屏的守护状态";
                                                break;
                                            case 4:
                                                reply = "电视尚未完成家长设置，请先在电视上完成设置";
                                                break;
                                            case 5:
                                                reply = "电视尚未设置家长密码，请先在电视上设置";
                                                break;
                                            case 6:
                                                reply = "锁屏时长需在 1-1440 分钟之间";
                                                break;
                                            default:
                                                throw new IllegalBranchException(0);
                                        }
                                    }
                                    // The end time is read from the UI state after forceLock
                                    // returns, and is 0 when the lock failed.
                                    long lockedUntil = locked ? ((PolicyUiState) PolicyManager.uiState.getValue()).forceLockUntilEpochMs : 0L;
                                    String reasonName = reason != null ? reason.name() : null;
                                    ParentalControl.logEvent("mqtt.force_lock", new H3.g_2("minutes", Integer.valueOf(minutes)), new H3.g_2("ok", Boolean.valueOf(locked)), new H3.g_2("reason", reasonName));
                                    PolicyMqtt.publishResultWithEndTime(lockedUntil, correlationId, reply, locked);
                                    if (!StringsKt.isBlank(commandId)) {
                                        // Cached by command id so a redelivered force_lock replays
                                        // this end time and text instead of locking again.
                                        PolicyMqtt.putSession(commandId, new ForceCommandResult(lockedUntil, reply, locked));
                                    }
                                    handled = true;
                                    break;
                                }
                                Log.i("PolicyMqtt", "ignore command: " + command);
                                break;
                            case 709575448:
                                if (command.equals("force_unlock")) {
                                    // The success flag picks between the cleared text and the
                                    // not-in-remote-guard text, and the result is cached by id as
                                    // for force_lock.
                                    boolean unlocked = PolicyManager.INSTANCE.forceUnlock();
                                    String reply = unlocked ? "已解除强制锁屏" : "电视当前不在远程守护模式，无法解除强制锁屏";
                                    ParentalControl.logEvent("mqtt.force_unlock", new H3.g_2("ok", Boolean.valueOf(unlocked)));
                                    PolicyMqtt.publishResultWithEndTime(0L, correlationId, reply, unlocked);
                                    if (!StringsKt.isBlank(commandId)) {
                                        PolicyMqtt.putSession(commandId, new ForceCommandResult(0L, reply, unlocked));
                                    }
                                    handled = true;
                                    break;
                                }
                                Log.i("PolicyMqtt", "ignore command: " + command);
                                break;
                            case 1051868039:
                                if (command.equals("tmp_unlock_monitor")) {
                                    // Runs the same logic as pause_guard: a stale request is
                                    // ignored without an ack and ends with handled false.
                                    if (!stale) {
                                        boolean wasOverride = PolicyManager.isRelaxed();
                                        boolean unlocked = PolicyManager.grantUnlock(0L, true);
                                        if (unlocked && !wasOverride) {
                                            CueHub.emit(CueEvent.TEMP_UNLOCK);
                                        }
                                        PolicyMqtt.publishAck(correlationId, unlocked, command);
                                        handled = unlocked;
                                        break;
                                    } else {
                                        Log.i("PolicyMqtt", "ignore stale temporary unlock");
                                        break;
                                    }
                                } else {
                                    Log.i("PolicyMqtt", "ignore command: " + command);
                                    break;
                                }
                            case 1173094172:
                                if (command.equals("start_single_session")) {
                                    // The job receives the minutes, memberId and the ids; the
                                    // command counts as handled once the job is launched.
                                    new MinutesGrantJob(data != null ? data.optInt("durationMinutes", 0) : 0, data != null ? data.optLong("memberId", 0L) : 0L, correlationId, command, commandId).start();
                                    handled = true;
                                    break;
                                }
                                Log.i("PolicyMqtt", "ignore command: " + command);
                                break;
                            case 1269463524:
                                if (command.equals("start_parent_override")) {
                                    long durationSeconds = data != null ? data.optLong("durationSeconds", 0L) : 0L;
                                    // A positive duration is clamped to 60 to 86400 seconds before
                                    // converting to ms: 30 gives 60000, 100000 gives 86400000, and
                                    // 0 or less gives 600000.
                                    long overrideMs = durationSeconds > 0L ? RangesKt.coerceIn(durationSeconds, 60L, 86400L) * 1000L : 600000L;
                                    // Outside hosted mode grantUnlock is never called, and the ack
                                    // is false.
                                    boolean granted = hosted && PolicyManager.grantUnlock(overrideMs, true);
                                    PolicyMqtt.publishAck(correlationId, granted, command);
                                    handled = granted;
                                    break;
                                }
                                Log.i("PolicyMqtt", "ignore command: " + command);
                                break;
                            case 1913979084:
                                // Refused like wallpaper_media: a false ack and a warning log.
                                if (command.equals("wallpaper_preload")) {
                                    Log.w("PolicyMqtt", "legacy cloud wallpaper command rejected command=" + command);
                                    PolicyMqtt.publishAck(correlationId, false, command);
                                    break;
                                }
                                Log.i("PolicyMqtt", "ignore command: " + command);
                                break;
                            default:
                                Log.i("PolicyMqtt", "ignore command: " + command);
                                break;
                        }
                        // Every command that reaches the switch is logged with its final handled
                        // flag, including ignored and unknown ones.
                        ParentalControl.logEvent("mqtt.result", new H3.g_2("command", command), new H3.g_2("recordId", Integer.valueOf(recordId)), new H3.g_2("handled", Boolean.valueOf(handled)));
                        // start_fruit_session is left out because its full result already went
                        // into the handler cache, which the duplicate check reads first.
                        if (!StringsKt.isBlank(commandId) && !Intrinsics.areEqual(command, "start_fruit_session")) {
                            PolicyMqtt.putFlag(commandId, handled);
                        }
                        // These two branches only compute handled, so their ack is sent here,
                        // after the flag has been cached.
                        if (Intrinsics.areEqual(command, "stop_session") || Intrinsics.areEqual(command, "cancel_session")) {
                            PolicyMqtt.publishAck(correlationId, handled, command);
                        }
                    }
                }
            }
        } else {
            // Reached only when the payload is not valid JSON; no reply is sent because no
            // correlation id can be read.
            Log.w("PolicyMqtt", "invalid json");
        }
    }

    /**
     * Publishes go out without waiting for delivery, so there is nothing to do once a delivery
     * completes.
     */
    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }
}
