/*
 * Uploads a device's data to the remote API from inside a coroutine: kind 0 posts study-focus
 * events and kind 1 puts the installed-app list. create makes a fresh job that carries the same
 * items and deviceNo and is bound to the given scope and completion. invoke builds that job
 * through create and runs invokeSuspend at once with Unit. invokeSuspend builds the JSON body and
 * hands it to ProtectionRepository.requestRelative. Any Throwable raised while building or sending
 * is caught and returned as a failure inside the Result; success returns a Result wrapping Unit.
 */
package app.policy4;

import app.storage.StudyFocusStorage;
import app.policy.StudyFocusEvent;
import concurrency.CoroutineScope;
import continuations.SuspendLambda;
import core.Result;
import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import results.ResultUtils;
import text.StringMatch;
import text.Strings;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * Kind 0 uploads study-focus events, kind 1 uploads the installed app list.
 */
public final class DeviceSyncJob extends SuspendLambda implements Function2 {
    /**
     * Set by create to the coroutine receiver; invokeSuspend casts it to CoroutineScope.
     */
    public Object scope;
    public final int kind;
    /**
     * Kind 0 casts every element to StudyFocusEvent and kind 1 casts every element to
     * PolicyAppUpload. A wrong element type throws ClassCastException inside the try, so it comes
     * back as a failed Result rather than escaping.
     */
    public final List items;
    public final String deviceNo;

    public DeviceSyncJob(List items, String deviceNo, Continuation continuation, int kind) {
        // Arity 2 matches Function2, which takes the scope receiver and the completion.
        super(2, continuation);
        this.kind = kind;
        this.items = items;
        this.deviceNo = deviceNo;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        int kind = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) receiver;
        Continuation completion = (Continuation) continuation;
        switch (kind) {
            case 0:
                // Both branches do the same thing: they build a bound copy with create and run its
                // body synchronously.
                return ((DeviceSyncJob) create(completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((DeviceSyncJob) create(completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object receiver) {
        switch (kind) {
            case 0:
                {
                    String deviceNo = this.deviceNo;
                    DeviceSyncJob job = new DeviceSyncJob(items, deviceNo, continuation, 0);
                    job.scope = receiver;
                    return job;
                }
            default:
                {
                    String deviceNo = this.deviceNo;
                    // Any kind other than 0 becomes 1 in the copy, so the copy always runs the
                    // app-list branch.
                    DeviceSyncJob job = new DeviceSyncJob(items, deviceNo, continuation, 1);
                    job.scope = receiver;
                    return job;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Object outcome = Unit.INSTANCE;
        String deviceNo = this.deviceNo;
        List items = this.items;
        switch (kind) {
            case 0:
                {
                    CoroutineScope coroutineScope = (CoroutineScope) scope;
                    // Runs before the try, so a failed resumed value is rethrown instead of being
                    // wrapped into the returned Result.
                    ResultUtils.throwOnFailure(result);
                    try {
                        // An empty event list sends nothing and returns success. The blank
                        // deviceNo check only runs when there are events to send.
                        if (!items.isEmpty()) {
                            if (Strings.isBlank(deviceNo)) {
                                throw new IOException("deviceNo is empty");
                            }
                            JSONObject body = new JSONObject();
                            JSONArray events = new JSONArray();
                            Iterator iterator = items.iterator();
                            while (iterator.hasNext()) {
                                JSONObject event = StudyFocusStorage.toJson((StudyFocusEvent) iterator.next());
                                // Each event's "seq" field is stripped before upload, so it never
                                // reaches the request body.
                                event.remove("seq");
                                events.put(event);
                            }
                            // JSONObject.put returns the same object, so payload is body, shaped
                            // as {"events":[...]}.
                            JSONObject payload = body.put("events", events);
                            ProtectionRepository repository = ProtectionRepository.INSTANCE;
                            // For example, deviceNo "tv01" gives the path
                            // "/devices/tv01/study-focus".
                            String path = "/devices/" + deviceNo + "/study-focus";
                            String credential = ProtectionRepository.readDeviceCredential();
                            // Trailing slashes are trimmed first; "/api/v1" is then appended only
                            // when the trimmed base does not already end with it.
                            String baseUrl = Strings.trimEnd(CloudEndpoints.url("https://www.service.example/api/v1"), '/');
                            ProtectionRepository.requestRelative("POST", path, credential, payload, !StringMatch.endsWith(baseUrl, "/api/v1") ? baseUrl.concat("/api/v1") : baseUrl);
                        }
                    } catch (Throwable e) {
                        outcome = ResultUtils.createFailure(e);
                    }
                    return new Result(outcome);
                }
            default:
                {
                    CoroutineScope coroutineScope = (CoroutineScope) scope;
                    ResultUtils.throwOnFailure(result);
                    try {
                        JSONArray apps = new JSONArray();
                        for (PolicyAppUpload app : (List<PolicyAppUpload>) items) {
                            JSONObject entry = new JSONObject().put("appName", app.appName).put("packageName", app.packageName);
                            String icon = app.appIcon;
                            // A missing icon is sent as an empty string, so every entry always
                            // carries an appIcon key.
                            if (icon == null) {
                                icon = "";
                            }
                            apps.put(entry.put("appIcon", icon));
                        }
                        // Unlike kind 0, this branch does not check deviceNo and still sends a
                        // request when the app list is empty, with apps as [].
                        JSONObject payload = new JSONObject().put("deviceId", deviceNo).put("apps", apps);
                        // A PUT to a fixed path that does not contain deviceNo; the device is
                        // identified only by the credential and the deviceId field.
                        ProtectionRepository.requestRelative("PUT", "/devices/current/apps", ProtectionRepository.readDeviceCredential(), payload, null);
                    } catch (Throwable e) {
                        outcome = ResultUtils.createFailure(e);
                    }
                    return new Result(outcome);
                }
        }
    }
}
