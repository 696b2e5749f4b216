/*
 * Runs one of eleven background jobs, chosen by $case, on a captured object whose type depends on
 * that case. invoke builds a fresh instance through create, which casts captured to the case's
 * type, and starts it with Unit. invokeSuspend then does the whole job in a single step and
 * returns its result directly. The jobs load app info into a map session, delete unused tile
 * files, read owner status, show a dialog, start a practice run, announce a quiz start, compute an
 * extra grant, switch the active family member, import an uploaded photo, decode a bitmap file and
 * encode a tiny thumbnail. Any throwable escapes unchanged.
 */
package app.core2;

import app.continuations.Continuation;

import app.coroutines.SuspendLambda;

import app.garden.funcs.SuspendFunction2;

import app.scope.CoroutineScope;

import app.results.ResultUtils;

import app.policy.CueEvent;
import app.policy.CueHub;
import app.policy.AccountStatus;
import app.policy.DataSource;
import app.policy.FamilyMember;

import quiz.QuizRun;
import quiz.QuizSession;

import app.quiz.LevelState;
import app.quiz.QuizQuestionCache;
import app.quiz.QuizStore;

import app.policy4.FamilyStore;
import app.policy4.PolicyManager;
import app.policy4.ResultCode;

import app.policy2.FamilyManager;
import app.policy2.LocalPolicy;
import app.policy2.UiState;

import app.practice.PracticeAnswerGate;

import protection.OwnerSnapshot;
import status.OwnerStatus;

import app.lang.Pair2;
import app.lang.Unit;

import app.checks.Intrinsics;

import app.errors.IllegalBranchException;

import app.lambdas.ComposeLambdas;

import app.launcher.TileStorage;

import app.brightness.AppUtils;
import app.brightness.BrightnessControls;

import app.text.CharChecks;

import app.graphics.AccountResult;
import app.graphics.BitmapProvider;

import text.regex.StringUtils;

import remote.AppEnvironment;
import remote.BitmapDecoder;

import app.overlay.OverlayDialog;

import app.orchard.tv.owner.UninstallProtectionActivity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Iterator;

public final class BackgroundTaskLambda extends SuspendLambda implements SuspendFunction2 {
    /**
     * Selects both the captured type that create expects and the job that invokeSuspend runs;
     * every value above 9 falls to the thumbnail job.
     */
    public final int $case;
    public final Object captured;

