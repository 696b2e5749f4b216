package app.orchard.tv.guard;

import wallpaper.AerialQuality;
import remote.AppEnvironment;
import wallpaper.ScreenSource;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;

import app.backdrop.ExemptIdsState;

import app.diagnostics.CounterUpdater;
import app.diagnostics.DeviceProfile;
import app.diagnostics.InputOrigin;
import app.diagnostics.InputLauncher;
import app.diagnostics.Logger;
import app.diagnostics.TileItem;

import download.SelfCompiler;
import app.wallpaper.download.WallpaperManager;

import app.flow.TvUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import app.policy3.GuardTask;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.json.JSONArray;
import org.json.JSONObject;

import app.policy3.GuardHelper;
import app.policy3.KidsGuard;

import app.kids.KidsModeState;
import app.kids.KidsTimerInfo;

import settings.SettingsFlags;
import settings.Effect;

import app.tasks.MultiTaskCoroutine;

/**
 * Applies settings passed as intent extras and reports the outcome as the broadcast's result data.
 */
public final class ConfigReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            String string = intent.getStringExtra("export_tiles");
            if (string != null) {
                Pattern compile = Pattern.compile("^[A-Za-z0-9_-]+$");
                if (!compile.matcher(string).matches()) {
                    string = null;
                }
                if (string != null) {
                    Context applicationContext = context.getApplicationContext();
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                            new MultiTaskCoroutine(applicationContext, string, null, 8));
                    setResultData("exporting ".concat(string));
                    return;
                }
            }
            String stringExtra = intent.getStringExtra("device_profile");
            if (stringExtra != null) {
                if (Intrinsics.areEqual(StringsKt.trim(stringExtra).toString(), "default")) {
                    stringExtra = null;
                }
                String profileText = stringExtra == null ? null : StringsKt.trim(stringExtra).toString();
                if (profileText != null && profileText.length() <= 0) {
                    profileText = null;
                }
                String jsonString = null;
                if (profileText != null) {
                    try {
                        jsonString = DeviceProfile.parse(new JSONObject(profileText)).toJson().toString();
                    } catch (Throwable th) {
                        jsonString = null;
                    }
                }
                boolean saved;
                if (profileText != null && jsonString == null) {
                    saved = false;
                } else {
                    SharedPreferences.Editor editor = context.getSharedPreferences("system", 0).edit();
                    if (jsonString == null) {
                        editor.remove("device_profile");
                    } else {
                        editor.putString("device_profile", jsonString);
                    }
                    editor.commit();
                    DeviceProfile.cached = null;
                    saved = true;
                }
                JSONObject deviceProfile = DeviceProfile.get(context).toJson();
                String result;
                if (saved) {
                    InputOrigin origin = DeviceProfile.load(context).getSecond();
                    result = "device_profile=" + deviceProfile + " (" + origin + ")";
                } else {
                    result = "device_profile not valid JSON; kept " + deviceProfile;
                }
                setResultData(result);
                return;
            }
            if (intent.getBooleanExtra("list_sources", false)) {
                ArrayList<TileItem> visible = CounterUpdater.visibleInputs(context);
                ArrayList<String> visibleIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(visible, 10));
                for (TileItem tileItem : visible) {
                    visibleIds.add(tileItem.id);
                }
                Set<String> set = CollectionsKt.toSet(visibleIds);
                ArrayList<TileItem> visibleAgain = CounterUpdater.visibleInputs(context);
                ArrayList<TileItem> all = CounterUpdater.allInputs(context);
                ArrayList<TileItem> enabled = new ArrayList<>();
                for (TileItem tileItem : all) {
                    if (tileItem.active) {
                        enabled.add(tileItem);
                    }
                }
                List<TileItem> combined = CollectionsKt.plus(visibleAgain, enabled);
                HashSet<String> seenIds = new HashSet<>();
                ArrayList<TileItem> distinct = new ArrayList<>();
                for (TileItem tileItem : combined) {
                    if (seenIds.add(tileItem.id)) {
                        distinct.add(tileItem);
                    }
                }
                ArrayList<JSONObject> json = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(distinct, 10));
                for (TileItem tileItem : distinct) {
                    JSONObject put = new JSONObject().put("id", tileItem.id).put("label", tileItem.label)
                            .put("kind", tileItem.type.name()).put("shown", set.contains(tileItem.id));
                    Number hw = tileItem.hw;
                    if (hw != null) {
                        put.put("hw", hw.intValue());
                    }
                    String firmwareLabel = tileItem.firmwareLabel;
                    if (firmwareLabel != null) {
                        put.put("firmwareLabel", firmwareLabel);
                    }
                    Number xiaomiInput = tileItem.inputNumber();
                    if (xiaomiInput != null) {
                        put.put("xiaomiInput", xiaomiInput.intValue());
                    }
                    json.add(put);
                }
                setResultData(new JSONArray(json).toString());
                return;
            }
            String stringExtra2 = intent.getStringExtra("open_source");
            if (stringExtra2 != null) {
                List<TileItem> candidates = CollectionsKt.plus(CounterUpdater.allInputs(context),
                        CounterUpdater.visibleInputs(context));
                TileItem item = null;
                for (TileItem candidate : candidates) {
                    if (Intrinsics.areEqual(candidate.id, stringExtra2)) {
                        item = candidate;
                        break;
                    }
                }
                String result;
                if (item == null) {
                    result = "open_source: no input ".concat(stringExtra2);
                } else {
                    try {
                        if (!InputLauncher.launch(context, item.intent)) {
                            context.startActivity(item.intent);
                        }
                        String label = item.label;
                        ComponentName component = item.intent.getComponent();
                        Object target;
                        if (component == null || (target = component.flattenToShortString()) == null) {
                            target = item.intent.getData();
                        }
                        Number input = item.inputNumber();
                        String inputSuffix;
                        if (input == null || (inputSuffix = " input=" + input.intValue()) == null) {
                            inputSuffix = "";
                        }
                        result = "open_source: " + label + " -> " + target + inputSuffix;
                    } catch (Throwable th) {
                        Uri uri = item.intent.getData();
                        if (th instanceof ActivityNotFoundException
                                && Intrinsics.areEqual(uri != null ? uri.getHost() : null, "android.media.tv")
                                && CounterUpdater.isEnabled(context)) {
                            result = "open_source: " + item.label + " -> the TV's input picker (nothing answers "
                                    + item.intent.getData() + ")";
                        } else {
                            result = "open_source: " + th.getClass().getSimpleName() + " " + th.getMessage();
                        }
                    }
                }
                setResultData(result);
                return;
            }
            if (intent.getBooleanExtra("clear_pin", false)) {
                SettingsFlags.init(context);
                SettingsFlags.setPin(null, false);
                KidsModeState.load(context);
                KidsModeState.setActive(false);
                KidsModeState.setLocked(false);
            }
            if (intent.getBooleanExtra("kids_off", false)) {
                KidsModeState.load(context);
                KidsModeState.setActive(false);
                KidsModeState.setLocked(false);
            }
            if (intent.hasExtra("kids_used_minutes")) {
                KidsModeState.load(context);
                KidsModeState.usage();
                long usedMillis = intent.getIntExtra("kids_used_minutes", 0) * 60000L;
                KidsModeState.setUsage(new KidsTimerInfo(usedMillis, 0L, 0L, 0L));
            }
            if (intent.hasExtra("kids_continuous_minutes")) {
                KidsModeState.load(context);
                KidsModeState.setUsage(KidsTimerInfo.copy$default(KidsModeState.usage(), 0L,
                        intent.getIntExtra("kids_continuous_minutes", 0) * 60000L, 0L, 0L, 1));
            }
            List<String> kidsKeys = Arrays.asList(new String[]{"kids_off", "kids_used_minutes",
                    "kids_continuous_minutes", "clear_pin"});
            for (String key : kidsKeys) {
                if (intent.hasExtra(key)) {
                    KidsGuard.scheduleTick();
                    break;
                }
            }
            Map<String, Function1<Boolean, Unit>> choosers = MapsKt.mapOf(
                    new Pair<String, Function1<Boolean, Unit>>("large_clock", value -> {
                        SettingsFlags.chooseLargeClock(value);
                        return Unit.INSTANCE;
                    }),
                    new Pair<String, Function1<Boolean, Unit>>("clock_right", value -> {
                        SettingsFlags.chooseClockRight(value);
                        return Unit.INSTANCE;
                    }),
                    new Pair<String, Function1<Boolean, Unit>>("one_row_home", value -> {
                        SettingsFlags.chooseOneRowHome(value);
                        return Unit.INSTANCE;
                    }),
                    new Pair<String, Function1<Boolean, Unit>>("peek_next_row", value -> {
                        SettingsFlags.choosePeekNextRow(value);
                        return Unit.INSTANCE;
                    }),
                    new Pair<String, Function1<Boolean, Unit>>("home_plate", value -> {
                        SettingsFlags.chooseHomePlate(value);
                        return Unit.INSTANCE;
                    }),
                    new Pair<String, Function1<Boolean, Unit>>("show_all_names", value -> {
                        SettingsFlags.chooseShowAllNames(value);
                        return Unit.INSTANCE;
                    }),
                    new Pair<String, Function1<Boolean, Unit>>("screensaver_clock", value -> {
                        SettingsFlags.chooseScreensaverClock(value);
                        return Unit.INSTANCE;
                    }),
                    new Pair<String, Function1<Boolean, Unit>>("screensaver_caption", value -> {
                        SettingsFlags.chooseScreensaverCaption(value);
                        return Unit.INSTANCE;
                    }));
            LinkedHashMap<String, Function1<Boolean, Unit>> requested = new LinkedHashMap<>();
            for (Map.Entry<String, Function1<Boolean, Unit>> entry : choosers.entrySet()) {
                if (intent.hasExtra(entry.getKey())) {
                    requested.put(entry.getKey(), entry.getValue());
                }
            }
            if (!requested.isEmpty()) {
                SettingsFlags.init(context);
                for (Map.Entry<String, Function1<Boolean, Unit>> entry : requested.entrySet()) {
                    String key = entry.getKey();
                    entry.getValue().invoke(intent.getBooleanExtra(key, false));
                }
            }
            if (intent.hasExtra("preview_apps")) {
                int intExtra = intent.getIntExtra("preview_apps", 0);
                int previewApps = intExtra < 0 ? 0 : intExtra;
                SettingsFlags.previewApps.setValue(previewApps);
            }
            if (intent.hasExtra("home_columns")) {
                SettingsFlags.init(context);
                SettingsFlags.setHomeColumns(intent.getIntExtra("home_columns", 5));
            }
            if (intent.hasExtra("diag")) {
                boolean diag = intent.getBooleanExtra("diag", false);
                context.getSharedPreferences("system", 0).edit().putBoolean("diag", diag).apply();
                if (diag) {
                    Logger.start(context);
                } else {
                    Logger.logFile = null;
                }
            }
            BaseBundle extras = intent.getExtras();
            if ((extras != null ? extras.get("soft_clock") : null) instanceof String) {
                context.getSharedPreferences("system", 0).edit().remove("soft_clock").apply();
            }
            BaseBundle extras2 = intent.getExtras();
            if ((extras2 != null ? extras2.get("film_in_app") : null) instanceof String) {
                context.getSharedPreferences("system", 0).edit().remove("film_in_app").apply();
            }
            List<String> flagKeys = Arrays.asList(new String[]{"mode_switch", "soft_layer", "saver_fade_offscreen",
                    "soft_clock", "film_in_app"});
            for (String key : flagKeys) {
                BaseBundle extras3 = intent.getExtras();
                if (!((extras3 != null ? extras3.get(key) : null) instanceof String) && intent.hasExtra(key)) {
                    boolean booleanExtra = intent.getBooleanExtra(key, false);
                    context.getSharedPreferences("system", 0).edit().putBoolean(key, booleanExtra).apply();
                }
            }
            if (intent.hasExtra("uhd_canvas")) {
                BaseBundle extras4 = intent.getExtras();
                Object value = extras4 != null ? extras4.get("uhd_canvas") : null;
                Boolean forced = value instanceof Boolean ? (Boolean) value : null;
                SharedPreferences.Editor editor = context.getSharedPreferences("uhd_canvas", 0).edit();
                if (forced == null) {
                    editor.remove("forced");
                } else {
                    editor.putBoolean("forced", forced);
                }
                editor.remove("slow").apply();
            }
            if (intent.hasExtra("update_test")) {
                if (intent.getBooleanExtra("update_test", false)) {
                    File externalFilesDir = context.getExternalFilesDir(null);
                    WallpaperManager.updateTestApk = new File(
                            externalFilesDir == null ? context.getFilesDir() : externalFilesDir, "update-test.apk");
                } else {
                    WallpaperManager.updateTestApk = null;
                }
            }
            if (intent.getBooleanExtra("update_test_self", false)) {
                WallpaperManager.updateTestApk = new File(context.getApplicationInfo().sourceDir);
            }
            if (intent.getBooleanExtra("self_compile", false)) {
                SharedPreferences prefs = context.getSharedPreferences("self_compile", 0);
                SharedPreferences.Editor editor = prefs.edit();
                editor.remove("tried_version");
                editor.apply();
                SelfCompiler.compileSelf(context, Build.VERSION.SDK_INT >= 31);
            }
            if (intent.getBooleanExtra("system_compile", false)) {
                SharedPreferences prefs = context.getSharedPreferences("self_compile", 0);
                SharedPreferences.Editor editor = prefs.edit();
                editor.remove("system_install");
                editor.apply();
                new Thread(new GuardTask(context, 9), "self-compile").start();
            }
            if (intent.getBooleanExtra("check_update", false)) {
                WallpaperManager.checkNow(context);
                WallpaperManager.scheduleCheck(6);
            }
            if (intent.hasExtra("keep_adb")) {
                boolean keepAdb = intent.getBooleanExtra("keep_adb", false);
                context.getSharedPreferences("system", 0).edit().putBoolean("keep_adb", keepAdb).apply();
                if (keepAdb) {
                    GuardHelper.keepAdbEnabled(context);
                }
            }
            if (intent.hasExtra("adb_probe_port")) {
                GuardHelper.adbPort = intent.getIntExtra("adb_probe_port", 5555);
            }
            if (intent.hasExtra("guard_off_in_standby")) {
                boolean guardOff = intent.getBooleanExtra("guard_off_in_standby", false);
                context.getSharedPreferences("system", 0).edit().putBoolean("guard_off_in_standby", guardOff)
                        .commit();
            }
            if (intent.hasExtra("own_screensaver")) {
                boolean ownScreensaver = intent.getBooleanExtra("own_screensaver", false);
                context.getSharedPreferences("system", 0).edit().putBoolean("own_screensaver", ownScreensaver)
                        .apply();
                if (ownScreensaver) {
                    GuardHelper.keepOwnScreensaver(context);
                }
            }
            String stringExtra3 = intent.getStringExtra("screensaver");
            if (stringExtra3 != null) {
                AppEnvironment.ensureInit(context);
                ScreenSource screensaver = null;
                for (ScreenSource candidate : ScreenSource.getEntries()) {
                    if (candidate.id.equals(stringExtra3)) {
                        screensaver = candidate;
                        break;
                    }
                }
                if (screensaver != null) {
                    AppEnvironment.setScreenSource(screensaver);
                }
            }
            String stringExtra4 = intent.getStringExtra("wallpaper");
            if (stringExtra4 != null) {
                AppEnvironment.ensureInit(context);
                SettingsFlags.init(context);
                String wallpaperBefore = AppEnvironment.currentWallpaper();
                if (stringExtra4.length() > 0) {
                    AppEnvironment.setWallpaper(stringExtra4);
                }
                setResultData("wallpaper_before=" + wallpaperBefore + " aerial_quality=" + SettingsFlags.quality());
                return;
            }
            String stringExtra5 = intent.getStringExtra("skip_layers");
            if (stringExtra5 != null) {
                List<String> parts = StringsKt.split(stringExtra5, new char[]{','}, false, 0);
                ArrayList<String> trimmedParts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                for (String part : parts) {
                    trimmedParts.add(StringsKt.trim(part).toString());
                }
                ArrayList<String> knownIds = new ArrayList<>();
                for (String id : trimmedParts) {
                    if (ExemptIdsState.ids.contains(id)) {
                        knownIds.add(id);
                    }
                }
                Set<String> skipSet = CollectionsKt.toSet(knownIds);
                O.i0_2 skipped = ExemptIdsState.exemptIds;
                skipped.setValue(skipSet);
                setResultData("skip_layers=" + CollectionsKt.joinToString((Iterable) (Set) skipped.getValue(), ",", "", "",
                        -1, "...", null));
                return;
            }
            String stringExtra6 = intent.getStringExtra("effects");
            if (stringExtra6 != null) {
                SettingsFlags.init(context);
                Effect effect = null;
                for (Effect candidate : Effect.getEntries()) {
                    if (candidate.id.equals(stringExtra6)) {
                        effect = candidate;
                        break;
                    }
                }
                if (effect != null) {
                    SettingsFlags.applyEffect(effect);
                }
            }
            String stringExtra7 = intent.getStringExtra("aerial_quality");
            if (stringExtra7 != null) {
                SettingsFlags.init(context);
                AerialQuality quality = null;
                for (AerialQuality candidate : AerialQuality.getEntries()) {
                    if (candidate.key.equals(stringExtra7)) {
                        quality = candidate;
                        break;
                    }
                }
                if (quality != null) {
                    SettingsFlags.applyAerialQuality(quality);
                }
            }
            List<String> cecKeys = Arrays.asList(new String[]{"cec_home_input", "cec_home_player",
                    "cec_home_input_setting"});
            ArrayList<String> presentKeys = new ArrayList<>();
            for (String key : cecKeys) {
                if (intent.hasExtra(key)) {
                    presentKeys.add(key);
                }
            }
            if (!presentKeys.isEmpty()) {
                SharedPreferences.Editor edit = context.getSharedPreferences("system", 0).edit();
                for (String key : presentKeys) {
                    String value = intent.getStringExtra(key);
                    if (value == null || StringsKt.isBlank(value)) {
                        value = null;
                    }
                    edit.putString(key, value);
                }
                edit.commit();
                HomeGuardService service = HomeGuardService.runningInstance;
                if (service != null) {
                    service.registerInputWatch();
                    service.updateKeyFilter();
                }
            }
            GuardHelper.INSTANCE.ensureGuardEnabled(context, null);
            setResultData("keep_adb=" + GuardHelper.readBootFlag(context) + " guard_off_in_standby="
                    + GuardHelper.isStandbyGuardOff(context));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
