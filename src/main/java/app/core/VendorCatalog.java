/*
 * Loads and validates the bundled phone-vendors.json asset into a GuardRules list of VendorProfile
 * objects, and rejects any structural or semantic error with an IllegalArgumentException that
 * names the JSON path, such as vendors[2].routes.x. loadVendorCatalog drives the parse and calls
 * checkNoUnknownKeys, readLowerCaseSet, parseStringList, requireStringList and optNonEmptyString
 * for each field. Stateless helpers sit beside it: enum lookups by id that return null or a fixed
 * fallback, a signed piecewise-linear interpolate, and wrappers that attach, detach or run an
 * observer on the Y.f_2 snapshot held by Y.n_2. An instance carries only classId, which switches a
 * few interface callbacks; the other callbacks are no-ops, identity or constant returns.
 */
package app.core;

import C.D_2;

import C2.E_2;

import P.M_2;

import T1.C_2;

import V1.H_2;

import Y.A_2;
import Y.B_2;

import app.flow.BacklightReader;

import app.policy5.MediaRole;
import app.policy5.MediaKind;

import app.text.BuilderHelpers;

import app.theme.ContrastMode;
import app.theme.KidsRole;

import android.content.res.AssetManager;

import j.G_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import y1.a0_2;

/**
 * No static member needs an instance; an instance matters only for the C_2, V1.g_2, V1.q_2, M3.g_2
 * and s0.a_2 callbacks at the end, and their behaviour depends on classId.
 */
public final class VendorCatalog implements C_2, V1.g_2, V1.q_2, M3.g_2, s0.a_2 {
    // Variant tag: 6 rejects extractor output calls, 12 names the composition error context.
    public final int classId;

    public VendorCatalog(int classId) {
        this.classId = classId;
    }

    /**
     * Requires key to hold a JSON array, so a missing key or a value of any other type throws.
     * Returns the entries as a LinkedHashSet in file order, each passed through W0 and lowercased.
     * An empty array is accepted and yields an empty set.
     */
    public static LinkedHashSet readLowerCaseSet(JSONObject object, String key, String path) {
        JSONArray array = object.optJSONArray(key);
        if (array == null) {
            throw new IllegalArgumentException(path + "." + key + " must be an array");
        }
        LinkedHashSet values = new LinkedHashSet();
        int length = array.length();
        for (int index = 0; index < length; index++) {
            Object item = array.opt(index);
            // Non-strings, including JSON numbers and null, and strings that are empty after W0
            // are rejected before any lowercasing happens.
            if (!(item instanceof String) || f4.h_2.W0((String) item).toString().length() == 0) {
                throw new IllegalArgumentException(path + "." + key + "[" + index + "] must be a non-empty string");
            }
            // Locale.ROOT makes the lowering independent of the device locale, so the same file
            // yields the same keys on every device.
            String lowerCase = f4.h_2.W0((String) item).toString().toLowerCase(Locale.ROOT);
            X3.j_2.d("toLowerCase(...)", lowerCase);
            // Duplicates are judged after lowercasing: ["Abc", "abc"] fails at index 1 with a
            // "repeats 'abc'" message.
            if (!values.add(lowerCase)) {
                throw new IllegalArgumentException(path + "." + key + " repeats '" + lowerCase + "'");
            }
        }
        return values;
    }

    /**
     * Complements resetSnapshot. When both arguments are the same object, the observer goes back
     * into the field resetSnapshot cleared: r for an A_2, h for a B_2. Any other snapshot type
     * throws IllegalStateException. When the arguments differ, snapshot is passed to Y.f_2.q and
     * other is closed with c().
     */
    public static void reuseSnapshot(Y.f_2 snapshot, Y.f_2 other, W3.c_2 observer) {
        if (snapshot != other) {
            // A null other fails here with NullPointerException, before any snapshot state
            // changes.
            other.getClass();
            Y.f_2.q(snapshot);
            other.c();
            return;
        }
        if (snapshot instanceof A_2) {
            ((A_2) snapshot).r = observer;
        } else {
            if (!(snapshot instanceof B_2)) {
                throw new IllegalStateException(("Non-transparent snapshot was reused: " + snapshot).toString());
            }
            ((B_2) snapshot).h = observer;
        }
    }