    /**
     * The 2 passed up is the lambda's arity, matching the scope and continuation that invoke
     * receives.
     */
    public BackgroundTaskLambda(Object obj, Continuation continuation, int which) {
        super(2, continuation);
        this.$case = which;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Each case runs on a new instance made by create, so the receiver's own state is never
        // reused; cases 1, 3 and 5 ignore what invokeSuspend returns and give back Unit.
        switch (this.$case) {
            case 0:
                return ((BackgroundTaskLambda) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            case 1:
                BackgroundTaskLambda backgroundTaskLambda = (BackgroundTaskLambda) create(continuation, scope);
                Unit unit = Unit.INSTANCE;
                backgroundTaskLambda.invokeSuspend(unit);
                return unit;
            case 2:
                return ((BackgroundTaskLambda) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            case 3:
                BackgroundTaskLambda backgroundTaskLambda2 = (BackgroundTaskLambda) create(continuation, scope);
                Unit unit2 = Unit.INSTANCE;
                backgroundTaskLambda2.invokeSuspend(unit2);
                return unit2;
            case 4:
                return ((BackgroundTaskLambda) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            case 5:
                BackgroundTaskLambda backgroundTaskLambda3 = (BackgroundTaskLambda) create(continuation, scope);
                Unit unit3 = Unit.INSTANCE;
                backgroundTaskLambda3.invokeSuspend(unit3);
                return unit3;
            case 6:
                return ((BackgroundTaskLambda) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((BackgroundTaskLambda) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((BackgroundTaskLambda) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((BackgroundTaskLambda) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((BackgroundTaskLambda) create(continuation, scope)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // The cast here fails with ClassCastException when captured does not match the case; a
        // null captured passes every cast, and only case 4 checks for null later.
        switch (this.$case) {
            case 0:
                return new BackgroundTaskLambda((MapSessionImpl) this.captured, continuation, 0);
            case 1:
                return new BackgroundTaskLambda((HashSet) this.captured, continuation, 1);
            case 2:
                return new BackgroundTaskLambda((UninstallProtectionActivity) this.captured, continuation, 2);
            case 3:
                return new BackgroundTaskLambda((OverlayDialog) this.captured, continuation, 3);
            case 4:
                return new BackgroundTaskLambda((LevelState) this.captured, continuation, 4);
            case 5:
                return new BackgroundTaskLambda((QuizRun) this.captured, continuation, 5);
            case 6:
                return new BackgroundTaskLambda((QuizSession) this.captured, continuation, 6);
            case 7:
                return new BackgroundTaskLambda((FamilyMember) this.captured, continuation, 7);
            case 8:
                return new BackgroundTaskLambda((InputStream) this.captured, continuation, 8);
            case 9:
                return new BackgroundTaskLambda((File) this.captured, continuation, 9);
            default:
                return new BackgroundTaskLambda((AccountResult) this.captured, continuation, 10);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.$case) {
                case 0: {
                    // Every case first rethrows any failure carried in the resume value before
                    // doing its work.
                    ResultUtils.throwOnFailure(obj);
                    MapSessionImpl mapSession = (MapSessionImpl) this.captured;
                    // The loaded info is both stored on the session and returned as the result.
                    return mapSession.appInfo = ComposeLambdas.loadInfo(mapSession.packageName, mapSession.packageManager);
                }
                case 1: {
                    ResultUtils.throwOnFailure(obj);
                    File dir = TileStorage.dir;
                    // An unset TileStorage.dir throws an uninitialized-property exception instead
                    // of listing anything.
                    if (dir == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dir");
                        throw null;
                    }
                    // Remove cached tiles whose key is no longer in use
                    File[] files = dir.listFiles();
                    // listFiles returns null when the directory cannot be listed, and then nothing
                    // is deleted.
                    if (files != null) {
                        HashSet inUse = (HashSet) this.captured;
                        for (File f : files) {
                            String name = f.getName();
                            Intrinsics.checkNotNullExpressionValue("getName(...)", name);
                            // The key is the name with .tile and then .tmp removed, so
                            // abc.tmp.tile and abc.tile both map to abc and are kept only when abc
                            // is in the captured set; the result of delete is ignored.
                            if (!inUse.contains(StringUtils.removeSuffix(StringUtils.removeSuffix(name, ".tile"), ".tmp"))) {
                                f.delete();
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    ResultUtils.throwOnFailure(obj);
                    UninstallProtectionActivity uninstallProtectionActivity = (UninstallProtectionActivity) this.captured;
                    OwnerSnapshot ownerSnapshot = OwnerStatus.loadSnapshot(uninstallProtectionActivity);
                    Boolean boolN = OwnerStatus.isEnabled(uninstallProtectionActivity);
                    // Both values are read from the activity and returned together as one pair.
                    return new Pair2(ownerSnapshot, boolN);
                }
                case 3:
                    ResultUtils.throwOnFailure(obj);
                    ((OverlayDialog) this.captured).show();
                    return Unit.INSTANCE;
                case 4: {
                    ResultUtils.throwOnFailure(obj);
                    String levelId = null;
                    LevelState levelState = (LevelState) this.captured;
                    // A null level passes a null id to startRun.
                    if (levelState != null) {
                        levelId = levelState.id;
                    }
                    return PracticeAnswerGate.startRun(1, levelId);
                }
                case 5: {
                    ResultUtils.throwOnFailure(obj);
                    long now = System.currentTimeMillis();
                    QuizRun quizRun = (QuizRun) this.captured;
                    long elapsed = now - quizRun.startedAt;
                    // Announce the start only for a fresh run within its first five seconds
                    if (quizRun.index == 0 && quizRun.submissions.isEmpty() && 0 <= elapsed && elapsed < 5001) {
                        k4.x_2 channelPipe = CueHub.cues;
                        CueHub.emit(CueEvent.QUIZ_START);
                    }
                    return Unit.INSTANCE;
                }
                case 6:
                    ResultUtils.throwOnFailure(obj);
                    // The grant is computed against the current wall-clock time.
                    return PracticeAnswerGate.computeExtraGrant((QuizSession) this.captured, System.currentTimeMillis());
                case 7: {
                    ResultUtils.throwOnFailure(obj);
                    FamilyStore familyStore = FamilyStore.primaryStore;
                    String str2 = ((FamilyMember) this.captured).userId;
                    ResultCode resultCodeNotReady = ResultCode.NOT_READY;
                    // All reads and the switch happen while holding the FamilyStore instance's
                    // lock, so two switches through this path cannot interleave.
                    synchronized (familyStore) {
                        Intrinsics.checkNotNullParameter("userId", str2);
                        UiState uiState = (UiState) FamilyManager.state.getValue();
                        // The checks run in a fixed order and the first one that fails decides the
                        // result: not ready, then unknown or inactive member, then already active
                        // (OK), then fewer than two active members, cloud mode, lock state, grant
                        // availability, an active quiz session, and last enforcement.
                        if (!uiState.ready) {
                            return resultCodeNotReady;
                        }
                        Object obj2;
                        // Finds the first member with the requested id whose status is ACTIVE; a
                        // member that matches but is inactive counts as unknown.
                        Iterator it = uiState.members.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                obj2 = null;
                                break;
                            }
                            Object next = it.next();
                            FamilyMember member = (FamilyMember) next;
                            if (Intrinsics.areEqual(member.userId, str2) && member.status == AccountStatus.ACTIVE) {
                                obj2 = next;
                                break;
                            }
                        }
                        FamilyMember member2 = (FamilyMember) obj2;
                        ResultCode resultCodeUnknownMember = ResultCode.UNKNOWN_MEMBER;
                        if (member2 == null) {
                            return resultCodeUnknownMember;
                        }
                        // Asking for the member who is already active returns OK without changing
                        // anything.
                        if (Intrinsics.areEqual(member2.userId, uiState.activeUserId)) {
                            ResultCode resultCodeOk = ResultCode.OK;
                            return resultCodeOk;
                        }
                        if (!uiState.getHasMultipleActiveMembers()) {
                            return resultCodeNotReady;
                        }
                        PolicyManager policyManager = PolicyManager.INSTANCE;
                        if (PolicyManager.dataSource == DataSource.CLOUD) {
                            ResultCode resultCodeCloudMode = ResultCode.CLOUD_MODE;
                            return resultCodeCloudMode;
                        }
                        LocalPolicy localPolicy = LocalPolicy.INSTANCE;
                        // Returns NOT_LOCKED when a local rule grants access now or the guard is
                        // not enforcing (isActive: enforcing with no session and no study round).
                        if (LocalPolicy.isLocalActive(localPolicy) || !localPolicy.isActive()) {
                            ResultCode resultCodeNotLocked = ResultCode.NOT_LOCKED;
                            return resultCodeNotLocked;
                        }
                        if (!localPolicy.isIdle()) {
                            ResultCode resultCodeBusy = ResultCode.BUSY;
                            return resultCodeBusy;
                        }
                        QuizStore quizDocStore2 = QuizStore.INSTANCE;
                        if (quizDocStore2.isSessionActive()) {
                            ResultCode resultCodeBusy2 = ResultCode.BUSY;
                            return resultCodeBusy2;
                        }
                        // saveIfIdle is the last gate before the switch: it saves the guard state
                        // while still idle; BUSY is returned if it could not.
                        if (!localPolicy.saveIfIdle()) {
                            ResultCode resultCodeBusy3 = ResultCode.BUSY;
                            return resultCodeBusy3;
                        }
                        // The previous id is kept so the member switch can be undone if the answer
                        // state cannot follow.
                        String oldId = uiState.activeUserId;
                        FamilyManager familyManager = FamilyManager.instance;
                        // The ordinal of switchActiveMember's result maps to the outcome: 0
                        // continues to the answer-state switch, 1 gives UNKNOWN_MEMBER, 2
                        // NOT_READY, 3 FAILED, and any other value throws IllegalBranchException.
                        int iOrdinal = FamilyManager.switchActiveMember(member2.userId).ordinal();
                        if (iOrdinal == 0) {
                            String targetUserId = member2.userId;
                            Intrinsics.checkNotNullParameter("targetUserId", targetUserId);
                            // The local quiz document is seeded with both the target and previous
                            // ids before the answer state is switched.
                            QuizStore.seedLocalDocument(targetUserId, oldId);
                            QuizQuestionCache quizQuestionCache = QuizQuestionCache.INSTANCE;
                            if (!QuizQuestionCache.switchSubjectState(member2.userId)) {
                                Log.e("SubjectSwitcher", "answer state switch failed; restoring the previous member");
                                // On failure the previous member is made active again, and policy
                                // and quiz state are rebuilt the same way as on success before
                                // FAILED is returned.
                                FamilyManager.switchActiveMember(oldId);
                                localPolicy.reloadState();
                                quizDocStore2.buildState();
                                ResultCode resultCodeFailed = ResultCode.FAILED;
                                return resultCodeFailed;
                            }
                            // Policy and quiz state are reloaded only after both the member and
                            // the answer state have switched.
                            localPolicy.reloadState();
                            quizDocStore2.buildState();
                            ResultCode resultCodeOk2 = ResultCode.OK;
                            return resultCodeOk2;
                        }
                        if (iOrdinal == 1) {
                            return resultCodeUnknownMember;
                        }
                        if (iOrdinal == 2) {
                            return resultCodeNotReady;
                        }
                        if (iOrdinal != 3) {
                            throw new IllegalBranchException(0);
                        }
                        ResultCode resultCodeFailed2 = ResultCode.FAILED;
                        return resultCodeFailed2;
                    }
                }
                case 8: {
                    ResultUtils.throwOnFailure(obj);
                    Context context = AppEnvironment.app;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("app");
                        throw null;
                    }
                    // The upload is copied into a temporary file in the cache directory so that
                    // its bounds and orientation can be read from disk; the finally block deletes
                    // this file in every outcome.
                    File tempFile = File.createTempFile("upload", ".bin", context.getCacheDir());
                    String photoId = null;
                    try {
                        Intrinsics.checkNotNull(tempFile);
                        FileOutputStream output = new FileOutputStream(tempFile);
                        InputStream input = (InputStream) this.captured;
                        try {
                            BrightnessControls.copyStream(input, output);
                        } catch (Throwable th) {
                            // The output is closed before the copy error is rethrown.
                            AppUtils.closeQuietly(output, th);
                            throw th;
                        }
                        output.close();
                        BitmapFactory.Options boundsOnly = new BitmapFactory.Options();
                        // This first decode reads only the dimensions; outWidth stays at or below
                        // zero when the file is not a decodable image, which leaves photoId null.
                        boundsOnly.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(tempFile.getPath(), boundsOnly);
                        if (boundsOnly.outWidth > 0) {
                            int orientation = BitmapDecoder.readOrientation(tempFile);
                            int longEdge = Math.max(boundsOnly.outWidth, boundsOnly.outHeight);
                            // Largest power-of-two downsampling that keeps the long edge at 2560 or more
                            int sampleSize = 1;
                            // For a 6000 px long edge, 6000/2 = 3000 passes and the size becomes
                            // 2, then 6000/4 = 1500 fails, so it stays 2; any edge under 5120
                            // keeps 1.
                            while (longEdge / (sampleSize * 2) >= 2560) {
                                sampleSize = sampleSize * 2;
                            }
                            String path = tempFile.getPath();
                            BitmapFactory.Options sampled = new BitmapFactory.Options();
                            sampled.inSampleSize = sampleSize;
                            Bitmap bitmapDecodeFile = BitmapFactory.decodeFile(path, sampled);
                            // A failed full decode leaves photoId null, and the temporary file is
                            // still deleted.
                            if (bitmapDecodeFile != null) {
                                Bitmap rotated = BitmapDecoder.rotate(bitmapDecodeFile, orientation);
                                long now = System.currentTimeMillis();
                                CharChecks.checkRadix(36);
                                // The file name is the current time in base 36 plus .jpg, and the
                                // returned id is the same time string prefixed with photo:.
                                String id = Long.toString(now, 36);
                                Intrinsics.checkNotNullExpressionValue("toString(...)", id);
                                AppEnvironment environment = AppEnvironment.instance;
                                File photoDir = (File) AppEnvironment.photoDir.getValue();
                                String fileName = id + ".jpg";
                                FileOutputStream outJpeg = new FileOutputStream(new File(photoDir, fileName));
                                try {
                                    // Writes a JPEG at quality 90; the rotated bitmap is recycled
                                    // only after the file is closed.
                                    rotated.compress(Bitmap.CompressFormat.JPEG, 90, outJpeg);
                                } catch (Throwable th) {
                                    AppUtils.closeQuietly(outJpeg, th);
                                    throw th;
                                }
                                outJpeg.close();
                                rotated.recycle();
                                photoId = "photo:" + id;
                            }
                        }
                    } finally {
                        tempFile.delete();
                    }
                    return photoId;
                }
                case 9: {
                    ResultUtils.throwOnFailure(obj);
                    File file = (File) this.captured;
                    Object decoded;
                    // A missing file gives null without any decode attempt; decodeFile also
                    // returns null for an unreadable image.
                    if (file.exists()) {
                        decoded = BitmapFactory.decodeFile(file.getPath());
                    } else {
                        decoded = null;
                    }
                    return decoded;
                }
                default: {
                    ResultUtils.throwOnFailure(obj);
                    Bitmap bitmapA = BitmapProvider.asBitmap((AccountResult) this.captured);
                    // Scales each dimension down to a quarter first, for example 1920x1080 to
                    // 480x270, and then to 16x9 before encoding.
                    Bitmap thumb = Bitmap.createScaledBitmap(bitmapA, bitmapA.getWidth() / 4, bitmapA.getHeight() / 4, true);
                    Intrinsics.checkNotNullExpressionValue("createScaledBitmap(...)", thumb);
                    float[] weights = BitmapDecoder.MATRIX;
                    Bitmap bitmapCreateScaledBitmap = Bitmap.createScaledBitmap(thumb, 16, 9, true);
                    Intrinsics.checkNotNullExpressionValue("createScaledBitmap(...)", bitmapCreateScaledBitmap);
                    return BitmapDecoder.encodeThumbnail(bitmapCreateScaledBitmap);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the throwable as it is, checked or not, so callers see the original
            // exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
