/*
 * Plays short voice cues through one shared MediaPlayer and manages audio focus around it. playCue
 * maps a cue to a raw resource (a fixed id, a lookup by name, or a rotating variant from
 * pickVariant), tears down any player still held, and then creates and starts a new one. It
 * requests transient focus unless QuizAudioFocus already holds focus. stopPlayer and abandonFocus
 * undo that state. player, playing and focusRequest are static and shared by all of them, and
 * nothing plays until appContext is set while enabled is true. start sets it at the program's
 * start and plays every cue CueHub emits.
 */
package app.policy4;

import app.policy.CueEvent;
import app.policy.CueHub;
import checks.Intrinsics;
import collections.ListUtils;
import concurrency.Dispatchers;
import concurrency.Scopes;
import concurrency.SupervisorJob;
import core.Failure;
import core.Pair;
import core.Result;
import core.Unit;
import errors.IllegalBranchException;
import helpers.Helpers;
import logging.Defaults;
import random.RandomSource;
import results.ResultUtils;
import schedulers.DefaultScheduler;
import scopes.ContextScope;
import scopes.MainDispatcherLoader;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.flow.FlowKt;

public final class VoicePolicy {
    public static Context appContext;
    /**
     * The only live player. It is replaced on every cue and set to null before the old instance is
     * released.
     */
    public static MediaPlayer player;
    /**
     * On API 26 and later, the request last passed to requestAudioFocus, kept so that abandonFocus
     * can give up that same request.
     */
    public static AudioFocusRequest focusRequest;
    public static volatile boolean playing;
    public static final ContextScope scope;
    public static final AtomicBoolean started;
    public static volatile boolean enabled;
    /**
     * Maps a variant key to the ids still left in its current round. lastPicked maps the same key
     * to the id returned most recently.
     */
    public static final LinkedHashMap shuffleBags;
    public static final LinkedHashMap lastPicked;
    /**
     * Variant pools for the quiz cues; pickVariant draws from them, one bag per key.
     */
    public static final int[] quizCorrectIds;
    public static final int[] quizWrongIds;
    public static final int[] quizWrongIdiomIds;
    public static final int[] quizTimeoutIds;
    public static final int[] quizStartIds;
    public static final int[] quizSettleIds;

    static {
        SupervisorJob job = Scopes.supervisorJob();
        DefaultScheduler defaultDispatcher = Dispatchers.DEFAULT;
        // The supervisor job keeps one failing child from cancelling the others. Work runs on the
        // main dispatcher, and immediately when already on the main thread.
        scope = Scopes.createScope(Helpers.plus(job, MainDispatcherLoader.dispatcher.immediate));
        started = new AtomicBoolean(false);
        enabled = true;
        shuffleBags = new LinkedHashMap<>();
        lastPicked = new LinkedHashMap<>();
        quizCorrectIds = new int[]{2131427351, 2131427352, 2131427353, 2131427354, 2131427355, 2131427356};
        quizWrongIds = new int[]{2131427364, 2131427365, 2131427366, 2131427367, 2131427368, 2131427369};
        quizWrongIdiomIds = new int[]{2131427370, 2131427371};
        quizTimeoutIds = new int[]{2131427362, 2131427363};
        quizStartIds = new int[]{2131427360, 2131427361};
        quizSettleIds = new int[]{2131427358, 2131427359};
    }

    public static void abandonFocus(Context context) {
        Object systemService = context.getSystemService("audio");
        AudioManager manager;
        if (systemService instanceof AudioManager) {
            manager = (AudioManager) systemService;
        } else {
            manager = null;
        }
        if (manager == null) {
            return;
        }
        // API 26 and later abandon the stored request and then clear it, so a second call does
        // nothing.
        if (Build.VERSION.SDK_INT >= 26) {
            AudioFocusRequest request = focusRequest;
            if (request != null) {
                manager.abandonAudioFocusRequest(request);
            }
            focusRequest = null;
            return;
        }
        // Before API 26, focus is abandoned with a null listener, matching the request in playCue,
        // which registers no listener.
        manager.abandonAudioFocus(null);
    }