    private final void skipSeekMap(V1.B_2 seekMap) {
    }

    /**
     * Tests Y.n_2.j.h under the Y.n_2.c lock but calls Y.n_2.a() only after the lock is released,
     * so the lock is held just for the test. A null h means nothing is done.
     */
    public static void maybeReleaseSnapshots() {
        boolean pending;
        Object lock = Y.n_2.c;
        synchronized (lock) {
            G_2 handle = Y.n_2.j.h;
            pending = handle != null && handle.h();
        }
        if (pending) {
            Y.n_2.a();
        }
    }

    // Piecewise-linear lookup of |value| in the sorted inputs, mirrored for the sign;
    // beyond the last point the ratio of the last pair is applied.
    public static final float interpolate(float value, float[] inputs, float[] outputs) {
        float abs = Math.abs(value);
        float signum = Math.signum(value);
        // Arrays.binarySearch requires inputs sorted ascending, and outputs must be at least as
        // long as inputs. An exact hit returns the matching output with the sign of value: with
        // inputs [1,2,4] and outputs [2,6,10], value -2 gives -6.
        int binarySearch = Arrays.binarySearch(inputs, abs);
        if (binarySearch >= 0) {
            return outputs[binarySearch] * signum;
        }
        // A miss encodes the insertion point p as -(p+1). upper is the first input above abs, and
        // lower is the input below it, or -1 when abs is below every input.
        int upper = -(binarySearch + 1);
        int lower = upper - 1;
        // Past the last input, the slope from the origin to the last point is applied: value 6
        // with the arrays above gives 10/4*6 = 15. A last input of 0 returns 0 instead of dividing
        // by zero.
        if (lower >= inputs.length - 1) {
            float lastInput = inputs[inputs.length - 1];
            float lastOutput = outputs[inputs.length - 1];
            return lastInput == 0.0f ? 0.0f : (lastOutput / lastInput) * value;
        }
        float startOutput;
        float startInput;
        float endInput;
        float endOutput;
        // Below the first input the segment starts at (0,0): value 0.5 gives fraction 0.5 and
        // result 1.
        if (lower == -1) {
            endInput = inputs[0];
            endOutput = outputs[0];
            startInput = 0.0f;
            startOutput = 0.0f;
        } else {
            startInput = inputs[lower];
            endInput = inputs[upper];
            startOutput = outputs[lower];
            endOutput = outputs[upper];
        }
        // When two neighbouring inputs are equal the division would be by zero, so the start
        // output is used instead; the clamp keeps fraction within [0,1]. Value -3 gives lower 1,
        // upper 2, fraction (3-2)/(4-2) = 0.5 and result -(4*0.5+6) = -8.
        float fraction = startInput == endInput ? 0.0f : (abs - startInput) / (endInput - startInput);
        return signum * (((endOutput - startOutput) * Math.max(0.0f, Math.min(1.0f, fraction))) + startOutput);
    }

    private final void noop() {
    }

    /**
     * Maps the raw wallpaper target setting to MediaRole. "both" gives I3.p_2.i1 over every
     * entry, "lock" gives LOCK_WALLPAPER alone and "quiz" gives QUIZ_INTRO alone. null and any
     * other text, including a different casing, give null.
     */
    public static Set wallpaperTargets(String raw) {
        if (raw == null) {
            return null;
        }
        // The hashCode branch only narrows the candidates; equals still decides, so another string
        // with the same hash still returns null.
        int hashCode = raw.hashCode();
        if (hashCode == 3029889) {
            if (raw.equals("both")) {
                return I3.p_2.i1(MediaRole.ENTRIES);
            }
            return null;
        }
        if (hashCode == 3327275) {
            if (raw.equals("lock")) {
                return Z3.a_2.I(MediaRole.LOCK_WALLPAPER);
            }
            return null;
        }
        if (hashCode == 3482197 && raw.equals("quiz")) {
            return Z3.a_2.I(MediaRole.QUIZ_INTRO);
        }
        return null;
    }

