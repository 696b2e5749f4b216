/*
 * Base of the video and audio check results (Ok with the checked info or entry, Rejected with a
 * code), and the web admin's download commands for official media and audio: start or cancel a
 * download named by the request body's id, answered as an Outcome. appContext is the application
 * context, set when the web admin starts; update commands answer NOT_READY without it. The
 * home's key sounds (select, move, limit) play through its AudioManager.
 */
package app.flow;

import android.content.Context;
import android.util.Log;

import app.melnovan.Outcome;
import app.policy5.AlreadyReady;
import app.policy5.AlreadyReadyState;
import app.policy5.Busy;
import app.policy5.BusyState2;
import app.policy5.MediaDownloadTracker;
import app.policy5.NoSpace;
import app.policy5.NoSpaceState;
import app.policy5.NotFound;
import app.policy5.NotFoundState;
import app.policy5.OfficialAudioCache;
import app.policy5.OfficialAudioLocal;
import app.policy5.OfficialAudioTrack;
import app.policy5.PolicyAudioCatalog;
import app.policy5.PolicyAudioStore;
import app.policy5.Progress;
import app.policy5.Running;
import app.policy5.RunningState;
import app.policy5.Started;
import app.policy5.StartedState;
import app.brightness.BrightnessControls;

import java.io.File;

import org.json.JSONObject;

public abstract class TvUtils {
    public static volatile Context appContext;

    private static Outcome ok(String messageKey) {
        return new Outcome(true, "OK", messageKey, 0L, null, 56);
    }

    private static Outcome fail(String code) {
        return new Outcome(false, code, code, 0L, null, 56);
    }

    public static Outcome startMediaDownload(Context context, JSONObject body) {
        String id = body.optString("id", "").trim();
        BrightnessControls result = MediaDownloadTracker.start(context, id);
        if (result instanceof Started || result instanceof Running) return ok("MEDIA_DOWNLOADING");
        if (result instanceof AlreadyReady) return ok("MEDIA_READY");
        if (result instanceof NoSpace) return fail("MEDIA_NO_SPACE");
        if (result instanceof Busy) return fail("MEDIA_BUSY");
        return fail("MEDIA_NOT_FOUND");
    }

    public static Outcome cancelMedia(JSONObject body) {
        String id = body.optString("id", "").trim();
        return MediaDownloadTracker.cancel(id) ? ok("MEDIA_CANCELLED") : fail("MEDIA_NOT_FOUND");
    }

    /**
     * Starts downloading the audio catalogue's track id: StartedState, RunningState while it runs,
     * AlreadyReadyState when the same version is stored, NotFoundState for an unknown id,
     * NoSpaceState when the disk cannot hold it, or BusyState2 while another track downloads.
     */
    public static synchronized BacklightReader startAudio(Context context, String id) {
        Context app = context.getApplicationContext();
        PolicyAudioCatalog.restoreCache(app);
        OfficialAudioTrack track = null;
        if (PolicyAudioCatalog.cachedCatalog != null) {
            for (Object o : PolicyAudioCatalog.cachedCatalog.tracks) {
                if (((OfficialAudioTrack) o).id.equals(id)) track = (OfficialAudioTrack) o;
            }
        }
        if (track == null) return NotFoundState.INSTANCE;
        Progress current = OfficialAudioCache.progressByKey.get(id);
        if (current != null && !"FAILED".equals(current.state)) return new RunningState(current);
        File dir = PolicyAudioStore.officialAudioFile(app, id);
        OfficialAudioLocal local = dir != null ? PolicyAudioStore.loadAudioTrack(dir, id) : null;
        if (local != null && local.track.sha256.equals(track.sha256)) return new AlreadyReadyState(local);
        if (OfficialAudioCache.currentUrl != null) return BusyState2.INSTANCE;
        if (PolicyAudioStore.downloadDir(app).getUsableSpace() < track.bytes * 2) return NoSpaceState.INSTANCE;
        Progress started = new Progress(0L, track.bytes, "DOWNLOADING", null);
        OfficialAudioCache.progressByKey.put(id, started);
        OfficialAudioCache.activeDownloads.remove(id);
        OfficialAudioCache.currentUrl = id;
        final OfficialAudioTrack chosen = track;
        new Thread(() -> {
            try {
                OfficialAudioCache.INSTANCE.downloadTrack(app, chosen);
            } catch (Exception e) {
                String code = e.getMessage() != null && e.getMessage().startsWith("AUDIO_")
                        ? e.getMessage() : "AUDIO_DOWNLOAD_FAILED";
                Log.w("PolicyAudio", "official audio download failed: " + code, e);
                OfficialAudioCache.progressByKey.put(chosen.id,
                        new Progress(0L, chosen.bytes, "FAILED", code));
            } finally {
                OfficialAudioCache.activeDownloads.remove(chosen.id);
                OfficialAudioCache.currentUrl = null;
            }
        }, "official-audio").start();
        return new StartedState(started);
    }

    public static Outcome startAudioDownload(Context context, JSONObject body) {
        BacklightReader result = startAudio(context, body.optString("id", "").trim());
        if (result instanceof StartedState || result instanceof RunningState) return ok("AUDIO_DOWNLOADING");
        if (result instanceof AlreadyReadyState) return ok("AUDIO_READY");
        if (result instanceof NoSpaceState) return fail("AUDIO_NO_SPACE");
        if (result instanceof BusyState2) return fail("AUDIO_BUSY");
        return fail("AUDIO_NOT_FOUND");
    }

    public static Outcome cancelAudio(JSONObject body) {
        String id = body.optString("id", "").trim();
        Progress current = OfficialAudioCache.progressByKey.get(id);
        if (current == null || "FAILED".equals(current.state)) return fail("AUDIO_NOT_FOUND");
        OfficialAudioCache.activeDownloads.add(id);
        return ok("AUDIO_CANCELLED");
    }

    /** The home's key sounds: a select (click), a move of focus, and the limit of a row reached. */
    public static void playSelectSound() {
        playEffect(android.media.AudioManager.FX_KEY_CLICK);
    }

    public static void playMoveSound() {
        playEffect(android.media.AudioManager.FX_FOCUS_NAVIGATION_DOWN);
    }

    public static void playLimitSound() {
        playEffect(android.media.AudioManager.FX_KEYPRESS_INVALID);
    }

    /**
     * Called when the Aerial UI sounds are chosen. They are the system's key sound effects above,
     * so there is no sound pool to load ahead.
     */
    public static void loadSoundPool() {
    }

    private static void playEffect(int effect) {
        Context context = appContext;
        if (context != null) {
            ((android.media.AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(effect);
        }
    }
}