    public static final void playCue(CueEvent cue) {
        Context context = appContext;
        // The method does nothing until appContext has been set, and nothing while enabled is
        // false.
        if (context != null && enabled) {
            Object systemService = context.getSystemService("power");
            PowerManager powerManager;
            if (systemService instanceof PowerManager) {
                powerManager = (PowerManager) systemService;
            } else {
                powerManager = null;
            }
            // With the screen off only the PAUSED cue is played.
            if (powerManager == null || powerManager.isInteractive() || cue == CueEvent.PAUSED) {
                int resId;
                // The mapping is by enum ordinal, so reordering or inserting CueEvent constants
                // silently changes which sound each cue plays.
                switch (cue.ordinal()) {
                    case 0:
                        resId = 2131427344;
                        break;
                    case 1:
                        resId = 2131427373;
                        break;
                    case 2:
                        resId = 2131427342;
                        break;
                    case 3:
                        resId = 2131427340;
                        break;
                    case 4:
                        resId = 2131427339;
                        break;
                    case 5:
                        resId = 2131427338;
                        break;
                    case 6:
                        resId = 2131427341;
                        break;
                    case 7:
                        // getIdentifier returns 0 when no raw resource has that name, and the
                        // resId != 0 check below then skips playback.
                        resId = context.getResources().getIdentifier("voice_paused", "raw", context.getPackageName());
                        break;
                    case 8:
                        resId = context.getResources().getIdentifier("voice_resumed", "raw", context.getPackageName());
                        break;
                    case 9:
                        resId = 2131427375;
                        break;
                    case 10:
                        resId = 2131427348;
                        break;
                    case 11:
                        resId = 2131427343;
                        break;
                    case 12:
                        resId = 2131427350;
                        break;
                    case 13:
                        resId = 2131427374;
                        break;
                    case 14:
                        resId = 2131427345;
                        break;
                    case 15:
                        resId = 2131427347;
                        break;
                    case 16:
                        resId = 2131427346;
                        break;
                    case 17:
                        resId = pickVariant("quiz_start", quizStartIds);
                        break;
                    case 18:
                        resId = pickVariant("quiz_correct", quizCorrectIds);
                        break;
                    case 19:
                        // About 12% of wrong answers draw from the idiom pool. Each pool has its
                        // own bag and its own last pick.
                        if (RandomSource.DEFAULT.nextFloat() < 0.12F) {
                            resId = pickVariant("quiz_wrong_idiom", quizWrongIdiomIds);
                            break;
                        }
                        resId = pickVariant("quiz_wrong", quizWrongIds);
                        break;
                    case 20:
                        resId = pickVariant("quiz_timeout", quizTimeoutIds);
                        break;
                    case 21:
                        resId = pickVariant("quiz_settle", VoicePolicy.quizSettleIds);
                        break;
                    case 22:
                        resId = 2131427357;
                        break;
                    default:
                        // An ordinal above 22 throws instead of playing nothing.
                        throw new IllegalBranchException(0);
                }
                if (resId != 0) {
                    String name = cue.name();
                    Pair[] fields = {new Pair("cue", name)};
                    int level = Defaults.level;
                    Intrinsics.checkNotNullParameter("fields", (Pair[]) Arrays.copyOf(fields, 1));
                    MediaPlayer previous = player;
                    // Each teardown step has its own try, so release still runs when stop throws.
                    // Focus is abandoned before the new request is made.
                    if (previous != null) {
                        player = null;
                        playing = false;
                        try {
                            if (previous.isPlaying()) {
                                previous.stop();
                            }
                        } catch (Throwable e) {
                            ResultUtils.createFailure(e);
                        }
                        try {
                            previous.release();
                        } catch (Throwable e) {
                            ResultUtils.createFailure(e);
                        }
                        abandonFocus(context);
                    }
                    Object created;
                    try {
                        // MediaPlayer.create returns null when it cannot build a player, and a
                        // thrown exception is also turned into null here.
                        created = MediaPlayer.create(context, resId);
                    } catch (Throwable e) {
                        created = ResultUtils.createFailure(e);
                    }
                    MediaPlayer next = (MediaPlayer) (created instanceof Failure ? null : created);
                    if (next != null) {
                        player = next;
                        playing = true;
                        next.setVolume(0.8F, 0.8F);
                        // Quiz audio holds its own focus; request focus only when it is not held.
                        if (!QuizAudioFocus.held.get()) {
                            Object audioService = context.getSystemService("audio");
                            AudioManager manager;
                            if (audioService instanceof AudioManager) {
                                manager = (AudioManager) audioService;
                            } else {
                                manager = null;
                            }
                            if (manager != null) {
                                // Usage 1 is USAGE_MEDIA and content type 1 is
                                // CONTENT_TYPE_SPEECH.
                                AudioAttributes attributes = new AudioAttributes.Builder().setUsage(1).setContentType(1)
                                        .build();
                                if (Build.VERSION.SDK_INT >= 26) {
                                    // Builder(3) is AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK, and it is
                                    // registered with a kind 0 listener, which ignores changes.
                                    // The grant result is not checked; playback starts either way.
                                    manager.requestAudioFocus(focusRequest = new AudioFocusRequest.Builder(3)
                                            .setAudioAttributes(attributes).setOnAudioFocusChangeListener(new AudioFocusListener(0))
                                            .build());
                                } else {
                                    // Stream 3 is STREAM_MUSIC and duration hint 3 is
                                    // AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK.
                                    manager.requestAudioFocus(null, 3, 3);
                                }
                            }
                        }
                        next.setOnCompletionListener(new VoiceCompletionListener(context));
                        next.setOnErrorListener(new VoiceErrorListener(context));
                        Object outcome;
                        try {
                            next.start();
                            outcome = Unit.INSTANCE;
                        } catch (Throwable e) {
                            outcome = ResultUtils.createFailure(e);
                        }
                        // When start throws, the failure is logged and stopPlayer releases the new
                        // player and gives up focus.
                        Throwable error = Result.exceptionOrNull(outcome);
                        if (error != null) {
                            Log.w("PolicyVoice", "voice start failed", error);
                            stopPlayer(context);
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the application context for playCue and, once per process, plays each cue that
     * CueHub emits.
     */
    public static void start(Context context) {
        appContext = context.getApplicationContext();
        if (started.compareAndSet(false, true)) {
            FlowKt.launchIn(FlowKt.onEach(CueHub.cues, (cue, continuation) -> {
                playCue((CueEvent) cue);
                return kotlin.Unit.INSTANCE;
            }), scope);
        }
    }

    /**
     * Returns ids in rounds: each id comes out once per shuffled round, and a new round does not
     * start with the previous pick. An empty pool returns 0, which makes playCue play nothing. A
     * single-id pool returns that id without touching the bags or lastPicked.
     */
    public static int pickVariant(String key, int[] ids) {
        if (ids.length == 0) {
            return 0;
        }
        if (ids.length == 1) {
            return ids[0];
        }
        LinkedHashMap shuffleBags = VoicePolicy.shuffleBags;
        Object bag = shuffleBags.get(key);
        if (bag == null) {
            bag = new ArrayList<>();
            shuffleBags.put(key, bag);
        }
        List list = (List) bag;
        boolean empty = list.isEmpty();
        LinkedHashMap lastPicked = VoicePolicy.lastPicked;
        if (empty) {
            // A new round begins only when the bag is empty. It is filled with all ids and then
            // given a Fisher–Yates shuffle.
            ArrayList shuffled = new ArrayList<>(ids.length);
            for (int id : ids) {
                shuffled.add(Integer.valueOf(id));
            }
            // Each position, from the last down to 1, is swapped with a random position from 0 to
            // itself, so every order is equally likely.
            for (int index = Helpers.lastIndex(shuffled); index > 0; index--) {
                int other = RandomSource.DEFAULT.nextInt(index + 1);
                int value = ((Number) shuffled.get(index)).intValue();
                shuffled.set(index, shuffled.get(other));
                shuffled.set(other, value);
            }
            Integer previous = (Integer) lastPicked.get(key);
            // Avoid repeating the last pick: move the first differing entry to the front.
            if (previous != null && ((Number) ListUtils.first(shuffled)).intValue() == previous.intValue()) {
                // Example: with previous X and shuffled [X, Y, Z], X matches and swapIndex becomes
                // 1; Y differs, so entries 0 and 1 swap and the round becomes [Y, X, Z].
                int size = shuffled.size();
                int swapIndex = 0;
                int position = 0;
                while (true) {
                    if (position < size) {
                        Object item = shuffled.get(position);
                        position++;
                        if (((Number) item).intValue() == previous.intValue()) {
                            swapIndex++;
                            continue;
                        }
                    } else {
                        // -1 means every entry equals previous, and the order is left unchanged.
                        swapIndex = -1;
                    }
                    if (swapIndex > 0) {
                        int value = ((Number) shuffled.get(0)).intValue();
                        shuffled.set(0, shuffled.get(swapIndex));
                        shuffled.set(swapIndex, value);
                    }
                    break;
                }
            }
            list.addAll(shuffled);
        }
        // Example: ids [A, B]. Round one [B, A] returns B and then A. Round two shuffles to [A,
        // B], where A equals the last pick, so it becomes [B, A].
        Number picked = (Number) list.remove(0);
        lastPicked.put(key, picked.intValue());
        return picked.intValue();
    }

    /**
     * Releases without calling stop, clears the shared state and abandons focus. It does nothing
     * when no player is held.
     */
    public static void stopPlayer(Context context) {
        MediaPlayer current = player;
        if (current == null) {
            return;
        }
        player = null;
        playing = false;
        try {
            current.release();
        } catch (Throwable e) {
            ResultUtils.createFailure(e);
        }
        abandonFocus(context);
    }
}