    /**
     * Scans MediaKind.ENTRIES for an exact, case-sensitive id match and returns the first match.
     * No match, or a null value, returns null.
     */
    public static MediaKind findVendorById(String value) {
        P3.b_2 enumEntries = MediaKind.ENTRIES;
        enumEntries.getClass();
        I3.c_2 enumIterator = new I3.c_2(enumEntries);
        while (true) {
            if (!enumIterator.hasNext()) {
                return null;
            }
            Object next = enumIterator.next();
            if (((MediaKind) next).wireName.equals(value)) {
                return (MediaKind) next;
            }
        }
    }

    /**
     * Same scan over MediaRole.ENTRIES, with null when no id matches.
     */
    public static MediaRole findTargetById(String value) {
        P3.b_2 enumEntries = MediaRole.ENTRIES;
        enumEntries.getClass();
        I3.c_2 enumIterator = new I3.c_2(enumEntries);
        while (true) {
            if (!enumIterator.hasNext()) {
                return null;
            }
            Object next = enumIterator.next();
            if (((MediaRole) next).wireName.equals(value)) {
                return (MediaRole) next;
            }
        }
    }

    /**
     * Returns Y.n_2.b.v() cast to Y.f_2. runInSnapshot reads the same value before it decides how
     * to run its block.
     */
    public static Y.f_2 currentSnapshot() {
        return (Y.f_2) Y.n_2.b.v();
    }

