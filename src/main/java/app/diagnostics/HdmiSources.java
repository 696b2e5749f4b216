/*
 * turns the device's signal listing json into launchable hdmi input tiles, marking each tile
 * active from a per-source signal map. readInputSourceStatus builds that map by reflection against
 * the vendor tv service, and its result is meant to be passed as inputStatus to parseHdmiInputs.
 * The two methods share only the port pattern and the player component. Every hdmi tile launches
 * the same activity and names its port through an extra.
 */
package app.diagnostics;

import android.content.ComponentName;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** reads xgimi hdmi ports from the signal listing */
public abstract class HdmiSources {
    /**
     * the explicit target of every hdmi tile intent, so the tile never depends on intent
     * resolution picking the player.
     */
    public static final ComponentName inputActivity =
        new ComponentName("com.xgimi.xhplayer", "com.xgimi.xhplayer.InputActivity");
    /**
     * the port digits must start with 1-9, so a bare "HDMI" leaves the group empty and is then
     * read as port 1.
     */
    public static final X3.t_2 hdmiPattern = new X3.t_2("HDMI([1-9][0-9]*)?");

    /**
     * asks the mstar tv service which input sources currently have a signal, keyed by source
     * name. empty when the service or its status is unavailable
     */
    public static Map readInputSourceStatus() {
        Map empty = I3.x_2.i;
        Object result;
        try {
            // every vendor class and method is reached by reflection, so a device without them
            // throws a lookup error that the catch below absorbs.
            Class<?> managerClass = Class.forName("com.mstar.android.tv.TvCommonManager");
            Object manager = managerClass.getMethod("getInstance", (Class<?>[]) null)
                    .invoke(null, (Object[]) null);
            Object status = managerClass.getMethod("GetInputSourceStatus", (Class<?>[]) null)
                    .invoke(manager, (Object[]) null);
            // any status that isn't a boolean array gives the empty map rather than a partial one.
            boolean[] flags = status instanceof boolean[] ? (boolean[]) status : null;
            if (flags == null) {
                return empty;
            }
            // getEnumConstants returns null for a class that isn't an enum, which is turned into
            // an empty array here.
            Object[] sources = Class.forName("com.mstar.android.tvapi.common.vo.TvOsType$EnumInputSource")
                    .getEnumConstants();
            if (sources == null) {
                sources = new Object[0];
            }
            List<Enum<?>> enums = new ArrayList<>();
            for (Object source : sources) {
                if (source instanceof Enum) {
                    enums.add((Enum<?>) source);
                }
            }
            int capacity = I3.B_2.h0(I3.q_2.t0(enums, 10));
            // the map keeps enum declaration order, and its initial capacity never goes below 16.
            LinkedHashMap<String, Boolean> map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (Enum<?> source : enums) {
                // status flags are matched to sources by ordinal, so flags[2] belongs to the third
                // declared source; ordinals past the end of the array pass null in place of a
                // flag.
                int ordinal = source.ordinal();
                // a source without a status flag counts as inactive
                map.put(source.name(),
                        X3.j_2.a(ordinal >= 0 && ordinal < flags.length ? Boolean.valueOf(flags[ordinal]) : null,
                        Boolean.TRUE));
            }
            result = map;
        } catch (Throwable t) {
            result = r0.c_2.r(t);
        }
        // the catch branch result is swapped for the empty map when it is an H3.i_2, so callers
        // always get a map.
        return (Map) (result instanceof H3.i_2 ? empty : result);
    }

    /**
     * collects one row per `signal` entry that names an `HDMI` port. the
     * signal-detection entry may be `HDMI` without a number, treated as port 1.
     * a second pass drops duplicate tile ids
     */
    public static List parseHdmiInputs(String rawJson, Map inputStatus) throws JSONException {
        JSONObject root = new JSONObject(rawJson);
        JSONArray signal = root.optJSONArray("signal");
        if (signal == null) {
            // json without a signal array gives the shared empty list rather than an error.
            return I3.w_2.i;
        }
        List<TileItem> result = new ArrayList<>();
        int length = signal.length();
        for (int index = 0; index < length; index++) {
            JSONObject obj = signal.optJSONObject(index);
            TileItem tile = null;
            if (obj != null) {
                String trimmed = f4.h_2.W0(obj.optString("sw")).toString();
                Locale locale = Locale.ROOT;
                // Locale.ROOT keeps upper-casing independent of the device locale, so a lower-case
                // "hdmi" still becomes "HDMI" under locales with special casing rules.
                String upperCase = trimmed.toUpperCase(locale);
                f4.e_2 match = hdmiPattern.d(upperCase);
                if (match != null) {
                    I3.D_2 groups = (I3.D_2) match.a();
                    String group = (String) groups.get(1);
                    Integer port;
                    if (group.length() == 0) {
                        port = f4.o_2.o0("1");
                    } else {
                        port = f4.o_2.o0(group);
                    }
                    if (port != null) {
                        int intValue = port.intValue();

                        // the id is rebuilt from the parsed number, so an unnumbered "HDMI" entry
                        // and an "HDMI1" entry both get the key built from HDMI1.
                        String id = "HDMI" + intValue;
                        String nameValue = f4.h_2.W0(obj.optString("name")).toString();
                        String tileKey = "xgimi:" + id;
                        String titleValue = null;
                        // a blank name or one that is just "HDMI" in any case is replaced by the
                        // numbered title, e.g. name "hdmi" on port 2 gives "HDMI 2".
                        if (!f4.h_2.C0(nameValue) && !nameValue.equalsIgnoreCase("HDMI")) {
                            titleValue = nameValue;
                        }
                        if (titleValue == null) {
                            titleValue = "HDMI " + intValue;
                        }
                        // the entry's source string is looked up among the enum names that
                        // readInputSourceStatus uses as keys.
                        Object b = inputStatus.get(obj.optString("source"));
                        boolean active = X3.j_2.a(b, Boolean.TRUE);
                        // FLAG_ACTIVITY_NEW_TASK lets this intent be started from a context that
                        // isn't an activity.
                        Intent intent =
                                new Intent("com.xgimi.action.hdmiPlayer")
                                        .setComponent(inputActivity)
                                        .putExtra("launcher_start_source", id)
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        tile =
                                new TileItem(
                                        tileKey,
                                        titleValue,
                                        InputType.Hdmi,
                                        active,
                                        intent
                                );
                    }
                }
            }
            if (tile != null) {
                result.add(tile);
            }
        }
        // a tile whose id was already seen is dropped, so the first tile in signal order wins and
        // the list keeps that order.
        Set<String> seen = new HashSet<>();
        List<TileItem> deduped = new ArrayList<>();
        for (TileItem t : result) {
            if (seen.add(t.id)) {
                deduped.add(t);
            }
        }
        return deduped;
    }
}
