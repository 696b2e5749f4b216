/*
 * Routes one argument to a fixed action chosen by kind when the object is built. Kinds 0 to 18
 * expect a JSONObject payload and forward it, with the stored Context, to a CommandBridge
 * handler for library, media, update or content work, returning that handler's result. Any other
 * kind acts as a DisposableEffect body: it makes sure SoundPlayer's shared static pool exists for
 * the current application context and returns a ReleaseAction. The SoundPlayer fields soundPool,
 * context, soundIds, lastSound and lastPlayTime are global state shared with other code, and a
 * rebuild resets them together.
 */
package app.melnovan;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import O.DisposableEffectScope;
import app.bridge.CommandBridge;
import app.garden.funcs.SuspendFunction1;
import app.quiz3.AnswerResult;
import app.quiz3.ReleaseAction;
import app.quiz3.SoundPlayer;
import runtime.Intrinsics;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class ActionDispatcher implements SuspendFunction1 {
    /**
     * Selects the branch in invoke and never changes, so one dispatcher serves exactly one route.
     */
    public final int kind;
    public final Context appContext;

    /**
     * The context comes first and the kind second in the parameter order.
     */
    public ActionDispatcher(Context appContext, int kind) {
        this.kind = kind;
        this.appContext = appContext;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        Context context = this.appContext;
        switch (kind) {
            case 0: {
                // A payload of another type fails here with ClassCastException before any handler
                // runs.
                JSONObject json = (JSONObject) o;
                Intrinsics.checkNotNullParameter("it", json);
                // Kinds 0 and 1 go to handleLibrary with SELECT and DELETE respectively.
                return CommandBridge.INSTANCE.handleIntroVideo(context, LibraryAction.SELECT, json);
            }
            case 1: {
                JSONObject json = (JSONObject) o;
                Intrinsics.checkNotNullParameter("it", json);
                return CommandBridge.INSTANCE.handleIntroVideo(context, LibraryAction.DELETE, json);
            }
            case 2: {
                JSONObject json = (JSONObject) o;
                Intrinsics.checkNotNullParameter("it", json);
                // Kinds 2, 3 and 8 to 14 all reach handleMedia and differ only in the MediaAction,
                // so adding a media route takes a new kind number and a new case here.
                return CommandBridge.INSTANCE.handleMedia(context, ContentKind.SOUND, json);
            }
            case 3: {
                JSONObject json = (JSONObject) o;
                Intrinsics.checkNotNullParameter("it", json);
                return CommandBridge.INSTANCE.handleMedia(context, ContentKind.REFRESH, json);
            }
            case 4: {
                JSONObject json = (JSONObject) o;
                Intrinsics.checkNotNullParameter("it", json);
                // Kinds 4, 5 and 6 map to the AUTO_UPDATE, CHECK and INSTALL update steps.
                return CommandBridge.INSTANCE.handleUpdate(context, UpdateStep.AUTO_UPDATE, json);
            }
            case 5: {
                JSONObject json = (JSONObject) o;
                Intrinsics.checkNotNullParameter("it", json);
                return CommandBridge.INSTANCE.handleUpdate(context, UpdateStep.CHECK, json);
            }
            case 6: {
                JSONObject json = (JSONObject) o;
                Intrinsics.checkNotNullParameter("it", json);
                return CommandBridge.INSTANCE.handleUpdate(context, UpdateStep.INSTALL, json);
            }
            case 7: {
                JSONObject json = (JSONObject) o;
                Intrinsics.checkNotNullParameter("it", json);
                // Kind 7 and kinds 15 to 18 reach handleContent with REFRESH, DOWNLOAD, CANCEL,
                // SELECT and DELETE.
                return CommandBridge.INSTANCE.handleAudio(context, MediaAction.REFRESH, json);
            }
            case 8: {
                JSONObject json = (JSONObject) o;
                Intrinsics.checkNotNullParameter("it", json);
                return CommandBridge.INSTANCE.handleMedia(context, ContentKind.DOWNLOAD, json);
            }
            case 9: {
                JSONObject json = (JSONObject) o;
                Intrinsics.checkNotNullParameter("it", json);
                return CommandBridge.INSTANCE.handleMedia(context, ContentKind.CANCEL, json);
            }
            case 10: {
                JSONObject json = (JSONObject) o;
                Intrinsics.checkNotNullParameter("it", json);
                return CommandBridge.INSTANCE.handleMedia(context, ContentKind.SELECT, json);
            }
            case 11: {
                JSONObject json = (JSONObject) o;
                Intrinsics.checkNotNullParameter("it", json);
                return CommandBridge.INSTANCE.handleMedia(context, ContentKind.PLAYLIST, json);
            }
            case 12: {
                JSONObject json = (JSONObject) o;
                Intrinsics.checkNotNullParameter("it", json);
                return CommandBridge.INSTANCE.handleMedia(context, ContentKind.WALLPAPER, json);
            }
            case 13: {
                JSONObject json = (JSONObject) o;
                Intrinsics.checkNotNullParameter("it", json);
                return CommandBridge.INSTANCE.handleMedia(context, ContentKind.QUIZ, json);
            }
            case 14: {
                JSONObject json = (JSONObject) o;
                Intrinsics.checkNotNullParameter("it", json);
                return CommandBridge.INSTANCE.handleMedia(context, ContentKind.DELETE, json);
            }
            case 15: {
                JSONObject json = (JSONObject) o;
                Intrinsics.checkNotNullParameter("it", json);
                return CommandBridge.INSTANCE.handleAudio(context, MediaAction.DOWNLOAD, json);
            }
            case 16: {
                JSONObject json = (JSONObject) o;
                Intrinsics.checkNotNullParameter("it", json);
                return CommandBridge.INSTANCE.handleAudio(context, MediaAction.CANCEL, json);
            }
            case 17: {
                JSONObject json = (JSONObject) o;
                Intrinsics.checkNotNullParameter("it", json);
                return CommandBridge.INSTANCE.handleAudio(context, MediaAction.SELECT, json);
            }
            case 18: {
                JSONObject json = (JSONObject) o;
                Intrinsics.checkNotNullParameter("it", json);
                return CommandBridge.INSTANCE.handleAudio(context, MediaAction.DELETE, json);
            }
            // Every kind outside 0 to 18 lands here, so a mistyped kind casts its argument to
            // DisposableEffectScope instead of reaching a route.
            default: {
                Intrinsics.checkNotNullParameter("$this$DisposableEffect", (DisposableEffectScope) o);
                Intrinsics.checkNotNullParameter("context", context);
                // The pool is compared against the application context, not the passed one, so
                // components sharing one application reuse the same pool and only a different
                // application context triggers a rebuild.
                Context applicationContext = context.getApplicationContext();
                // (Re)build the answer sound pool when missing or bound to another context.
                if (SoundPlayer.soundPool == null || SoundPlayer.context != applicationContext) {
                    SoundPool oldPool = SoundPlayer.soundPool;
                    if (oldPool != null) {
                        // The old pool is released before its ids are dropped, so its loaded
                        // sounds are not left behind in an unreferenced pool.
                        oldPool.release();
                    }
                    SoundPlayer.soundPool = null;
                    SoundPlayer.context = null;
                    LinkedHashMap soundIds = SoundPlayer.soundIds;
                    // Ids belong to a specific pool. Clearing them, along with lastSound and
                    // lastPlayTime, keeps later playback from using an id from the released pool.
                    soundIds.clear();
                    SoundPlayer.lastSound = null;
                    SoundPlayer.lastPlayTime = 0L;
                    SoundPlayer.context = applicationContext;
                    AudioAttributes attributes = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_GAME)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build();
                    // At most three sounds play at once; game usage with sonification content
                    // describes short interface effects to the audio system.
                    SoundPool pool = new SoundPool.Builder().setMaxStreams(3).setAudioAttributes(attributes).build();
                    // Each of four raw resources is loaded at priority 1. Its returned id is
                    // stored under CORRECT, WRONG, TIMEOUT or SETTLE in that order.
                    Integer correctId = pool.load(applicationContext, 2131427330, 1);
                    soundIds.put(AnswerResult.CORRECT, correctId);
                    Integer wrongId = pool.load(applicationContext, 2131427333, 1);
                    soundIds.put(AnswerResult.WRONG, wrongId);
                    Integer timeoutId = pool.load(applicationContext, 2131427332, 1);
                    soundIds.put(AnswerResult.TIMEOUT, timeoutId);
                    Integer settleId = pool.load(applicationContext, 2131427331, 1);
                    soundIds.put(AnswerResult.SETTLE, settleId);
                    // The pool is published last, after every id is already registered in
                    // soundIds.
                    SoundPlayer.soundPool = pool;
                }
                // The same ReleaseAction(1) is returned whether or not the pool was rebuilt.
                return new ReleaseAction(1);
            }
        }
    }
}