    // Reads and validates the bundled phone-vendors.json asset.
    public static GuardRules loadVendorCatalog(AssetManager assetManager) throws IOException {
        Set vendorKeys = GuardRules.idKeys;
        // Any validation failure stops the whole load with an IllegalArgumentException that names
        // the offending JSON path; an IOException from open propagates as is. A partly valid file
        // never produces a result.
        InputStream open = assetManager.open("phone-vendors.json");
        X3.j_2.d("open(...)", open);
        Charset charset = f4.a_2.a;
        InputStreamReader inputStreamReader = new InputStreamReader(open, charset);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
        String text;
        // If reading fails, the reader and the error are passed to M_2.r inside finally and the
        // original error is rethrown. On success the reader is closed explicitly below.
        try {
            text = BacklightReader.readText(bufferedReader);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                M_2.r(bufferedReader, e);
            }
        }
        bufferedReader.close();
        Object parsed;
        // Parse errors are not thrown here. They are captured through r0.c_2.r and pulled back out
        // by H3.j_2.a, then rethrown as IllegalArgumentException with the parser's message and the
        // original error as cause.
        try {
            parsed = new JSONObject(text);
        } catch (Throwable e) {
            parsed = r0.c_2.r(e);
        }
        Throwable failure = H3.j_2.a(parsed);
        if (failure != null) {
            throw new IllegalArgumentException(Formats.join2("phone-vendors.json is not valid JSON: ", failure.getMessage()), failure);
        }
        JSONObject catalog = (JSONObject) parsed;
        // Only vendors may appear at the top level, so a misspelled top-level key fails the load
        // instead of being ignored.
        checkNoUnknownKeys(catalog, "vendor catalog", Z3.a_2.I("vendors"));
        JSONArray vendors = catalog.optJSONArray("vendors");
        if (vendors == null) {
            throw new IllegalArgumentException("phone-vendors.json has no vendors array");
        }
        ArrayList arrayList = new ArrayList(vendors.length());
        // Holds the Vendor values already seen. It rejects a second profile for the same vendor
        // and confirms at the end that GENERIC is present.
        HashSet hashSet = new HashSet();
        int length = vendors.length();
        for (int index = 0; index < length; index++) {
            JSONObject entry = vendors.optJSONObject(index);
            if (entry == null) {
                throw new IllegalArgumentException(BuilderHelpers.wrapIndex(index, "vendors[", "] is not an object"));
            }
            checkNoUnknownKeys(entry, BuilderHelpers.wrapIndex(index, "vendors[", "]"), GuardRules.idKeys);
            // The id is matched exactly against Vendor.ENTRIES; when nothing matches, the error
            // gives the index and the id.
            String id = entry.optString("id", "");
            X3.j_2.d("optString(...)", id);
            Vendor.Companion.getClass();
            X3.j_2.e("id", id);
            Vendor vendor = null;
            Iterator it = Vendor.ENTRIES.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (((Vendor) next).id.equals(id)) {
                    vendor = (Vendor) next;
                    break;
                }
            }
            if (vendor == null) {
                throw new IllegalArgumentException("vendors[" + index + "] has unknown id '" + id + "'");
            }
            JSONObject match = entry.optJSONObject("match");
            if (match == null) {
                throw new IllegalArgumentException(BuilderHelpers.wrapIndex(index, "vendors[", "] has no match object"));
            }
            checkNoUnknownKeys(match, BuilderHelpers.wrapIndex(index, "vendors[", "].match"), GuardRules.brandKeys);
            // The manufacturer and brand arrays are both required, even when empty, and their
            // entries are stored lowercased.
            LinkedHashSet manufacturers = readLowerCaseSet(match, "manufacturer", "vendors[" + index + "].match");
            LinkedHashSet brands = readLowerCaseSet(match, "brand", "vendors[" + index + "].match");
            // GENERIC must keep both sets empty; a single manufacturer or brand entry in it fails
            // the load.
            if (vendor == Vendor.GENERIC && (!manufacturers.isEmpty() || !brands.isEmpty())) {
                throw new IllegalArgumentException("the generic profile must not match any device");
            }
            VendorMatch vendorMatch = new VendorMatch(manufacturers, brands);
            JSONObject routes = entry.optJSONObject("routes");
            Map routeMap;
            if (routes == null) {
                // Without a routes object, the profile gets I3.x_2.i instead of a new map.
                routeMap = I3.x_2.i;
            } else {
                // Route names are checked twice, against GuardRules.ruleKeys here and against
                // RouteKey ids below, and a name must pass both checks.
                checkNoUnknownKeys(routes, BuilderHelpers.wrapIndex(index, "vendors[", "].routes"), GuardRules.ruleKeys);
                routeMap = new LinkedHashMap();
                Iterator<String> keys = routes.keys();
                while (keys.hasNext()) {
                    String routeName = keys.next();
                    X3.j_2.b(routeName);
                    RouteKey.Companion.getClass();
                    RouteKey routeKey = null;
                    Iterator it2 = RouteKey.ENTRIES.iterator();
                    while (it2.hasNext()) {
                        Object next = it2.next();
                        if (((RouteKey) next).id.equals(routeName)) {
                            routeKey = (RouteKey) next;
                            break;
                        }
                    }
                    if (routeKey == null) {
                        throw new IllegalArgumentException("vendors[" + index + "].routes has unknown key '" + routeName + "'");
                    }
                    JSONObject route = routes.optJSONObject(routeName);
                    if (route == null) {
                        throw new IllegalArgumentException("vendors[" + index + "].routes." + routeName + " is not an object");
                    }
                    checkNoUnknownKeys(route, "vendors[" + index + "].routes." + routeName, GuardRules.intentKeys);
                    String action = route.optString("action", "");
                    X3.j_2.d("optString(...)", action);
                    String component = route.optString("component", "");
                    X3.j_2.d("optString(...)", component);
                    // A route needs an action, a component or both; a package alone is not enough.
                    if (action.length() == 0 && component.length() == 0) {
                        throw new IllegalArgumentException("vendors[" + index + "].routes." + routeName + " needs action or component");
                    }
                    if (component.length() > 0) {
                        // package and component are mutually exclusive, because the component
                        // already carries its package part.
                        if (route.has("package")) {
                            throw new IllegalArgumentException("vendors[" + index + "].routes." + routeName + ".package is not valid with component");
                        }
                        // A component must be exactly "package/class".
                        int slash = f4.h_2.z0(component, '/', 0, 6);
                        // Rejects the component when the slash found by z0 is at or before index
                        // 0, is the last character, or is followed by a second slash: "/C", "p/"
                        // and "p/q/R" all fail.
                        if (slash <= 0 || slash == component.length() - 1 || f4.h_2.z0(component, '/', slash + 1, 4) >= 0) {
                            throw new IllegalArgumentException("vendors[" + index + "].routes." + routeName + ".component is not package/class");
                        }
                    }
                    String packageName;
                    if (route.has("package")) {
                        Object packageValue = route.opt("package");
                        // action and component default to empty, but an explicit package must be a
                        // string that is non-empty after W0; the W0 form is what gets stored.
                        if (!(packageValue instanceof String) || f4.h_2.W0((String) packageValue).toString().length() == 0) {
                            throw new IllegalArgumentException("vendors[" + index + "].routes." + routeName + ".package must be a non-empty string");
                        }
                        packageName = f4.h_2.W0((String) packageValue).toString();
                    } else {
                        packageName = null;
                    }
                    String category = optNonEmptyString(route, "category", "vendors[" + index + "].routes." + routeName);
                    // category refines an action, so it is refused on a route that has only a
                    // component.
                    if (category != null && action.length() == 0) {
                        throw new IllegalArgumentException("vendors[" + index + "].routes." + routeName + ".category is only valid with action");
                    }
                    // An empty action or component is stored in VendorRoute as null, so absence is
                    // always null and never an empty string.
                    routeMap.put(routeKey, new VendorRoute(action.length() == 0 ? null : action, packageName, component.length() == 0 ? null : component, category));
                }
            }
            JSONObject flags = entry.optJSONObject("flags");
            VendorFlags vendorFlags;
            if (flags == null) {
                // Without a flags object both flags stay null, which keeps "unset" distinct from
                // false.
                vendorFlags = new VendorFlags(null, null);
            } else {
                checkNoUnknownKeys(flags, BuilderHelpers.wrapIndex(index, "vendors[", "].flags"), GuardRules.bootKeys);
                Iterator<String> flagKeys = flags.keys();
                Boolean resetsAccessibilityOnBoot = null;
                Boolean requiresBackgroundPopup = null;
                while (flagKeys.hasNext()) {
                    String flagName = flagKeys.next();
                    Object flagValue = flags.opt(flagName);
                    // Only JSON booleans count; the string "true" and the number 1 are both
                    // rejected.
                    if (!(flagValue instanceof Boolean)) {
                        throw new IllegalArgumentException("vendors[" + index + "].flags." + flagName + " must be true or false");
                    }
                    if (X3.j_2.a(flagName, "resetsAccessibilityOnBoot")) {
                        resetsAccessibilityOnBoot = (Boolean) flagValue;
                    } else {
                        // A second guard after checkNoUnknownKeys with GuardRules.bootKeys: any
                        // name other than the two known flags fails here, even if bootKeys allows
                        // it.
                        if (!X3.j_2.a(flagName, "requiresBackgroundPopup")) {
                            throw new IllegalArgumentException("vendors[" + index + "].flags has unknown key '" + flagName + "'");
                        }
                        requiresBackgroundPopup = (Boolean) flagValue;
                    }
                }
                vendorFlags = new VendorFlags(resetsAccessibilityOnBoot, requiresBackgroundPopup);
            }
            // manual is optional. A missing key gives I3.w_2.i through parseStringList, and so
            // does a non-array value, because optJSONArray returns null for it.
            List manual = parseStringList(entry.optJSONArray("manual"), "vendors[" + index + "].manual");
            JSONObject powerSave = entry.optJSONObject("powerSave");
            String powerSavePath = BuilderHelpers.wrapIndex(index, "vendors[", "].powerSave");
            // Every vendor must have a powerSave object, GENERIC included.
            if (powerSave == null) {
                throw new IllegalArgumentException(Formats.join2(powerSavePath, " must be an object"));
            }
            checkNoUnknownKeys(powerSave, powerSavePath, GuardRules.metaKeys);
            Object support = powerSave.opt("support");
            if (!(support instanceof String) || f4.h_2.W0((String) support).toString().length() == 0) {
                throw new IllegalArgumentException(Formats.join2(powerSavePath, ".support must be a non-empty string"));
            }
            String supportId = f4.h_2.W0((String) support).toString();
            PowerSaveSupport.Companion.getClass();
            X3.j_2.e("id", supportId);
            PowerSaveSupport powerSaveSupport = null;
            Iterator it3 = PowerSaveSupport.ENTRIES.iterator();
            while (it3.hasNext()) {
                Object next = it3.next();
                if (((PowerSaveSupport) next).id.equals(supportId)) {
                    powerSaveSupport = (PowerSaveSupport) next;
                    break;
                }
            }
            if (powerSaveSupport == null) {
                throw new IllegalArgumentException(powerSavePath + ".support has unknown value '" + supportId + "'");
            }
            // packages and verifiedOn must be present as arrays but may be empty at this point;
            // models, manual and reason are optional. The support-specific checks below decide
            // which of them may be empty.
            List packages = requireStringList(powerSave, "packages", powerSavePath);
            List verifiedOn = requireStringList(powerSave, "verifiedOn", powerSavePath);
            List models = parseStringList(powerSave.optJSONArray("models"), powerSavePath + ".models");
            String reason = optNonEmptyString(powerSave, "reason", powerSavePath);
            List powerSaveManual = parseStringList(powerSave.optJSONArray("manual"), powerSavePath + ".manual");
            // The rules depend on the enum ordinal, so reordering PowerSaveSupport changes which
            // checks apply. Ordinal 0 ("verified" in the messages) needs non-empty packages,
            // verifiedOn and models. Ordinal 1 ("candidate") needs packages and a reason, allows
            // no models, and leaves verifiedOn unchecked. Ordinal 2 ("unsupported") needs a reason
            // and empty packages, verifiedOn and models. Any other ordinal throws F0.e_2.
            int ordinal = powerSaveSupport.ordinal();
            if (ordinal == 0) {
                if (packages.isEmpty()) {
                    throw new IllegalArgumentException(Formats.join2(powerSavePath, ".packages is required for verified"));
                }
                if (verifiedOn.isEmpty()) {
                    throw new IllegalArgumentException(Formats.join2(powerSavePath, ".verifiedOn is required for verified"));
                }
                if (models.isEmpty()) {
                    throw new IllegalArgumentException(Formats.join2(powerSavePath, ".models is required for verified"));
                }
            } else if (ordinal == 1) {
                if (packages.isEmpty()) {
                    throw new IllegalArgumentException(Formats.join2(powerSavePath, ".packages is required for candidate"));
                }
                if (!models.isEmpty()) {
                    throw new IllegalArgumentException(Formats.join2(powerSavePath, ".models must be empty for candidate"));
                }
                if (reason == null) {
                    throw new IllegalArgumentException(Formats.join2(powerSavePath, ".reason is required for candidate"));
                }
            } else if (ordinal == 2) {
                if (!packages.isEmpty()) {
                    throw new IllegalArgumentException(Formats.join2(powerSavePath, ".packages must be empty for unsupported"));
                }
                if (!verifiedOn.isEmpty()) {
                    throw new IllegalArgumentException(Formats.join2(powerSavePath, ".verifiedOn must be empty for unsupported"));
                }
                if (!models.isEmpty()) {
                    throw new IllegalArgumentException(Formats.join2(powerSavePath, ".models must be empty for unsupported"));
                }
                if (reason == null) {
                    throw new IllegalArgumentException(Formats.join2(powerSavePath, ".reason is required for unsupported"));
                }
            } else {
                throw new F0.e_2(0);
            }
            VendorPowerSave vendorPowerSave = new VendorPowerSave(powerSaveSupport, packages, verifiedOn, models, reason, powerSaveManual);
            VendorProfile vendorProfile = new VendorProfile(vendor, vendorMatch, routeMap, vendorFlags, manual, vendorPowerSave);
            // The duplicate check runs after the entry is fully parsed, so a repeated vendor whose
            // entry has its own errors reports those errors first.
            if (!hashSet.add(vendor)) {
                throw new IllegalArgumentException("vendors[" + index + "] duplicates vendor " + vendor.id);
            }
            arrayList.add(vendorProfile);
        }
        // GuardRules keeps the profiles in file order. A catalog without GENERIC fails even when
        // every entry is valid.
        if (hashSet.contains(Vendor.GENERIC)) {
            return new GuardRules(arrayList);
        }
        throw new IllegalArgumentException("phone-vendors.json must contain the generic profile");
    }

    /**
     * If snapshot is an A_2 whose t equals W.k_2.b(), or a B_2 whose i does, its observer field is
     * cleared and the same object is returned. Otherwise a new snapshot from Y.n_2.h(snapshot,
     * null, false) is entered with j() and returned, and reuseSnapshot then receives two different
     * objects.
     */
    public static Y.f_2 resetSnapshot(Y.f_2 snapshot) {
        if (snapshot instanceof A_2) {
            A_2 mutableSnapshot = (A_2) snapshot;
            if (mutableSnapshot.t == W.k_2.b()) {
                mutableSnapshot.r = null;
                return snapshot;
            }
        }
        if (snapshot instanceof B_2) {
            B_2 transparentSnapshot = (B_2) snapshot;
            if (transparentSnapshot.i == W.k_2.b()) {
                transparentSnapshot.h = null;
                return snapshot;
            }
        }
        Y.f_2 created = Y.n_2.h(snapshot, null, false);
        created.j();
        return created;
    }

    /**
     * Runs block with observer attached and leaves the current snapshot as it found it. A null
     * observer runs block directly.
     */
    public static Object runInSnapshot(W3.a_2 block, W3.c_2 observer) {
        if (observer == null) {
            return block.b();
        }
        Y.f_2 snapshot = (Y.f_2) Y.n_2.b.v();
        if (snapshot instanceof A_2) {
            A_2 mutableSnapshot = (A_2) snapshot;
            // Fast path: while block runs, an A_2 whose t equals W.k_2.b() gets its r combined
            // with observer through Y.n_2.l. finally restores r and s even if block throws, so the
            // observer never outlives the call.
            if (mutableSnapshot.t == W.k_2.b()) {
                W3.c_2 previousRead = mutableSnapshot.r;
                W3.c_2 previousWrite = mutableSnapshot.s;
                try {
                    ((A_2) snapshot).r = Y.n_2.l(observer, previousRead, true);
                    ((A_2) snapshot).s = previousWrite;
                    return block.b();
                } finally {
                    mutableSnapshot.r = previousRead;
                    mutableSnapshot.s = previousWrite;
                }
            }
        }
        Y.f_2 nested;
        // Otherwise a nested snapshot is built: from u(observer) when the current snapshot is not
        // a Y.b_2, or as a new A_2 over a Y.b_2 or null. It is entered with j(), and the previous
        // snapshot is restored by Y.f_2.q before the nested one is closed with c(). The two
        // finally blocks keep that order even when block throws.
        if (snapshot != null && !(snapshot instanceof Y.b_2)) {
            if (observer == null) {
                return block.b();
            }
            nested = snapshot.u(observer);
        } else {
            nested = new A_2(snapshot instanceof Y.b_2 ? (Y.b_2) snapshot : null, observer, null, true, false);
        }
        Object result;
        try {
            Y.f_2 previous = nested.j();
            try {
                result = block.b();
            } finally {
                Y.f_2.q(previous);
            }
        } finally {
            nested.c();
        }
        return result;
    }

    /**
     * An unknown or null id falls back to ContrastMode.HighContrast instead of null, so callers
     * always get a mode.
     */
    public static ContrastMode findContrastMode(String value) {
        P3.b_2 enumEntries = ContrastMode.ENTRIES;
        enumEntries.getClass();
        I3.c_2 enumIterator = new I3.c_2(enumEntries);
        Object found = null;
        while (true) {
            if (!enumIterator.hasNext()) {
                break;
            }
            Object next = enumIterator.next();
            if (((ContrastMode) next).id.equals(value)) {
                found = next;
                break;
            }
        }
        ContrastMode contrastMode = (ContrastMode) found;
        return contrastMode == null ? ContrastMode.HighContrast : contrastMode;
    }

    /**
     * Same lookup over KidsRole, where any unmatched id yields KidsRole.Kids.
     */
    public static KidsRole findAudience(String value) {
        P3.b_2 enumEntries = KidsRole.ENTRIES;
        enumEntries.getClass();
        I3.c_2 enumIterator = new I3.c_2(enumEntries);
        Object found = null;
        while (true) {
            if (!enumIterator.hasNext()) {
                break;
            }
            Object next = enumIterator.next();
            if (((KidsRole) next).id.equals(value)) {
                found = next;
                break;
            }
        }
        KidsRole kidsRole = (KidsRole) found;
        return kidsRole == null ? KidsRole.Kids : kidsRole;
    }

    /**
     * An absent key gives null. A present key must hold a string that is non-empty after W0, and
     * that W0 form is returned. A JSON null counts as present, so "reason": null fails instead of
     * reading as absent.
     */
    public static String optNonEmptyString(JSONObject object, String key, String path) {
        if (!object.has(key)) {
            return null;
        }
        Object value = object.opt(key);
        if ((value instanceof String) && f4.h_2.W0((String) value).toString().length() != 0) {
            return f4.h_2.W0((String) value).toString();
        }
        throw new IllegalArgumentException(path + "." + key + " must be a non-empty string");
    }

    /**
     * A null array yields I3.w_2.i; otherwise the result is a new list of the W0 forms in file
     * order. Duplicates are compared case-sensitively, unlike in readLowerCaseSet: ["a","A"]
     * passes, while ["a","a"] fails at index 1.
     */
    public static List parseStringList(JSONArray array, String path) {
        if (array == null) {
            return I3.w_2.i;
        }
        ArrayList arrayList = new ArrayList(array.length());
        HashSet hashSet = new HashSet();
        int length = array.length();
        for (int index = 0; index < length; index++) {
            Object item = array.opt(index);
            if (!(item instanceof String) || f4.h_2.W0((String) item).toString().length() == 0) {
                throw new IllegalArgumentException(path + "[" + index + "] must be a non-empty string");
            }
            String trimmed = f4.h_2.W0((String) item).toString();
            if (!hashSet.add(trimmed)) {
                throw new IllegalArgumentException(path + " repeats '" + trimmed + "'");
            }
            arrayList.add(trimmed);
        }
        return arrayList;
    }

    /**
     * Calls Y.n_2.f(Y.n_2.a) before registering, then, under the Y.n_2.c lock, replaces Y.n_2.h
     * with the result of T0 on the old collection and observer. The returned E_2 wraps observer
     * with tag 17.
     */
    public static E_2 addGlobalObserver(D_2 observer) {
        Y.n_2.f(Y.n_2.a);
        synchronized (Y.n_2.c) {
            Y.n_2.h = I3.p_2.T0((Collection) Y.n_2.h, observer);
        }
        return new E_2(observer, 17);
    }

    /**
     * Collects every key of object that the B3.j_2 filter over allowed lets through. If any
     * remain, one exception lists all of them through M0 after path, so a single error reports
     * every stray key.
     */
    public static void checkNoUnknownKeys(JSONObject object, String path, Set allowed) {
        Iterator<String> keys = object.keys();
        X3.j_2.d("keys(...)", keys);
        e4.f_2 sequence = e4.h_2.B0(keys);
        B3.j_2 filter = new B3.j_2(4, allowed);
        Collection unknown = e4.h_2.D0(new e4.e_2(sequence, false, filter));
        if (!unknown.isEmpty()) {
            throw new IllegalArgumentException(Formats.join3(path, " has unknown keys: ", I3.p_2.M0(unknown, null, null, null, null, 63)));
        }
    }

    /**
     * Where parseStringList accepts a null array, this method throws for a missing or non-array
     * key; an empty array is still accepted.
     */
    public static List requireStringList(JSONObject object, String key, String path) {
        JSONArray array = object.optJSONArray(key);
        if (array == null) {
            throw new IllegalArgumentException(path + "." + key + " must be an array");
        }
        return parseStringList(array, path + "." + key);
    }

    @Override
    public long O(int source, long consumed, long available) {
        return 0L;
    }

    @Override
    public Object X(long consumed, long available, M3.c_2 continuation) {
        return new W0.q_2(0L);
    }

    @Override
    public void a(a0_2 output) {
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

    @Override
    public long d(long value) {
        return value;
    }

    @Override
    public void e() {
    }

    @Override
    public void f() {
        switch (classId) {
            case 6:
                throw new UnsupportedOperationException();
            default:
                return;
        }
    }

    @Override
    public Object i(long available, M3.c_2 continuation) {
        return new W0.q_2(0L);
    }

    @Override
    public long n(long available, int source) {
        return 0L;
    }

    @Override
    public void o(V1.B_2 seekMap) {
        switch (classId) {
            case 6:
                throw new UnsupportedOperationException();
            default:
                return;
        }
    }

    @Override
    public H_2 p(int id, int type) {
        switch (classId) {
            case 6:
                throw new UnsupportedOperationException();
            default:
                // Outside variant 6, every call returns a fresh V1.n_2, whatever id and type are.
                return new V1.n_2();
        }
    }

    @Override
    public String toString() {
        switch (classId) {
            case 12:
                return "CompositionErrorContext";
            default:
                return super.toString();
        }
    }
}
