/*
 * Runs one of nine two-argument suspend blocks that share this class, selected by stateId. The
 * blocks cover pointer-job setup, speech evaluation, backdrop blurring, screensaver playback,
 * copying the guard pin, quiz logging, launcher tile operations and saving the baked backdrop.
 * Each instance keeps three captured values and an input. Invoking f builds a fresh copy through k
 * and runs its body p with H3.n_2.a. Each stateId's block casts its captures to fixed types, so
 * whoever constructs an instance must pass them in the order p expects.
 */
package app.background;

import remote.AppEnvironment;
import remote.FilmEntry;
import app.core.TileAction;
import app.core.TilePairAction;
import app.diagnostics.Logger;
import app.home.ClockWidgetKt;
import app.launcher.AppEntry;
import app.launcher.TileLoader;
import kids.KidsSettings;
import app.sync.HomeViewModel;
import app.policy.GuardStateController;
import app.policy4.PolicyManager;
import app.quiz.QuizTtsCache;
import app.quiz.SpeechCacheKey;
import app.quiz.VoiceInfo;
import app.quiz2.QuizRoundController;
import app.quiz3.MainScreenKt;
import app.quiz3.RecordingState;
import app.tasks.TaskContinuation;
import quiz.QuizItem;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ScreensaverTask extends O3.i_2 implements W3.e_2 {
    /**
     * Selects the branch in f, k and p. Values 0 to 7 have their own cases; any other value,
     * including the 8 that k uses, takes the branch that saves files to disk.
     */
    public final int stateId;
    /**
     * The three captures are fixed at construction and cast per stateId in p. For the save branch
     * they are the key text and the two bitmaps.
     */
    public final Object capture0;
    public final Object capture1;
    public final Object capture2;
    /**
     * Per-run value. The five-argument constructor leaves it null until k fills it for stateId 0
     * and 8; the six-argument constructor sets it directly.
     */
    public Object input;

    /**
     * Passes arity 2 and the continuation to O3.i_2; input is left unset.
     */
    public ScreensaverTask(Object capture0, Object capture1, Object capture2, M3.c_2 continuation, int stateId) {
        super(2, continuation);
        this.stateId = stateId;
        this.capture0 = capture0;
        this.capture1 = capture1;
        this.capture2 = capture2;
    }

    /**
     * Each case makes a new instance through k so a run never works on this one's fields, then
     * starts it with H3.n_2.a. Cases 1, 2, 3 and 7 return what p returns; the others return
     * H3.n_2.a even though p ran.
     */
    @Override
    public final Object f(Object obj, Object obj2) {
        int id = this.stateId;
        h4.x_2 c = (h4.x_2) obj;
        M3.c_2 continuation = (M3.c_2) obj2;
        switch (id) {
            case 0: {
                ScreensaverTask task = (ScreensaverTask) k(continuation, c);
                H3.n_2 unit = H3.n_2.a;
                task.p(unit);
                return unit;
            }
            case 1: {
                ScreensaverTask task2 = (ScreensaverTask) k(continuation, c);
                return task2.p(H3.n_2.a);
            }
            case 2: {
                ScreensaverTask task3 = (ScreensaverTask) k(continuation, c);
                return task3.p(H3.n_2.a);
            }
            case 3: {
                ScreensaverTask task4 = (ScreensaverTask) k(continuation, c);
                return task4.p(H3.n_2.a);
            }
            case 4: {
                ScreensaverTask task5 = (ScreensaverTask) k(continuation, c);
                H3.n_2 unit = H3.n_2.a;
                task5.p(unit);
                return unit;
            }
            case 5: {
                ScreensaverTask task6 = (ScreensaverTask) k(continuation, c);
                H3.n_2 unit = H3.n_2.a;
                task6.p(unit);
                return unit;
            }
            case 6: {
                ScreensaverTask task7 = (ScreensaverTask) k(continuation, c);
                H3.n_2 unit = H3.n_2.a;
                task7.p(unit);
                return unit;
            }
            case 7: {
                ScreensaverTask task8 = (ScreensaverTask) k(continuation, c);
                return task8.p(H3.n_2.a);
            }
            default: {
                ScreensaverTask task9 = (ScreensaverTask) k(continuation, c);
                H3.n_2 unit = H3.n_2.a;
                task9.p(unit);
                return unit;
            }
        }
    }

    /**
     * For 0 and the default branch, the new instance gets obj as its input. Cases 1 to 7 carry
     * over this instance's own input instead of obj, along with the same captures.
     */
    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object obj) {
        switch (stateId) {
            case 0: {
                final ScreensaverTask task = new ScreensaverTask((t0.v_2) this.capture0, (DragTarget) this.capture1, (N.Y_2) this.capture2, continuation, 0);
                task.input = obj;
                return task;
            }
            case 1:
                return new ScreensaverTask((SpeechCacheKey) this.input, (Set) this.capture0, (String) this.capture1, (VoiceInfo) this.capture2, continuation, 1);
            case 2:
                return new ScreensaverTask((SpeechCacheKey) this.input, (Set) this.capture0, (String) this.capture1, (String) this.capture2, continuation, 2);
            case 3:
                return new ScreensaverTask((h0.g_2) this.input, (g0.c_2) this.capture0, (W0.c_2) this.capture1, (O.a0_2) this.capture2, continuation, 3);
            case 4:
                return new ScreensaverTask((List) this.input, (W3.a_2) this.capture0, (H3.g_2) this.capture1, (H1.t_2) this.capture2, continuation, 4);
            case 5:
                return new ScreensaverTask((O.a0_2) this.input, (O.a0_2) this.capture0, (O.a0_2) this.capture1, (O.a0_2) this.capture2, continuation, 5);
            case 6: {
                O.a0_2 recordingState = (O.a0_2) this.capture0;
                O.a0_2 submittingState = (O.a0_2) this.capture1;
                O.g0_2 recordingStartedAtMs = (O.g0_2) this.capture2;
                return new ScreensaverTask((QuizItem) this.input, recordingState, submittingState, recordingStartedAtMs, continuation, 6);
            }
            case 7:
                return new ScreensaverTask((LinkedHashMap) this.input, (String) this.capture0, (String) this.capture1, (String) this.capture2, continuation, 7);
            default: {
                final ScreensaverTask task4 = new ScreensaverTask((String) this.capture0, (Bitmap) this.capture1, (Bitmap) this.capture2, continuation, 8);
                task4.input = obj;
                return task4;
            }
        }
    }

    /**
     * Every branch first passes the resumed value to r0.c_2.b0, then does its work and returns its
     * result directly.
     */
    @Override
    public final Object p(Object obj) {
        int id = this.stateId;
        W3.a_2 action = null;
        Object picked = null;
        boolean z = false;
        switch (id) {
            case 0: {
                r0.c_2.b0(obj);
                h4.x_2 c = (h4.x_2) this.input;
                t0.v_2 pointerScope = (t0.v_2) this.capture0;
                DragTarget dragTarget = (DragTarget) this.capture1;
                // Both child jobs are started in scope c, and this block returns at once without
                // waiting for them. The pointer job gets dragTarget and the other gets mapState.
                h4.z_2.t(c, null, new PointerTask(pointerScope, dragTarget, null, 0), 1);
                N.Y_2 mapState = (N.Y_2) this.capture2;
                h4.z_2.t(c, null, new TaskContinuation(pointerScope, mapState, null, 3), 1);
                return H3.n_2.a;
            }
            case 1: {
                r0.c_2.b0(obj);
                QuizTtsCache soeClient = QuizTtsCache.INSTANCE;
                SpeechCacheKey speechCacheKey = (SpeechCacheKey) this.input;
                Set set = (Set) this.capture0;
                String str = (String) this.capture1;
                VoiceInfo voiceInfo = (VoiceInfo) this.capture2;
                // getOrDownload's result (the cached file, or null) is returned unchanged, and f case 1 hands it back to its
                // caller. ActionLambda kind 10 carries the string and the voice.
                return soeClient.getOrDownload(speechCacheKey, set, (kotlin.jvm.functions.Function0) new ActionLambda(str, 10, voiceInfo));
            }
            case 2: {
                r0.c_2.b0(obj);
                QuizTtsCache soeClient2 = QuizTtsCache.INSTANCE;
                SpeechCacheKey speechCacheKey2 = (SpeechCacheKey) this.input;
                Set set2 = (Set) this.capture0;
                String str2 = (String) this.capture1;
                String str3 = (String) this.capture2;
                // Same as case 1, except that ActionLambda kind 11 carries a second string in
                // place of a VoiceInfo.
                return soeClient2.getOrDownload(speechCacheKey2, set2, (kotlin.jvm.functions.Function0) new ActionLambda(str2, 11, str3));
            }
            case 3: {
                r0.c_2.b0(obj);
                // The filtered image is blurred using strength.a from the capture2 state, the
                // dimensions rectangle and a radius that density converts from extraLargeSpacing.
                h0.g_2 image = ClockWidgetKt.applyColorFilter((h0.g_2) this.input);
                g0.e_2 strength = (g0.e_2) ((O.a0_2) this.capture2).getValue();
                g0.c_2 dimensions = (g0.c_2) this.capture0;
                W0.c_2 density = (W0.c_2) this.capture1;
                float pixels = density.B(ClockWidgetKt.extraLargeSpacing);
                return ClockWidgetKt.blurBitmap(image, strength.a, dimensions, pixels, 0.0f, false);
            }
            case 4: {
                H1.t_2 player = (H1.t_2) this.capture2;
                H3.g_2 pair2 = (H3.g_2) this.capture1;
                H3.n_2 unit = H3.n_2.a;
                r0.c_2.b0(obj);
                List watchable = (List) this.input;
                // A null list does nothing. An empty list calls capture0.b and leaves the player
                // untouched.
                if (watchable != null) {
                    I3.m_2 recentLines = Logger.buffer;
                    Logger.e("local screensaver: " + watchable.size() + " films");
                    if (!watchable.isEmpty()) {
                        // find the film the wallpaper was showing, -1 if none
                        Iterator it = watchable.iterator();
                        int index = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                index = -1;
                                break;
                            }
                            // pair2 holds a film id in i and a position in j. When pair2 is null,
                            // each id is compared with null.
                            if (((FilmEntry) it.next()).id.equals(pair2 != null ? (String) pair2.i : null)) {
                                break;
                            }
                            index++;
                        }
                        if (index >= 0) {
                            I3.m_2 recentLines2 = Logger.buffer;
                            Logger.e("local screensaver goes on from the wallpaper: " + (pair2 != null ? (String) pair2.i : null) + " at " + String.valueOf(pair2 != null ? (Long) pair2.j : null) + " ms");
                        }
                        // Builds one media item per film, in list order, with the film id as media
                        // id and a local configuration from the file's Uri.
                        ArrayList arrayList = new ArrayList<>(I3.q_2.t0(watchable, 10));
                        for (FilmEntry film : (List<FilmEntry>) watchable) {
                            V1.s_2 clippingBuilder = new V1.s_2();
                            p3.E_2 emptyImmutableList = p3.G_2.j;
                            p3.Y_2 emptyList = p3.Y_2.m;
                            List emptyListOfInitialSamples = Collections.EMPTY_LIST;
                            p3.Y_2 emptySubtitles = p3.Y_2.m;
                            y1.t_2 liveBuilder = new y1.t_2();
                            y1.w_2 requestMetadata = y1.w_2.a;
                            Uri fromFile = Uri.fromFile(film.file);
                            String mediaId = film.id;
                            y1.v_2 localConfiguration;
                            if (fromFile != null) {
                                localConfiguration = new y1.v_2(fromFile, null, null, emptyListOfInitialSamples, null, emptySubtitles, -9223372036854775807L);
                            } else {
                                localConfiguration = null;
                            }
                            arrayList.add(new y1.y_2(mediaId, new y1.s_2(clippingBuilder), localConfiguration, new y1.u_2(liveBuilder), y1.B_2.B, requestMetadata));
                        }
                        // Example: films a, b, c with pair2 of (b, 42000) give playIndex 1 at
                        // 42000. A pair2 of (z, 5000), or a null pair2, gives playIndex 0 at 0.
                        int playIndex = index < 0 ? 0 : index;
                        long position = index >= 0 && pair2 != null ? ((Number) pair2.j).longValue() : 0L;
                        H1.H_2 playerState = (H1.H_2) player;
                        // The items are set with the start index and position first; G and then
                        // P(true) follow in that order.
                        playerState.N(arrayList, playIndex, position);
                        playerState.G();
                        playerState.P(true);
                        return unit;
                    }
                    ((W3.a_2) this.capture0).b();
                }
                return unit;
            }
            case 5: {
                H3.n_2 unit2 = H3.n_2.a;
                r0.c_2.b0(obj);
                // Only a true state changes anything. capture0 becomes true. If the guard's
                // unlocked flow is also true and its pin is non-null, capture1 receives the pin
                // and setFlag sets capture2.
                O.Q0_2 state = (O.a0_2) this.input;
                int i = MainScreenKt.DEFAULT_INDEX;
                if ((Boolean) state.getValue()) {
                    ((O.a0_2) this.capture0).setValue(Boolean.TRUE);
                    GuardStateController guardStateController = PolicyManager.guard;
                    if ((Boolean) guardStateController.unlockedFlow.state.getValue()) {
                        picked = guardStateController.pin;
                    }
                    if (picked != null) {
                        ((O.a0_2) this.capture1).setValue(picked);
                        MainScreenKt.setFlag((O.a0_2) this.capture2, true);
                    }
                }
                return unit2;
            }
            case 6: {
                r0.c_2.b0(obj);
                I3.m_2 recentLines = Logger.buffer;
                // Reads every value at this moment and only logs them; no state is changed.
                String questionId = ((QuizItem) this.input).questionId;
                RecordingState phase = (RecordingState) ((O.a0_2) this.capture0).getValue();
                long remainingSeconds = QuizRoundController.remainingSeconds();
                boolean submitting = (Boolean) ((O.a0_2) this.capture1).getValue();
                // takeMs is whatever h() on capture2 returns at this moment.
                long takeMs = ((O.g0_2) this.capture2).h();
                Logger.e("quiz read-aloud phase: qid=" + questionId + " phase=" + phase + " remaining=" + remainingSeconds + " submitting=" + submitting + " takeMs=" + takeMs);
                return H3.n_2.a;
            }
            case 7: {
                r0.c_2.b0(obj);
                List components = TileLoader.sources;
                HomeViewModel launcher = (HomeViewModel) TileLoader.tileOwner;
                Boolean handled;
                // Without a home view model, no operation is attempted and the result is FALSE.
                if (launcher == null) {
                    handled = Boolean.FALSE;
                } else {
                    // active is the set of package names from the home row, from every list in
                    // the folder contents and from the hidden apps. Duplicates collapse in the
                    // set.
                    ArrayList allApps = I3.p_2.S0(I3.p_2.S0((Collection) TileLoader.home, I3.q_2.u0((Iterable) ((Map) TileLoader.folderContents).values())), (Iterable) TileLoader.hidden);
                    ArrayList packageNames = new ArrayList<>(I3.q_2.t0(allApps, 10));
                    Iterator it3 = allApps.iterator();
                    while (it3.hasNext()) {
                        packageNames.add(((AppEntry) it3.next()).packageName);
                    }
                    Set active = I3.p_2.i1(packageNames);
                    // op is read from the input map under "op". A missing op leaves picked null,
                    // so the result is FALSE.
                    String op = (String) ((LinkedHashMap) this.input).get("op");
                    if (op != null) {
                        // The switch is on op.hashCode(), and each case repeats equals against its
                        // word, so a colliding hash cannot select the wrong operation.
                        switch (op.hashCode()) {
                            case -1268966290:
                                // folder needs capture0 to be active and f4.o_2.m0 with "folder:"
                                // to be false for it. It pairs capture0 with capture2.
                                if (op.equals("folder") && active.contains((String) this.capture0) && !f4.o_2.m0((String) this.capture0, "folder:")) {
                                    action = new TilePairAction(launcher, (String) this.capture0, (String) this.capture2, 2);
                                    picked = action;
                                }
                                break;
                            case -1068263242:
                                // movein and move both need capture0 and capture1 to be active.
                                // They differ only in the TilePairAction kind: 1 for movein, 0 for
                                // move.
                                if (op.equals("movein") && active.contains((String) this.capture0) && active.contains((String) this.capture1)) {
                                    action = new TilePairAction(launcher, (String) this.capture0, (String) this.capture1, 1);
                                    picked = action;
                                }
                                break;
                            case -840566949:
                                if (op.equals("unhide") && active.contains((String) this.capture0)) {
                                    // unhide is refused while the home layout is locked, even when
                                    // the package is active.
                                    if (!KidsSettings.isLocked()) {
                                        action = new TileAction(launcher, (String) this.capture0, 1);
                                        picked = action;
                                    }
                                }
                                break;
                            case -382462905:
                                if (op.equals("unfolder") && active.contains((String) this.capture0)) {
                                    action = new TileAction(launcher, (String) this.capture0, 2);
                                    picked = action;
                                }
                                break;
                            case -288415866:
                                if (op.equals("ungroup")) {
                                    List components2 = TileLoader.sources;
                                    // ungroup checks capture2 against the keys of
                                    // the folder contents, not against active.
                                    if (((Map) TileLoader.folderContents).containsKey((String) this.capture2)) {
                                        action = new TileAction(launcher, (String) this.capture2, 3);
                                        picked = action;
                                    }
                                }
                                break;
                            case 3202370:
                                if (op.equals("hide") && active.contains((String) this.capture0)) {
                                    action = new TileAction(launcher, (String) this.capture0, 0);
                                    picked = action;
                                }
                                break;
                            case 3357649:
                                if (op.equals("move") && active.contains((String) this.capture0) && active.contains((String) this.capture1)) {
                                    action = new TilePairAction(launcher, (String) this.capture0, (String) this.capture1, 0);
                                    picked = action;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    // action and picked are always set together, so a non-null picked means action
                    // exists. TRUE is returned only after b() has run.
                    if (picked != null) {
                        action.b();
                        z = true;
                    }
                    handled = z;
                }
                return handled;
            }
            default: {
                H3.n_2 unit3 = H3.n_2.a;
                h4.x_2 c2 = (h4.x_2) this.input;
                r0.c_2.b0(obj);
                String str5 = (String) this.capture0;
                Bitmap bitmap = (Bitmap) this.capture1;
                Bitmap bitmap2 = (Bitmap) this.capture2;
                Object result;
                try {
                    AppEnvironment environment = AppEnvironment.INSTANCE;
                    // The key file is removed first and written last, so a failure while writing
                    // either image leaves no key behind.
                    new File(AppEnvironment.dir(), "key").delete();
                    FileOutputStream fileOutputStream = new FileOutputStream(new File(AppEnvironment.dir(), "home.jpg"));
                    try {
                        // On a compress failure, the stream and the error go to P.M_2.r and the
                        // error is rethrown to the outer catch. close is called explicitly only
                        // when compress succeeds.
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fileOutputStream)) {
                            throw new IOException("could not compress home.jpg");
                        }
                    } catch (Throwable e) {
                        P.M_2.r(fileOutputStream, e);
                        throw e;
                    }
                    fileOutputStream.close();
                    FileOutputStream fileOutputStream2 = new FileOutputStream(new File(AppEnvironment.dir(), "frost.png"));
                    try {
                        if (!bitmap2.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream2)) {
                            throw new IOException("could not compress frost.png");
                        }
                    } catch (Throwable e) {
                        P.M_2.r(fileOutputStream2, e);
                        throw e;
                    }
                    fileOutputStream2.close();
                    // The key file receives the capture0 text only after both images are saved.
                    T3.k_2.c0(new File(AppEnvironment.dir(), "key"), str5);
                    result = unit3;
                } catch (Throwable e) {
                    // Any failure becomes a result value through r0.c_2.r. H3.j_2.a extracts the
                    // throwable again so it can be logged as a warning.
                    result = r0.c_2.r(e);
                }
                Throwable thA = H3.j_2.a(result);
                if (thA != null) {
                    Log.w("AerialWallpaper", "could not keep the baked backdrop", thA);
                }
                // refresh runs whether or not saving succeeded, and the block always returns
                // H3.n_2.a.
                AppEnvironment.refresh();
                return unit3;
            }
        }
    }

    /**
     * Used by k for stateIds 1 to 7. It stores the first object as input and the next three as
     * captures, in that order.
     */
    public ScreensaverTask(Object obj, Object obj2, Object obj3, Object obj4, M3.c_2 continuation, int i) {
        super(2, continuation);
        this.stateId = i;
        this.input = obj;
        this.capture0 = obj2;
        this.capture1 = obj3;
        this.capture2 = obj4;
    }
}
