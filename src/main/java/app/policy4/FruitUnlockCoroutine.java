/*
 * A suspend lambda with two jobs picked by the int this$0, both using a captured deviceNo and
 * learnerId. Variant 0 fetches the fruit-unlock context for that device and learner and parses it
 * with ProtectionRepository.parseFruitContext; any other variant PUTs the learnerId as memberId to the
 * current device's active-member endpoint. Both validate their inputs first and return the outcome
 * inside a Result.
 */
package app.policy4;

import java.io.IOException;

import org.json.JSONObject;

import H3.Result;
import H3.Unit;
import M3.Continuation;
import O3.SuspendLambda;
import W3.Function2;
import h4.CoroutineScope;

public final class FruitUnlockCoroutine extends SuspendLambda implements Function2 {
    public final String $deviceNo;
    public final long $learnerId;
    public Object L$0;
    public final int this$0;

    @Override
    public final Object invoke(Object value, Object completion) {
        switch (this.this$0) {
            case 0:
                // Work runs on a fresh copy built by k, which stores the scope in L$0 and keeps
                // the variant, learnerId and deviceNo.
                return ((FruitUnlockCoroutine) k((Continuation) completion, (CoroutineScope) value)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((FruitUnlockCoroutine) k((Continuation) completion, (CoroutineScope) value)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation k(Continuation completion, Object value) {
        switch (this.this$0) {
            case 0:
                FruitUnlockCoroutine coroutine = new FruitUnlockCoroutine(0, this.$learnerId, completion, this.$deviceNo);
                coroutine.L$0 = value;
                return coroutine;
            default:
                FruitUnlockCoroutine coroutine2 = new FruitUnlockCoroutine(1, this.$learnerId, completion, this.$deviceNo);
                coroutine2.L$0 = value;
                return coroutine2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.this$0) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                r0.c_2.throwOnFailure(result);
                Object value;
                try {
                    if (f4.h_2.isBlank(this.$deviceNo)) {
                        throw new IOException("deviceNo is empty");
                    }
                    // Zero and negative ids are both refused, so only positive learnerIds reach
                    // the server.
                    if (this.$learnerId <= 0L) {
                        throw new IOException("learnerId is empty");
                    }
                    // The path is built by plain concatenation: deviceNo A1 and learnerId 7 give
                    // /devices/A1/fruit-unlock/context?learnerId=7, and only the result object of
                    // the reply is used.
                    JSONObject context = ProtectionRepository.requestWithDefaults("GET", "/devices/" + this.$deviceNo + "/fruit-unlock/context?learnerId=" + this.$learnerId,
                            ProtectionRepository.readDeviceCredential(), null).optJSONObject("result");
                    if (context == null) {
                        throw new IOException("fruit context result missing");
                    }
                    value = ProtectionRepository.parseFruitContext(context, this.$learnerId);
                } catch (Throwable e) {
                    // Catching Throwable folds validation, network and parse errors into the value
                    // wrapped below, so callers inspect the Result instead of handling exceptions.
                    value = r0.c_2.createFailure(e);
                }
                return new Result(value);
            }
            default: {
                CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                r0.c_2.throwOnFailure(result);
                Object value;
                try {
                    if (f4.h_2.isBlank(this.$deviceNo)) {
                        throw new IllegalArgumentException("missing deviceNo");
                    }
                    if (this.$learnerId <= 0L) {
                        throw new IllegalArgumentException("missing memberId");
                    }
                    // deviceNo is only validated here; the request names the current device in its
                    // path and sends just memberId.
                    JSONObject body = new JSONObject().put("memberId", this.$learnerId);
                    ProtectionRepository.requestWithDefaults("PUT", "/devices/current/active-member", ProtectionRepository.readDeviceCredential(), body);
                    value = Unit.INSTANCE;
                } catch (Throwable e) {
                    value = r0.c_2.createFailure(e);
                }
                return new Result(value);
            }
        }
    }

    public FruitUnlockCoroutine(int variant, long learnerId, Continuation continuation, String deviceNo) {
        super(2, continuation);
        this.this$0 = variant;
        this.$deviceNo = deviceNo;
        this.$learnerId = learnerId;
    }
}
