/*
 * A suspend lambda that runs one of nine unrelated jobs chosen by the int this$0, all fed by the
 * one string in $deviceNo, which is used as a device number, a file path or a place name depending
 * on the variant. Variants 0 to 2 call the backend for MQTT credentials, the command-signing key
 * and a device info report. Variants 3, 4 and 6 build an image with
 * ControlServer.Companion.createBitmap, 5 compares its argument with the string, 7 decodes a bitmap
 * file, and the last resolves a place to latitude, longitude and name. invoke copies the lambda
 * through k and runs invokeSuspend at once, and each variant catches its own errors.
 */
package app.policy4;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import H3.Failure;
import H3.Result;
import H3.Triple;
import H3.Unit;
import I3.IntIterator;
import M3.Continuation;
import O3.SuspendLambda;
import W3.Function2;
import X3.Intrinsics;
import app.background.ListSelector;
import app.policy.TvPolicy;
import c4.IntProgressionIterator;
import c4.IntRange;
import h4.CoroutineScope;
import m.ActionRunner;
import remote.ControlServer;
import n3.CityInfo;
import n3.CityLookup;
import n3.WeatherApi;

public final class PolicyCloudCoroutine extends SuspendLambda implements Function2 {
    public final String $deviceNo;
    public Object L$0;
    /**
     * Variant selector: k copies 0 to 7 as they are and turns any other value into 8, which every
     * switch handles in its default branch.
     */
    public final int this$0;

