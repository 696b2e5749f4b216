/*
 * reacts to an hdmi-cec one touch play broadcast by finding an input tile that matches the input
 * ids carried in its extras and launching it. handleOneTouchPlay logs the extras, checks the
 * launcher setting, loads the tiles and gets the candidate ids from collectInputIds. It then picks
 * a tile with collapse, which also tries each id's parent tv input through developerOnlyService.
 * Kids mode can block the launch, and a failed launch is logged rather than thrown.
 */
package app.diagnostics;

import android.content.Context;
import android.content.Intent;
import android.media.tv.TvInputInfo;
import android.media.tv.TvInputManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.common.lock_;
import app.kids.KidsModeState;
import app.settings.Settings;
import app.sync.TvInputs;

/**
 * opens the input tile named by an hdmi-cec one touch play broadcast
 */
public final class CecInputSwitcher {
    public static final lock_ lock = new lock_(5);
    public static volatile boolean active = false;

    /**
     * logs the broadcast's extras, then opens the first input tile matched by an id in them,
     * directly or through its parent tv input, unless kids mode keeps it closed
     */
    public static void handleOneTouchPlay(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Object extras;
        try {
            if (bundle != null) {
                Set<String> keys = bundle.keySet();
                if (keys != null) {
                    // building the extras text is wrapped in a try, since reading bundle values
                    // can throw; any failure only changes what gets logged.
                    extras = I3.p_2.M0((Iterable) keys, " ", null, null, new C.a_2(bundle), 30);
                    if (extras == null) {
                        extras = "(no extras)";
                    }
                } else {
                    extras = "(no extras)";
                }
            } else {
                extras = "(no extras)";
            }
        } catch (Throwable t) {
            extras = r0.c_2.r(t);
        }
        // the log is written before the setting check, so broadcasts show up in the log even when
        // cec switching is off.
        Logger.e("cec: one touch play ".concat((String) (extras instanceof H3.i_2 ? "(unreadable extras)" : extras)));
        if (!Settings.isCecSwitchEnabled()) {
            return;
        }
        List<TileItem> tiles = TvInputs.read(context);
        Object ids;
        try {
            ids = collectInputIds(bundle);
        } catch (Throwable t) {
            ids = r0.c_2.r(t);
        }
        // when reading the ids fails, collapse gets the shared empty list and finds no match.
        TileItem tile = collapse(context, tiles, (List<String>) (ids instanceof H3.i_2 ? I3.w_2.i : ids));
        if (tile == null) {
            Logger.e("cec: no input matches");
            return;
        }
        Intent launch = tile.intent;
        String title = tile.label;
        // in kids mode only tiles whose "input:" key is on the allowed list may open.
        if (KidsModeState.isActive() && !KidsModeState.allowedKeys().contains("input:" + tile.id)) {
            Logger.e("cec: " + title + " not opened (kids)");
            return;
        }
        Logger.e("cec: opening " + title);
        try {
            // startActivity is only the fallback for when InputLauncher.launch reports false;
            // exceptions from either are logged by class name and not rethrown.
            if (!InputLauncher.launch(context, launch)) {
                context.startActivity(launch);
            }
        } catch (Throwable t) {
            Logger.e("cec: open failed ".concat(t.getClass().getSimpleName()));
        }
    }

    /** the first tile whose id is one of the given input ids or the parent of one, or null */
    private static TileItem collapse(Context context, List<TileItem> tiles, List<String> ids) {
        List<String> tileIds = new ArrayList<>(tiles.size());
        for (TileItem tile : tiles) {
            tileIds.add(tile.id);
        }
        String match = null;
        // ids are tried in order, each first as a tile id and then through its parent, so an
        // earlier id that matches only through its parent still beats a later direct match.
        for (String input : ids) {
            if (tileIds.contains(input)) {
                match = input;
                break;
            }
            String parent = developerOnlyService(context, input);
            if (parent != null && tileIds.contains(parent)) {
                match = parent;
                break;
            }
        }
        if (match == null) {
            return null;
        }
        // the second pass returns the tile object for the id found, taking the first such tile
        // when ids repeat.
        for (TileItem tile : tiles) {
            if (X3.j_2.a(tile.id, match)) {
                return tile;
            }
        }
        return null;
    }

    /** the parent tv input id of this input, or null when it has none or can't be read */
    private static String developerOnlyService(Context context, String input) {
        Object r;
        try {
            Object ti = context.getSystemService(Context.TV_INPUT_SERVICE);
            TvInputManager tv = ti instanceof TvInputManager ? (TvInputManager) ti : null;
            if (tv != null) {
                // getTvInputInfo returns null for an unknown input id, which becomes a null parent
                // here.
                TvInputInfo info = tv.getTvInputInfo(input);
                r = info != null ? info.getParentId() : null;
            } else {
                r = null;
            }
        } catch (Throwable t) {
            r = r0.c_2.r(t);
        }
        // any failure while reading the tv input service yields null, so a single bad id doesn't
        // stop collapse from trying the rest.
        return (String) (r instanceof H3.i_2 ? null : r);
    }

    public static List collectInputIds(Bundle bundle) {
        if (bundle == null)
            return I3.w_2.i;
        J3.c_2 result = i3.r.r();
        // the framework's input id extra comes first
        String inputId = bundle.getString("android.media.tv.extra.INPUT_ID");
        if (inputId != null) {
            result.add(inputId);
        }
        // then every string value of the extras, as a candidate input id
        for (String key : bundle.keySet()) {
            Object r;
            try {
                // each value is read on its own try, so one extra that can't be read doesn't hide
                // the rest.
                r = bundle.get(key);
            } catch (Throwable t) {
                r = r0.c_2.r(t);
            }
            Object str = r instanceof H3.i_2 ? null : r;
            // values that aren't strings are skipped, and a value equal to the input id extra is
            // added a second time.
            if (str instanceof String)
                result.add((String) str);
        }
        return i3.r.k(result);
    }
}
