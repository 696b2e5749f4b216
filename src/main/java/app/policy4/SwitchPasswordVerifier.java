/*
 * Two coroutine bodies share this class, and kind picks which one runs. Kind 0 checks a
 * member-switch password with the cloud, and kind 1 renders a clock widget source. f asks k for a
 * fresh instance bound to the new continuation and then runs that instance's p. The fields
 * firstArg, secondArg and receiver hold different types for each kind, so every cast in k and p
 * must match the constructor that filled them.
 */
package app.policy4;

import app.home.ClockWidgetKt;

import org.json.JSONObject;

import java.io.IOException;

/* Two suspend lambdas sharing one class: kind 0 verifies a member-switch password with the cloud,
   kind 1 hands a density-scaled source to ClockWidgetKt.render. */
public final class SwitchPasswordVerifier extends O3.i_2 implements W3.e_2 {
    /**
     * Set only by the constructors: 1 for the rendering one, 0 for the password one; k and p
     * branch on it.
     */
    public final int kind;
    /**
     * Kind 1 stores the widget source here when constructed; kind 0 leaves it null until k stores
     * the coroutine scope passed to it.
     */
    public Object receiver;
    public final long longArg;
    public final Object firstArg;
    public final Object secondArg;

    public SwitchPasswordVerifier(h0.g_2 source, long longArg, g0.c_2 geometry, W0.c_2 density, M3.c_2 continuation) {
        super(2, continuation);
        this.kind = 1;
        this.receiver = source;
        this.longArg = longArg;
        this.firstArg = geometry;
        this.secondArg = density;
    }

    public SwitchPasswordVerifier(String deviceNo, long memberId, String password, M3.c_2 continuation) {
        super(2, continuation);
        this.kind = 0;
        this.firstArg = deviceNo;
        this.longArg = memberId;
        this.secondArg = password;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        h4.x_2 coroutineScope = (h4.x_2) scope;
        M3.c_2 cont = (M3.c_2) continuation;
        // Both branches do the same thing: build a bound copy through k and start its body with
        // H3.n_2.a as the resume value.
        switch (this.kind) {
            case 0:
                return ((SwitchPasswordVerifier) k(cont, coroutineScope)).p(H3.n_2.a);
            default:
                return ((SwitchPasswordVerifier) k(cont, coroutineScope)).p(H3.n_2.a);
        }
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        switch (this.kind) {
            case 0: {
                String deviceNo = (String) this.firstArg;
                String password = (String) this.secondArg;
                // Each call makes a new instance from the captured arguments; the scope goes into
                // receiver, where p reads it back.
                SwitchPasswordVerifier switchPasswordVerifier = new SwitchPasswordVerifier(deviceNo, this.longArg, password, continuation);
                switchPasswordVerifier.receiver = value;
                return switchPasswordVerifier;
            }
            default: {
                h0.g_2 source = (h0.g_2) this.receiver;
                g0.c_2 geometry = (g0.c_2) this.firstArg;
                W0.c_2 density = (W0.c_2) this.secondArg;
                // Kind 1 ignores value and hands the stored source to the new instance through its
                // constructor.
                return new SwitchPasswordVerifier(source, this.longArg, geometry, density, continuation);
            }
        }
    }

    @Override
    public final Object p(Object obj) {
        switch (this.kind) {
            case 0: {
                h4.x_2 scope = (h4.x_2) this.receiver;
                r0.c_2.b0(obj);
                String deviceNo = (String) this.firstArg;
                String password = (String) this.secondArg;
                try {
                    // Checks run in the order deviceNo, memberId, password; the first failure
                    // throws, no request is sent, and the catch below turns the exception into the
                    // returned value.
                    if (f4.h_2.C0(deviceNo)) {
                        throw new IllegalArgumentException("missing deviceNo");
                    }
                    long memberId = this.longArg;
                    // Zero or negative ids are rejected, so memberId 0 never reaches the server.
                    if (memberId <= 0L) {
                        throw new IllegalArgumentException("missing memberId");
                    }
                    // A null password would throw NullPointerException here, which the same catch
                    // also absorbs.
                    if (password.length() <= 0) {
                        throw new IllegalArgumentException("missing password");
                    }
                    // The member id travels under the key learnerId.
                    JSONObject put = new JSONObject().put("learnerId", memberId).put("password", password);
                    // Only a result object whose verified flag is true counts as success; a
                    // missing result, a missing flag or false all end in the IOException below.
                    JSONObject optJSONObject = ProtectionRepository.requestWithDefaults("POST", "/devices/current/verify-switch-password", ProtectionRepository.readDeviceCredential(), put).optJSONObject("result");
                    if (optJSONObject == null || !optJSONObject.optBoolean("verified", false)) {
                        throw new IOException("verify-switch-password result missing");
                    }
                    return new H3.j_2(H3.n_2.a);
                } catch (Throwable th) {
                    // Validation, network and parsing failures all return as an H3.j_2 value
                    // instead of propagating, so callers must inspect what comes back.
                    return new H3.j_2(r0.c_2.r(th));
                }
            }
            default: {
                r0.c_2.b0(obj);
                // The stored source passes through ClockWidgetKt.applyColorFilter before blurBitmap, and
                // both lengths go through density.B before they reach it.
                h0.g_2 source = ClockWidgetKt.applyColorFilter((h0.g_2) this.receiver);
                g0.c_2 geometry = (g0.c_2) this.firstArg;
                W0.c_2 density = (W0.c_2) this.secondArg;
                float size = density.B(ClockWidgetKt.extraLargeSpacing);
                float inset = density.B((float) 1.2);
                return ClockWidgetKt.blurBitmap(source, this.longArg, geometry, size, inset, true);
            }
        }
    }
}