    @Override
    public final Object invoke(Object value, Object completion) {
        switch (this.this$0) {
            case 0:
                return ((PolicyCloudCoroutine) k((Continuation) completion, (CoroutineScope) value)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((PolicyCloudCoroutine) k((Continuation) completion, (CoroutineScope) value)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((PolicyCloudCoroutine) k((Continuation) completion, (CoroutineScope) value)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((PolicyCloudCoroutine) k((Continuation) completion, (CoroutineScope) value)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((PolicyCloudCoroutine) k((Continuation) completion, (CoroutineScope) value)).invokeSuspend(Unit.INSTANCE);
            case 5:
                // Variant 5 is the only one whose argument is a String rather than a
                // CoroutineScope; passing a scope here fails with ClassCastException.
                return ((PolicyCloudCoroutine) k((Continuation) completion, (String) value)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((PolicyCloudCoroutine) k((Continuation) completion, (CoroutineScope) value)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((PolicyCloudCoroutine) k((Continuation) completion, (CoroutineScope) value)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PolicyCloudCoroutine) k((Continuation) completion, (CoroutineScope) value)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation k(Continuation completion, Object value) {
        switch (this.this$0) {
            case 0:
                PolicyCloudCoroutine coroutine = new PolicyCloudCoroutine(this.$deviceNo, completion, 0);
                coroutine.L$0 = value;
                return coroutine;
            case 1:
                PolicyCloudCoroutine coroutine2 = new PolicyCloudCoroutine(this.$deviceNo, completion, 1);
                coroutine2.L$0 = value;
                return coroutine2;
            case 2:
                PolicyCloudCoroutine coroutine3 = new PolicyCloudCoroutine(this.$deviceNo, completion, 2);
                coroutine3.L$0 = value;
                return coroutine3;
            case 3:
                PolicyCloudCoroutine coroutine4 = new PolicyCloudCoroutine(this.$deviceNo, completion, 3);
                coroutine4.L$0 = value;
                return coroutine4;
            case 4:
                PolicyCloudCoroutine coroutine5 = new PolicyCloudCoroutine(this.$deviceNo, completion, 4);
                coroutine5.L$0 = value;
                return coroutine5;
            case 5:
                PolicyCloudCoroutine coroutine6 = new PolicyCloudCoroutine(this.$deviceNo, completion, 5);
                coroutine6.L$0 = value;
                return coroutine6;
            case 6:
                PolicyCloudCoroutine coroutine7 = new PolicyCloudCoroutine(this.$deviceNo, completion, 6);
                coroutine7.L$0 = value;
                return coroutine7;
            case 7:
                PolicyCloudCoroutine coroutine8 = new PolicyCloudCoroutine(this.$deviceNo, completion, 7);
                coroutine8.L$0 = value;
                return coroutine8;
            default:
                PolicyCloudCoroutine coroutine9 = new PolicyCloudCoroutine(this.$deviceNo, completion, 8);
                coroutine9.L$0 = value;
                return coroutine9;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // fallback is never reassigned, so it is the null that the image and city variants return
        // when their work failed.
        Object fallback = null;
        Triple cacheRow;
        switch (this.this$0) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                r0.c_2.throwOnFailure(result);
                Object credentials;
                try {
                    if (f4.h_2.isBlank(this.$deviceNo)) {
                        throw new IOException("deviceNo is empty");
                    }
                    String deviceToken = TvPolicy.INSTANCE.getDeviceToken();
                    if (f4.h_2.isBlank(deviceToken)) {
                        throw new IOException("device credential missing");
                    }
                    // Authenticates with the device token from TvPolicy, not the access token the
                    // report variant uses, and posts an empty JSON object as the body.
                    JSONObject response = ProtectionRepository.performRequest("POST", "/devices/current/mqtt-credentials", deviceToken, "{}", ProtectionRepository.getApiBaseUrl()).optJSONObject("result");
                    if (response == null) {
                        throw new IOException("mqtt-credentials response missing result");
                    }
                    // Trimming first means stray whitespace around the username or password does
                    // not fail the checks below.
                    String username = f4.h_2.trim(response.optString("username", "")).toString();
                    String password = f4.h_2.trim(response.optString("password", "")).toString();
                    // Credentials pass only if the username equals this device number and the
                    // password starts with gm_ and has at least 24 characters; a 23-character gm_
                    // password is rejected.
                    if (!username.equals(this.$deviceNo) || !f4.o_2.startsWith(password, "gm_") || password.length() < 24) {
                        throw new IOException("invalid mqtt credentials");
                    }
                    credentials = new MqttCredentials(username, password);
                } catch (Throwable e) {
                    credentials = r0.c_2.createFailure(e);
                }
                return new Result(credentials);
            }
            case 1: {
                CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                r0.c_2.throwOnFailure(result);
                Object updated;
                try {
                    if (f4.h_2.isBlank(this.$deviceNo)) {
                        throw new IOException("deviceNo is empty");
                    }
                    String deviceToken = TvPolicy.INSTANCE.getDeviceToken();
                    if (f4.h_2.isBlank(deviceToken)) {
                        throw new IOException("device credential missing");
                    }
                    // Uses the same device-token authentication as variant 0, here as a GET with
                    // no body.
                    JSONObject response = ProtectionRepository.performRequest("GET", "/devices/current/command-key", deviceToken, null, ProtectionRepository.getApiBaseUrl()).optJSONObject("result");
                    if (response == null) {
                        throw new IOException("command-key response missing result");
                    }
                    // A missing enabled flag counts as false, so such a response fails before any
                    // key field is read.
                    if (!response.optBoolean("enabled", false)) {
                        throw new IOException("command signing is disabled on the backend");
                    }
                    String algorithm = f4.h_2.trim(response.optString("algorithm", "")).toString();
                    String keyId = f4.h_2.trim(response.optString("keyId", "")).toString();
                    String publicKey = f4.h_2.trim(response.optString("publicKey", "")).toString();
                    // Only SHA256withECDSA is accepted; any other or empty algorithm aborts before
                    // setCommandSigningKey is called.
                    if (!algorithm.equals("SHA256withECDSA")) {
                        throw new IOException("unsupported command signing algorithm");
                    }
                    // A false return becomes a failure, so a successful Result from this variant
                    // always carries TRUE.
                    if (!TvPolicy.INSTANCE.setCommandSigningKey(keyId, publicKey)) {
                        throw new IOException("command signing key could not be stored");
                    }
                    Log.i("PolicyCloud", "command signing key updated");
                    updated = Boolean.TRUE;
                } catch (Throwable e) {
                    updated = r0.c_2.createFailure(e);
                }
                return new Result(updated);
            }
            case 2: {
                CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                r0.c_2.throwOnFailure(result);
                Object reported;
                try {
                    if (f4.h_2.isBlank(this.$deviceNo)) {
                        throw new IllegalArgumentException("deviceNo is empty");
                    }
                    JSONObject info = new JSONObject().put("deviceNo", this.$deviceNo);
                    ProtectionRepository cloudClient = ProtectionRepository.INSTANCE;
                    String model = Build.MODEL;
                    // Null Build.MODEL and, below, Build.VERSION.RELEASE become empty strings so
                    // every field is present; macAddress is the device number with a tv_app-
                    // prefix.
                    JSONObject withDevice = info.put("macAddress", "tv_app-" + this.$deviceNo).put("deviceType", "TV_APP").put("model", model == null ? "" : model);
                    String release = Build.VERSION.RELEASE;
                    JSONObject withVersions = withDevice.put("osVersion", release == null ? "" : release).put("appVersion", "2.22.005");
                    String brand = Build.BRAND;
                    if (brand == null) {
                        brand = "";
                    }
                    Locale locale = Locale.ROOT;
                    // Lowercasing with Locale.ROOT keeps the brand independent of the device
                    // language, so it is the same on every locale.
                    String brandClean = brand.toLowerCase(locale);
                    // The server's reply is discarded; a request that does not throw yields Unit.
                    ProtectionRepository.requestWithDefaults("POST", "/devices/report/info", ProtectionRepository.readDeviceCredential(), withVersions.put("brandClean", brandClean).put("androidApi", Build.VERSION.SDK_INT).put("deviceForm", "PHONE"));
                    reported = Unit.INSTANCE;
                } catch (Throwable e) {
                    reported = r0.c_2.createFailure(e);
                }
                return new Result(reported);
            }
            case 3: {
                CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                r0.c_2.throwOnFailure(result);
                Object image;
                try {
                    // Variants 3, 4 and 6 differ only in the first int passed to createBitmap: 8,
                    // 16 and 12.
                    image = new h0.g_2(ControlServer.Companion.createBitmap(8, this.$deviceNo));
                } catch (Throwable e) {
                    image = r0.c_2.createFailure(e);
                }
                // A failure is returned as null rather than as a failed Result, so callers see
                // either an image wrapper or null and get no exception.
                return image instanceof Failure ? fallback : image;
            }
            case 4: {
                CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                r0.c_2.throwOnFailure(result);
                Object image;
                try {
                    image = new h0.g_2(ControlServer.Companion.createBitmap(16, this.$deviceNo));
                } catch (Throwable e) {
                    image = r0.c_2.createFailure(e);
                }
                return image instanceof Failure ? fallback : image;
            }
            case 5: {
                String candidate = (String) this.L$0;
                r0.c_2.throwOnFailure(result);
                // Returns a Boolean directly, not a Result; areEqual also treats two nulls as
                // equal.
                return Boolean.valueOf(Intrinsics.areEqual(candidate, this.$deviceNo));
            }
            case 6: {
                CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                r0.c_2.throwOnFailure(result);
                Object image;
                try {
                    image = new h0.g_2(ControlServer.Companion.createBitmap(12, this.$deviceNo));
                } catch (Throwable e) {
                    image = r0.c_2.createFailure(e);
                }
                return image instanceof Failure ? fallback : image;
            }
            case 7: {
                CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                r0.c_2.throwOnFailure(result);
                Object image;
                try {
                    // decodeFile gives null for a missing or undecodable file, which passes
                    // through as null; a thrown exception goes through the catch and also ends as
                    // null.
                    Bitmap decodeFile = BitmapFactory.decodeFile(this.$deviceNo);
                    image = decodeFile != null ? new h0.g_2(decodeFile) : null;
                } catch (Throwable e) {
                    image = r0.c_2.createFailure(e);
                }
                return image instanceof Failure ? fallback : image;
            }
            default: {
                CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                r0.c_2.throwOnFailure(result);
                Object city;
                try {
                    CityLookup cityLookup = CityLookup.INSTANCE;
                    // WeatherApi.app must be set before this variant runs; if it is null the
                    // uninitialized-property exception is caught below, logged, and the lookup
                    // moves on to the network search.
                    Context app = WeatherApi.app;
                    if (app == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("app");
                        throw null;
                    }
                    city = cityLookup.findCity(app, this.$deviceNo);
                } catch (Throwable e) {
                    city = r0.c_2.createFailure(e);
                }
                // A failed local lookup is only logged; because cityInfo is then null, the network
                // search still runs.
                Throwable cityError = Result.exceptionOrNull(city);
                if (cityError != null) {
                    Log.w("AerialWeather", "could not read the city list", cityError);
                }
                CityInfo cityInfo = (CityInfo) (city instanceof Failure ? null : city);
                // A local match skips the network entirely, and its coordinates and name are
                // returned as they are.
                if (cityInfo != null) {
                    cacheRow = new Triple(new Double(cityInfo.latitude), new Double(cityInfo.longitude), cityInfo.name);
                } else {
                    Object lookup;
                    try {
                        // The trimmed name is URL-encoded as UTF-8 so spaces and non-ASCII text
                        // survive in the query, which asks for at most 10 matches.
                        String encode = URLEncoder.encode(f4.h_2.trim(this.$deviceNo).toString(), "UTF-8");
                        JSONObject response = new JSONObject(WeatherApi.fetchUrl("https://geocoding-api.open-meteo.com/v1/search?name=" + encode + "&count=10&language=zh&format=json"));
                        JSONArray results = response.optJSONArray("results");
                        // A missing results array gives the empty range 0 until 0, so the list
                        // stays empty and match ends up null.
                        IntRange range = P.M_2.until(0, results != null ? results.length() : 0);
                        ArrayList list = new ArrayList(I3.q_2.collectionSizeOrDefault(range, 10));
                        Iterator it = range.iterator();
                        while (((IntProgressionIterator) it).hasNext) {
                            int nextInt = ((IntIterator) it).nextInt();
                            list.add(results.getJSONObject(nextInt));
                        }
                        Comparator comparator = i3.r.compareBy(new ActionRunner(15), new ActionRunner(16), new ListSelector(2, list));
                        // pick the highest-ranked match
                        Iterator candidates = list.iterator();
                        Object best;
                        if (!candidates.hasNext()) {
                            best = null;
                        } else {
                            best = candidates.next();
                            // The running best is replaced only when the next element compares
                            // strictly higher, so among tied matches the earliest one wins; for
                            // [a, b, c] with b and c tied above a, b is chosen.
                            while (candidates.hasNext()) {
                                Object next = candidates.next();
                                if (comparator.compare(best, next) < 0) {
                                    best = next;
                                }
                            }
                        }
                        JSONObject match = (JSONObject) best;
                        if (match != null) {
                            String name = match.optString("name");
                            // getDouble throws if latitude or longitude is absent, which sends the
                            // whole lookup to the catch; a blank name falls back to the trimmed
                            // query text.
                            lookup = new Triple(new Double(match.getDouble("latitude")), new Double(match.getDouble("longitude")), f4.h_2.isBlank(name) ? f4.h_2.trim(this.$deviceNo).toString() : name);
                        } else {
                            lookup = null;
                        }
                    } catch (Throwable e) {
                        lookup = r0.c_2.createFailure(e);
                    }
                    // Network and parse errors are logged together with the query, then replaced
                    // by fallback, so this variant returns either a Triple or null.
                    Throwable lookupError = Result.exceptionOrNull(lookup);
                    if (lookupError != null) {
                        Log.w("AerialWeather", "could not look up " + this.$deviceNo, lookupError);
                    }
                    cacheRow = (Triple) (!(lookup instanceof Failure) ? lookup : fallback);
                }
                return cacheRow;
            }
        }
    }

    /**
     * The arity of 2 matches invoke's two arguments; the variant and string stay fixed for the
     * instance and are copied by k into each new run.
     */
    public PolicyCloudCoroutine(String deviceNo, Continuation continuation, int variant) {
        super(2, continuation);
        this.this$0 = variant;
        this.$deviceNo = deviceNo;
    }
}
