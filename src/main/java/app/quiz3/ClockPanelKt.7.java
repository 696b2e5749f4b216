/*
 * Drives the quiz intro area from one PolicyUiState snapshot: renderQuizIntro derives a few gating
 * booleans from the state's source, guard phase, activity and exchange flags, then picks exactly
 * one screen to emit. Side work runs through keyed task objects that are remembered in the
 * composer and rebuilt when their inputs change. A slideshow pipeline (selection, item index,
 * backdrop colours, lifecycle, ticker) and an ambient audio loader run only while media is
 * enabled. Small flags stored between passes (a pending AppEntry, two suppression flags, an
 * intro-sync flag) are shared by those tasks and the screens. Together they decide which screen
 * shows and whether video and sound may play.
 */
package app.quiz3;

import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.background.DispatchTask;
import app.background.Lambda;
import app.background.SelectionObserver;
import app.background.SlideshowPlaybackTask;
import app.core.Formats;
import app.home.ActionThunk;
import app.home.IntroStateSync;
import app.home.StateUpdateSuspend;
import app.launcher.AppEntry;
import app.motion.MediaLoadEffect;
import app.motion.RecomposeEffect;
import app.motion.VisibilityEffect;
import app.policy.ActiveState;
import app.policy.DataSource;
import app.policy.GuardPhase;
import app.policy.PolicyUiState;
import app.policy.StudyRoundUi;
import app.policy4.AppStartup;
import app.policy4.PolicyManager;
import app.policy4.TextStateHolder;
import app.policy5.GuestMediaAccount;
import app.policy5.MediaAccount;
import app.policy5.MediaKind;
import app.policy5.MediaSubject;
import app.policy5.PolicyAudioEntry;
import app.policy5.PolicyMediaStore;
import app.policy5.PolicyWallpaperItem;
import app.policy5.PolicyWallpaperSelection;
import app.quiz.ActiveSource;
import app.quiz.Source;
import app.sync.CommandRunner;
import app.sync.HomeViewModel;
import java.util.List;
import java.util.Map;

/**
 * Declared abstract, so it cannot be instantiated directly; every member is static.
 */
public abstract class ClockPanelKt {
    public static final float alphaOverlay;
    public static final float rowSpacing;
    public static final float smallSpacing;
    public static final K0.P_2 captionStyle;
    public static final K0.P_2 titleTextStyle;
    public static final float textSpacing;

    /**
     * Reads the policy state, the view model and the launch callback, and emits the intro screen
     * into the given composer; i carries the caller's change flags. The method runs in fixed
     * stages, and later stages depend on values from earlier ones. It computes gate flags first,
     * then remembered state and effects. Next it builds media and audio only when mediaEnabled,
     * then colour fading and the backdrop. It ends with one screen branch and the registration of
     * a restart callback.
     */
    public static final void renderQuizIntro(PolicyUiState policyUiState, HomeViewModel homeViewModel, W3.e_2 suspendFunction2, W.e_2 columnScopeContent, O.s_2 composer, int i) {
        // Enum constants are copied into locals so the long conditions below stay short:
        // guardPhase is ENFORCING, guardPhase3 PARENT_OVERRIDE, guardPhase4 STUDY_MODE,
        // activeState2 ACTIVE, and dataSource, dataSource2 and dataSource3 are NONE, LOCAL and
        // CLOUD.
        GuardPhase guardPhase4 = GuardPhase.STUDY_MODE;
        GuardPhase guardPhase3 = GuardPhase.PARENT_OVERRIDE;
        ActiveState activeState2 = ActiveState.ACTIVE;
        GuardPhase guardPhase = GuardPhase.ENFORCING;
        DataSource dataSource = DataSource.NONE;
        DataSource dataSource3 = DataSource.CLOUD;
        DataSource dataSource2 = DataSource.LOCAL;
        // Snapshot of state fields used by every condition below: z6 is cloudApproved, z5
        // cloudPaired, z7 localSetupPending, z4 enabled, and guardPhase5, dataSource4 and
        // activeState3 hold the current phase, source and activity.
        boolean z6 = policyUiState.cloudApproved;
        boolean z5 = policyUiState.cloudPaired;
        boolean z7 = policyUiState.localSetupPending;
        ActiveState activeState3 = policyUiState.activeState;
        DataSource dataSource4 = policyUiState.dataSource;
        boolean z4 = policyUiState.enabled;
        StudyRoundUi studyRoundUi = policyUiState.studyRound;
        GuardPhase guardPhase5 = policyUiState.guardPhase;
        composer.d0(583645574);
        // i2 merges the incoming flags with one changed/unchanged bit pair per argument for the
        // first three parameters, so later masks on i2 can ask whether policyUiState or
        // suspendFunction2 differed from the previous pass.
        int i2 = i | (composer.i(policyUiState) ? 4 : 2) | (composer.i(homeViewModel) ? 32 : 16) | (composer.i(suspendFunction2) ? 256 : 128);
        // Everything below runs only when T allows this pass. Otherwise the final else calls W and
        // no state, effect or screen code runs.
        if (composer.T(i2 & 1, (i2 & 0x493) != 1170)) {
            // Whether the intro may be shown directly, without a blocking screen first.
            boolean z2;
            gate: {
                // A disabled policy always yields false, so a disabled state can never take the
                // direct path.
                if (z4) {
                    if (policyUiState.enabled) {
                        DataSource currentSource = policyUiState.dataSource;
                        // A local or cloud source with an active exchange also forces false. This
                        // is the same test that sets z3 below, so the exchange card and the gate
                        // always agree.
                        if ((currentSource == dataSource2 || currentSource == dataSource3) && policyUiState.exchangeActive) {
                            z2 = false;
                            break gate;
                        }
                    }
                    // Because && binds tighter than ||, source NONE alone yields true. Otherwise
                    // three conditions must all hold: no pending local setup, no unpaired and
                    // unapproved cloud source under PARENT_OVERRIDE, and the phase is not
                    // ENFORCING with an inactive state. Example: CLOUD, PARENT_OVERRIDE, unpaired
                    // and unapproved gives false, and that state later shows ContentHeader.
                    if (dataSource4 == dataSource || (dataSource4 != dataSource2 || !z7) && (dataSource4 != dataSource3 || guardPhase5 != guardPhase3 || z5 || z6)
                            && (guardPhase5 == guardPhase4 || guardPhase5 != guardPhase || activeState3 == activeState2)) {
                        z2 = true;
                    } else {
                        z2 = false;
                    }
                } else {
                    z2 = false;
                }
            }
            // z3 marks exchange mode: enabled, a LOCAL or CLOUD source, and exchangeActive. It
            // selects the exchange card and silences autoplay and ambient audio.
            boolean z3;
            if (policyUiState.enabled) {
                DataSource currentSource = policyUiState.dataSource;
                if ((currentSource == dataSource2 || currentSource == dataSource3) && policyUiState.exchangeActive) {
                    z3 = true;
                } else {
                    z3 = false;
                }
            } else {
                z3 = false;
            }
            // The text summary is computed on every pass. It seeds mutableState4 once and is also
            // a key for the intro sync task.
            String strSummaryOf = PolicyManager.summaryOf(policyUiState);
            O.a0_2 collectAsState = O.b_2.o(TextStateHolder.emptyFlow, composer);
            // Remember pattern used throughout: Q returns the stored slot, and only when it equals
            // the empty marker is a new value built and stored with m0, so later passes reuse the
            // same holder.
            Object objRememberedValue = composer.Q();
            O.V_2 emptyMarker = O.n_2.a;
            if (objRememberedValue == emptyMarker) {
                objRememberedValue = O.b_2.x(Boolean.FALSE);
                composer.m0(objRememberedValue);
            }
            // mutableState2 starts false. When true it sends rendering to renderMediaScreen
            // instead of the screen branches, and it also counts as blocked.
            O.a0_2 mutableState2 = (O.a0_2) objRememberedValue;
            Object objRememberedValue2 = composer.Q();
            if (objRememberedValue2 == emptyMarker) {
                // Seeded with the inverse of z2 only on creation. Later changes to z2 reach this
                // holder only through IntroStateSync, which receives it.
                objRememberedValue2 = O.b_2.x(!z2);
                composer.m0(objRememberedValue2);
            }
            O.a0_2 mutableState3 = (O.a0_2) objRememberedValue2;
            Object objRememberedValue3 = composer.Q();
            if (objRememberedValue3 == emptyMarker) {
                objRememberedValue3 = O.b_2.x(strSummaryOf);
                composer.m0(objRememberedValue3);
            }
            O.a0_2 mutableState4 = (O.a0_2) objRememberedValue3;
            Object objRememberedValue4 = composer.Q();
            if (objRememberedValue4 == emptyMarker) {
                // mutableState5 holds a pending AppEntry, starting null. It blocks the direct
                // path, feeds StudySession, and is cleared or set by the entry actions and
                // PendingEntryEffect.
                objRememberedValue4 = O.b_2.x(null);
                composer.m0(objRememberedValue4);
            }
            O.a0_2 mutableState5 = (O.a0_2) objRememberedValue4;
            // The current Source is collected from ActiveSource and, together with holders for the
            // latest policy state and callback, drives a playback task.
            O.a0_2 collectAsState2 = O.b_2.o(ActiveSource.sourceFlow, composer);
            O.a0_2 mutableStateRememberUpdatedState = O.b_2.E(policyUiState, composer);
            O.a0_2 mutableStateRememberUpdatedState2 = O.b_2.E(suspendFunction2, composer);
            Object value = collectAsState2.getValue();
            int i5 = i2 & 0xe;
            Source source = (Source) value;
            // The task is rebuilt if the source holder, either updated-state holder or the view
            // model changes. It is then handed to g with the current Source value, so a new source
            // gives a new key.
            boolean zChanged = composer.g(collectAsState2) | composer.g(mutableStateRememberUpdatedState) | composer.i(homeViewModel) | composer.g(mutableStateRememberUpdatedState2);
            Object objRememberedValue5 = composer.Q();
            if (zChanged || objRememberedValue5 == emptyMarker) {
                objRememberedValue5 = new SlideshowPlaybackTask(homeViewModel, collectAsState2, mutableStateRememberUpdatedState, mutableStateRememberUpdatedState2, null, 9);
                composer.m0(objRememberedValue5);
            }
            O.b_2.g(composer, (W3.e_2) objRememberedValue5, source);
            boolean mediaEnabled;
            // Media is enabled only for an enabled policy that is ENFORCING or in exchange mode.
            // Example: enabled, STUDY_MODE, no exchange gives false.
            if (z4 && (guardPhase5 == guardPhase || z3)) {
                mediaEnabled = true;
            } else {
                mediaEnabled = false;
            }
            boolean dialogFlag;
            // dialogFlag is true whenever media is enabled. It is also true for an enabled,
            // non-NONE source in STUDY_MODE. It is passed twice to the fallback showInfoDialog.
            if (!mediaEnabled && (!z4 || dataSource4 == dataSource || guardPhase5 != guardPhase4)) {
                dialogFlag = false;
            } else {
                dialogFlag = true;
            }
            O.Q0_2 startedState = O.b_2.o(AppStartup.started, composer);
            boolean blocked;
            // Not blocked only when the gate allows direct display, mutableState2 is false, no
            // entry is pending, and a study round exists only if media is off. Any one failing
            // condition blocks.
            if (z2 && !(Boolean) mutableState2.getValue() && (AppEntry) mutableState5.getValue() == null && (!mediaEnabled || studyRoundUi == null)) {
                blocked = false;
            } else {
                blocked = true;
            }
            int launchPending;
            // launchPending is 1 only when the view model reports a pending launch and nothing
            // blocks. It is held as an int and compared to 0 below.
            if (homeViewModel.isLaunchPending() && !blocked) {
                launchPending = 1;
            } else {
                launchPending = 0;
            }
            Boolean blockedKey = blocked;
            Boolean launchKey = homeViewModel.isLaunchPending();
            // VisibilityEffect is keyed on both blocked and the pending-launch flag. It is rebuilt
            // only when blocked or the view model changes.
            boolean zChanged2 = composer.h(blocked) | composer.i(homeViewModel);
            Object objRememberedValue6 = composer.Q();
            if (zChanged2 || objRememberedValue6 == emptyMarker) {
                objRememberedValue6 = new VisibilityEffect(blocked, homeViewModel, null, 2);
                composer.m0(objRememberedValue6);
            }
            O.b_2.h(blockedKey, launchKey, (W3.e_2) objRememberedValue6, composer);
            Object objRememberedValue7 = composer.Q();
            if (objRememberedValue7 == emptyMarker) {
                objRememberedValue7 = O.b_2.x(Boolean.FALSE);
                composer.m0(objRememberedValue7);
            }
            // mutableState8 and mutableState9 are suppression flags set by the detail section's
            // callbacks. While either is true, ambient audio stays off; mutableState8 also stops
            // video.
            O.a0_2 mutableState8 = (O.a0_2) objRememberedValue7;
            Object objRememberedValue8 = composer.Q();
            if (objRememberedValue8 == emptyMarker) {
                objRememberedValue8 = O.b_2.x(Boolean.FALSE);
                composer.m0(objRememberedValue8);
            }
            O.a0_2 mutableState9 = (O.a0_2) objRememberedValue8;
            Boolean mediaKey = mediaEnabled;
            boolean zChanged3 = composer.h(mediaEnabled);
            Object objRememberedValue9 = composer.Q();
            if (zChanged3 || objRememberedValue9 == emptyMarker) {
                // ClickDispatcher gets the current mediaEnabled and both flags, and is rebuilt and
                // keyed whenever mediaEnabled flips.
                objRememberedValue9 = new ClickDispatcher(mediaEnabled, mutableState8, mutableState9, null, 0);
                composer.m0(objRememberedValue9);
            }
            O.b_2.g(composer, (W3.e_2) objRememberedValue9, mediaKey);
            Boolean exchangeKey = z3;
            boolean zChanged4 = composer.h(z3);
            Object objRememberedValue10 = composer.Q();
            if (zChanged4 || objRememberedValue10 == emptyMarker) {
                // StateUpdateSuspend is keyed on z3 and also receives the pending-entry holder, so
                // entering or leaving exchange mode reruns it with all three holders.
                objRememberedValue10 = new StateUpdateSuspend(z3, mutableState8, mutableState9, mutableState5, null);
                composer.m0(objRememberedValue10);
            }
            O.b_2.g(composer, (W3.e_2) objRememberedValue10, exchangeKey);
            IntroMediaState introMediaState;
            // Both branches open a group with their own number via c0 and close it with q(false).
            // Keep that pairing when editing either side.
            if (mediaEnabled) {
                composer.c0(1364421034);
                boolean canPlayVideo;
                // Video may play only with no pending launch, mutableState8 false, and AppStartup
                // not yet started.
                if (launchPending == 0 && !(Boolean) mutableState8.getValue() && !(Boolean) startedState.getValue()) {
                    canPlayVideo = true;
                } else {
                    canPlayVideo = false;
                }
                Context applicationContext = ((Context) composer.k(AndroidCompositionLocals_androidKt.b))
                        .getApplicationContext();
                // The profile key and the application context key most remembered values below, so
                // a profile switch or a new context starts fresh state.
                String profileKey = ComponentsKt.rememberProfileKey(composer);
                boolean contextChanged = composer.g(applicationContext);
                Object refreshObj = composer.Q();
                if (contextChanged || refreshObj == emptyMarker) {
                    refreshObj = Formats.createSlot(0, composer);
                }
                O.f0_2 refreshCounter = (O.f0_2) refreshObj;
                boolean refreshChanged = composer.i(applicationContext) | composer.g(refreshCounter);
                Object disposableObj = composer.Q();
                if (refreshChanged || disposableObj == emptyMarker) {
                    // IndexDisposable receives the context and the refresh counter and is
                    // registered through c keyed on the context. Mode 1 here differs from mode 0
                    // in the audio branch.
                    disposableObj = new IndexDisposable(applicationContext, refreshCounter, 1);
                    composer.m0(disposableObj);
                }
                O.b_2.c(applicationContext, (W3.c_2) disposableObj, composer);
                boolean contextChanged2 = composer.g(applicationContext);
                Object selectionObj = composer.Q();
                // Selection, index, loading flag, colour map and last colours are each recreated
                // when the context changes, so nothing from a previous context survives.
                if (contextChanged2 || selectionObj == emptyMarker) {
                    selectionObj = O.b_2.x(null);
                    composer.m0(selectionObj);
                }
                O.a0_2 selectionState = (O.a0_2) selectionObj;
                boolean contextChanged3 = composer.g(applicationContext);
                Object indexObj = composer.Q();
                if (contextChanged3 || indexObj == emptyMarker) {
                    indexObj = Formats.createSlot(0, composer);
                }
                O.f0_2 itemIndex = (O.f0_2) indexObj;
                boolean contextChanged4 = composer.g(applicationContext);
                Object loadingObj = composer.Q();
                if (contextChanged4 || loadingObj == emptyMarker) {
                    loadingObj = O.b_2.x(Boolean.FALSE);
                    composer.m0(loadingObj);
                }
                O.a0_2 itemLoading = (O.a0_2) loadingObj;
                boolean contextChanged5 = composer.g(applicationContext);
                Object colorMapObj = composer.Q();
                if (contextChanged5 || colorMapObj == emptyMarker) {
                    colorMapObj = O.b_2.x(I3.x_2.i);
                    composer.m0(colorMapObj);
                }
                O.a0_2 colorMap = (O.a0_2) colorMapObj;
                boolean contextChanged6 = composer.g(applicationContext);
                Object lastColorsObj = composer.Q();
                if (contextChanged6 || lastColorsObj == emptyMarker) {
                    lastColorsObj = O.b_2.x(null);
                    composer.m0(lastColorsObj);
                }
                O.a0_2 lastColors = (O.a0_2) lastColorsObj;
                // The refresh count is part of the sound key, so any bump of refreshCounter
                // rereads the preference.
                int refreshCount = refreshCounter.h();
                boolean soundKeyChanged = composer.g(applicationContext) | composer.g(profileKey) | composer.e(refreshCount);
                Object soundObj = composer.Q();
                if (soundKeyChanged || soundObj == emptyMarker) {
                    // Reads the per-account sound setting; any failure falls back to sound on.
                    Object result;
                    try {
                        PolicyMediaStore store = PolicyMediaStore.INSTANCE;
                        MediaAccount account = store.accountFor(applicationContext);
                        boolean enabled;
                        // Guest accounts always get sound off, without reading preferences.
                        if (account instanceof GuestMediaAccount) {
                            enabled = false;
                        } else {
                            String accountId = account.id();
                            // For other accounts the flag is stored per account id in the
                            // quiz-intro preferences and defaults to true when absent.
                            enabled = applicationContext.getSharedPreferences("quiz-intro", 0)
                                    .getBoolean(PolicyMediaStore.prefKey("lock_sound", accountId), true);
                        }
                        result = enabled;
                    } catch (Throwable throwable) {
                        result = r0.c_2.r(throwable);
                    }
                    Boolean fallback = Boolean.TRUE;
                    // Only a failure result is replaced by TRUE; a successfully read false stays
                    // false.
                    soundObj = (Boolean) (result instanceof H3.i_2 ? fallback : result);
                    composer.m0(soundObj);
                }
                boolean soundEnabled = (Boolean) soundObj;
                Integer refreshKey = refreshCounter.h();
                // The loader receives the selection and index holders, and it runs under context,
                // profile and refresh count as keys. A refresh therefore reloads the selection
                // with the same holders.
                boolean loaderChanged = composer.g(selectionState) | composer.g(itemIndex) | composer.i(applicationContext) | composer.g(profileKey);
                Object loaderObj = composer.Q();
                if (loaderChanged || loaderObj == emptyMarker) {
                    loaderObj = new SlideshowPlaybackTask(profileKey, selectionState, itemIndex, applicationContext, null, 8);
                    composer.m0(loaderObj);
                }
                O.b_2.i(applicationContext, profileKey, refreshKey, (W3.e_2) loaderObj, composer);
                PolicyWallpaperSelection selection = (PolicyWallpaperSelection) selectionState.getValue();
                Object items;
                // With no selection yet, or a selection without items, the fallback list is used.
                // items is therefore never null below.
                if (selection != null) {
                    items = selection.items;
                } else {
                    items = null;
                }
                if (items == null) {
                    items = I3.w_2.i;
                }
                // currentItem can be null, for example before a selection arrives; every later use
                // checks for that.
                PolicyWallpaperItem currentItem = (PolicyWallpaperItem) I3.p_2.I0(itemIndex.h(), (List) items);
                // Default colours come from the shared GradientStore pair, possibly both null.
                // They are rebuilt only when start or end changes, so the object stays the same
                // between passes.
                GradientPair gradientPair = GradientStore.current;
                h0.g_2 startColor = gradientPair != null ? gradientPair.start : null;
                h0.g_2 endColor = gradientPair != null ? gradientPair.end : null;
                boolean startChanged = composer.g(startColor);
                boolean gradientChanged = composer.g(endColor) | startChanged;
                Object defaultColorsObj = composer.Q();
                if (gradientChanged || defaultColorsObj == emptyMarker) {
                    defaultColorsObj = new BackdropColors(gradientPair != null ? gradientPair.start : null, gradientPair != null ? gradientPair.end : null);
                    composer.m0(defaultColorsObj);
                }
                BackdropColors defaultColors = (BackdropColors) defaultColorsObj;
                BackdropColors itemColors;
                // Per-item colours are looked up by item id in the colour map filled by
                // ItemColorLoader. They stay null until that item has been processed.
                if (currentItem != null) {
                    itemColors = (BackdropColors) ((Map) colorMap.getValue()).get(currentItem.id);
                } else {
                    itemColors = null;
                }
                boolean hasSelection;
                if ((PolicyWallpaperSelection) selectionState.getValue() != null) {
                    hasSelection = true;
                } else {
                    hasSelection = false;
                }
                // Colour choice: with no selection, last colours or else defaults. With a
                // selection but no item, defaults. For a non-video item, or a video that cannot
                // play, the item colours are used, falling back to last colours and then defaults.
                BackdropColors colors;
                if (!hasSelection) {
                    colors = (BackdropColors) lastColors.getValue();
                    if (colors == null) {
                        colors = defaultColors;
                    }
                } else if (currentItem != null) {
                    if (currentItem.subject.kind != MediaKind.VIDEO) {
                        if (itemColors == null) {
                            colors = (BackdropColors) lastColors.getValue();
                            if (colors == null) {
                                colors = defaultColors;
                            }
                        } else {
                            colors = itemColors;
                        }
                    } else if (!canPlayVideo) {
                        if (itemColors == null) {
                            colors = (BackdropColors) lastColors.getValue();
                            if (colors == null) {
                                colors = defaultColors;
                            }
                        } else {
                            colors = itemColors;
                        }
                    } else {
                        // While a video can play, the last shown colours take priority over the
                        // item's own. The backdrop therefore does not jump when the video starts,
                        // and falls back to item colours and then defaults only when nothing was
                        // shown before.
                        colors = (BackdropColors) lastColors.getValue();
                        if (colors == null) {
                            if (itemColors == null) {
                                colors = defaultColors;
                            } else {
                                colors = itemColors;
                            }
                        }
                    }
                } else {
                    colors = defaultColors;
                }
                // Ready means a selection exists and either there is no item or its colours are
                // loaded. Example: selection present, item present, map entry missing gives false,
                // which holds the fade below.
                boolean colorsReady = hasSelection && (currentItem == null || itemColors != null);
                PolicyWallpaperSelection selectionKey = (PolicyWallpaperSelection) selectionState.getValue();
                Integer indexKey = itemIndex.h();
                // ItemColorLoader is keyed on selection and index only. Changing the list or map
                // rebuilds the task object, but not its keys.
                boolean colorLoaderChanged = composer.g(selectionState) | composer.i(currentItem) | composer.i(items) | composer.i(applicationContext) | composer.g(itemLoading) | composer.g(itemIndex)
                        | composer.g(colorMap);
                Object colorLoaderObj = composer.Q();
                if (colorLoaderChanged || colorLoaderObj == emptyMarker) {
                    colorLoaderObj = new ItemColorLoader(currentItem, (List) items, applicationContext, selectionState, itemLoading, itemIndex, colorMap, null);
                    composer.m0(colorLoaderObj);
                }
                O.b_2.h(selectionKey, indexKey, (W3.e_2) colorLoaderObj, composer);
                // BackdropColorUpdater writes lastColors and reruns when selection presence, item
                // id, item colours or video playability change.
                Object[] colorKeys = {hasSelection, currentItem != null ? currentItem.id : null, itemColors, canPlayVideo};
                boolean colorUpdaterChanged = composer.h(hasSelection) | composer.i(currentItem) | composer.i(defaultColors) | composer.i(itemColors) | composer.h(canPlayVideo) | composer.g(lastColors);
                Object colorUpdaterObj = composer.Q();
                if (colorUpdaterChanged || colorUpdaterObj == emptyMarker) {
                    colorUpdaterObj = new BackdropColorUpdater(hasSelection, currentItem, defaultColors, itemColors, canPlayVideo, lastColors, null);
                    composer.m0(colorUpdaterObj);
                }
                O.b_2.j(colorKeys, (W3.e_2) colorUpdaterObj, composer);
                androidx.lifecycle.w_2 lifecycle = ((androidx.lifecycle.u_2) composer.k(u1.a_2.a)).g();
                boolean lifecycleChanged = composer.g(lifecycle);
                Object startedObj = composer.Q();
                if (lifecycleChanged || startedObj == emptyMarker) {
                    // Seeded from whether the lifecycle state is at least STARTED.
                    // LifecycleStartedObserver, registered with c, keeps it current while the
                    // lifecycle object stays the same.
                    startedObj = O.b_2.x(lifecycle.d.compareTo(androidx.lifecycle.o_2.STARTED) >= 0);
                    composer.m0(startedObj);
                }
                O.a0_2 lifecycleStarted = (O.a0_2) startedObj;
                boolean observerChanged = composer.g(lifecycleStarted) | composer.i(lifecycle);
                Object observerObj = composer.Q();
                if (observerChanged || observerObj == emptyMarker) {
                    observerObj = new LifecycleStartedObserver(lifecycle, lifecycleStarted, 0);
                    composer.m0(observerObj);
                }
                O.b_2.c(lifecycle, (W3.c_2) observerObj, composer);
                boolean pendingChanged = composer.g(applicationContext) | composer.g(profileKey);
                Object pendingObj = composer.Q();
                if (pendingChanged || pendingObj == emptyMarker) {
                    // pendingItemKey starts null for each context and profile. The advance action
                    // and the ticker share it, and it is one of the ticker keys.
                    pendingObj = O.b_2.x(null);
                    composer.m0(pendingObj);
                }
                O.a0_2 pendingItemKey = (O.a0_2) pendingObj;
                boolean selectorChanged = composer.g(itemIndex) | composer.i(items);
                Object selectorObj = composer.Q();
                if (selectorChanged || selectorObj == emptyMarker) {
                    // The index selector is rebuilt whenever the index holder or the item list
                    // changes.
                    selectorObj = new SelectionObserver(items, 25, itemIndex);
                    composer.m0(selectorObj);
                }
                W3.c_2 indexSelector = (W3.c_2) selectorObj;
                boolean advanceChanged = composer.i(items) | composer.i(currentItem) | composer.h(canPlayVideo) | composer.g(lifecycleStarted) | composer.g(itemIndex) | composer.g(pendingItemKey);
                Object advanceObj = composer.Q();
                if (advanceChanged || advanceObj == emptyMarker) {
                    // advance receives the list, current item, video flag, started flag, index and
                    // pending key. It is exposed as both swipe and tap handlers below.
                    advanceObj = new DispatchTask((List) items, currentItem, canPlayVideo, lifecycleStarted, itemIndex, pendingItemKey);
                    composer.m0(advanceObj);
                }
                W3.c_2 advance = (W3.c_2) advanceObj;
                PolicyWallpaperSelection selectionKey2 = (PolicyWallpaperSelection) selectionState.getValue();
                Integer indexKey2 = itemIndex.h();
                Boolean videoKey = canPlayVideo;
                Boolean startedKey = (Boolean) lifecycleStarted.getValue();
                // The ticker restarts when the selection, index, video flag, started flag or
                // pending key change, so each slide gets a fresh run.
                Object[] slideKeys = {selectionKey2, indexKey2, videoKey, startedKey, (String) pendingItemKey.getValue()};
                boolean tickerChanged = composer.h(canPlayVideo) | composer.g(lifecycleStarted) | composer.i(items) | composer.g(pendingItemKey) | composer.i(currentItem) | composer.g(itemIndex) | composer.g(selectionState)
                        | composer.g(indexSelector);
                Object tickerObj = composer.Q();
                if (tickerChanged || tickerObj == emptyMarker) {
                    tickerObj = new SlideshowTicker(canPlayVideo, (List) items, currentItem, indexSelector, lifecycleStarted, pendingItemKey, itemIndex, selectionState, null);
                    composer.m0(tickerObj);
                }
                O.b_2.j(slideKeys, (W3.e_2) tickerObj, composer);
                PolicyWallpaperSelection selectionValue;
                // The interval falls back to 30000 ms when no selection exists. Swipe and tap
                // handlers are set only for more than one item; with zero or one item both are
                // null.
                introMediaState = new IntroMediaState(currentItem != null ? currentItem.id : null, currentItem != null ? currentItem.subject : null, colors.start, colors.end, colorsReady,
                        (PolicyWallpaperSelection) selectionState.getValue() == null || !(Boolean) itemLoading.getValue(), soundEnabled,
                        ((List) items).size(), (selectionValue = (PolicyWallpaperSelection) selectionState.getValue()) != null ? selectionValue.intervalMillis : 30000L,
                        ((List) items).size() > 1 ? advance : null, ((List) items).size() > 1 ? advance : null);
                composer.q(false);
            } else {
                composer.c0(1364567912);
                composer.q(false);
                // With media off, introMediaState is null, which later means sound off, no
                // loading, ready colours and no backdrop.
                introMediaState = null;
            }
            PolicyAudioEntry audioEntry;
            if (mediaEnabled) {
                composer.c0(-1757095099);
                Context applicationContext = ((Context) composer.k(AndroidCompositionLocals_androidKt.b))
                        .getApplicationContext();
                String profileKey = ComponentsKt.rememberProfileKey(composer);
                boolean contextChanged = composer.g(applicationContext);
                Object refreshObj = composer.Q();
                // Unlike the slideshow branch, the audio refresh slot is chosen inline. The slot
                // is recreated only when the context changes.
                O.f0_2 audioRefresh = (O.f0_2) (contextChanged || refreshObj == emptyMarker ? Formats.createSlot(0, composer) : refreshObj);
                boolean refreshChanged = composer.i(applicationContext) | composer.g(audioRefresh);
                Object disposableObj = composer.Q();
                if (refreshChanged || disposableObj == emptyMarker) {
                    disposableObj = new IndexDisposable(applicationContext, audioRefresh, 0);
                    composer.m0(disposableObj);
                }
                O.b_2.c(applicationContext, (W3.c_2) disposableObj, composer);
                boolean audioKeyChanged = composer.g(applicationContext) | composer.g(profileKey);
                Object audioObj = composer.Q();
                if (audioKeyChanged || audioObj == emptyMarker) {
                    audioObj = O.b_2.x(null);
                    composer.m0(audioObj);
                }
                O.a0_2 audioState = (O.a0_2) audioObj;
                Integer refreshKey = audioRefresh.h();
                boolean loaderChanged = composer.g(audioState) | composer.i(applicationContext);
                Object loaderObj = composer.Q();
                if (loaderChanged || loaderObj == emptyMarker) {
                    // MediaLoadEffect fills audioState. It is keyed on context, profile and
                    // refresh count, so the entry is reloaded on any of them.
                    loaderObj = new MediaLoadEffect(2, null, audioState, applicationContext);
                    composer.m0(loaderObj);
                }
                O.b_2.i(applicationContext, profileKey, refreshKey, (W3.e_2) loaderObj, composer);
                // audioEntry stays null until the loader has written a value, and null affects
                // autoPlay below.
                audioEntry = (PolicyAudioEntry) audioState.getValue();
                composer.q(false);
            } else {
                composer.c0(1364662647);
                composer.q(false);
                audioEntry = null;
            }
            int soundOn;
            if (introMediaState != null && introMediaState.soundEnabled) {
                soundOn = 1;
            } else {
                soundOn = 0;
            }
            boolean autoPlay;
            // Backdrop autoplay is allowed only with sound on, no ambient audio entry, and no
            // exchange. Example: sound on with a loaded entry gives false, so the ambient track
            // plays instead.
            if (soundOn != 0 && audioEntry == null && !z3) {
                autoPlay = true;
            } else {
                autoPlay = false;
            }
            // Ambient audio plays only with sound on, media on, no exchange, no pending launch,
            // both suppression flags false, and AppStartup not started.
            ComponentsKt.AmbientAudio(audioEntry,
                    soundOn != 0 && mediaEnabled && !z3 && launchPending == 0 && !(Boolean) mutableState8.getValue() && !(Boolean) mutableState9.getValue()
                    && !(Boolean) startedState.getValue(), composer, 0);
            // Only a non-null media state reporting loading sends the screen to renderMediaScreen;
            // with media off this is always 0.
            int mediaLoading = mediaEnabled && introMediaState != null && introMediaState.loading ? 1 : 0;
            Object animatableObj = composer.Q();
            if (animatableObj == emptyMarker) {
                // The fade holder starts at 0 and is created once, outliving changes in media
                // kind.
                animatableObj = m.d_2.a(0.0F);
                composer.m0(animatableObj);
            }
            m.c_2 animatable = (m.c_2) animatableObj;
            MediaSubject subject;
            MediaKind mediaKind;
            if (introMediaState != null && (subject = introMediaState.subject) != null) {
                mediaKind = subject.kind;
            } else {
                mediaKind = null;
            }
            boolean colorsReadyFlag;
            // With no media state, colours count as ready, so the fade is never held back.
            if (introMediaState != null && !introMediaState.colorsReady) {
                colorsReadyFlag = false;
            } else {
                colorsReadyFlag = true;
            }
            Boolean readyKey = colorsReadyFlag;
            // A null kind is mapped to -1 for the change check so it never matches an enum
            // ordinal.
            boolean fadeChanged = composer.e(mediaKind == null ? -1 : mediaKind.ordinal()) | composer.h(colorsReadyFlag) | composer.i(animatable);
            Object fadeObj = composer.Q();
            if (fadeChanged || fadeObj == emptyMarker) {
                fadeObj = new FadeAnimationEffect(mediaKind, colorsReadyFlag, animatable, null, 1);
                composer.m0(fadeObj);
            }
            O.b_2.h(mediaKind, readyKey, (W3.e_2) fadeObj, composer);
            // Built only when media is enabled. Missing media values become null colours, a null
            // subject, an item count of 1 and no handlers.
            IntroBackdrop backdrop = mediaEnabled
                    ? new IntroBackdrop(introMediaState != null ? introMediaState.startColor : null, introMediaState != null ? introMediaState.endColor : null, introMediaState != null ? introMediaState.subject : null, animatable,
                    autoPlay, introMediaState != null ? introMediaState.itemCount : 1, introMediaState != null ? introMediaState.onSwipe : null, introMediaState != null ? introMediaState.onTap : null) : null;
            // The sync reruns on any change of gate flag, summary, source, phase, activity, lock
            // reason or lock detail. The task itself is rebuilt only when z2, summary or the
            // collected text holder changes.
            Object[] gateKeys = {z2, strSummaryOf, policyUiState.dataSource, policyUiState.guardPhase, policyUiState.activeState, policyUiState.lockReason, policyUiState.lockDetail};
            boolean syncChanged = composer.h(z2) | composer.g(strSummaryOf) | composer.g(collectAsState);
            Object syncObj = composer.Q();
            if (syncChanged || syncObj == emptyMarker) {
                // IntroStateSync receives the gate flag, summary and text holder, plus the holders
                // for mutableState3, mutableState2 and mutableState4. It is the path by which
                // later gate changes reach them.
                syncObj = new IntroStateSync(z2, strSummaryOf, mutableState3, mutableState2, mutableState4, collectAsState, null);
                composer.m0(syncObj);
            }
            O.b_2.j(gateKeys, (W3.e_2) syncObj, composer);
            boolean hasStudyRound;
            if (studyRoundUi != null) {
                hasStudyRound = true;
            } else {
                hasStudyRound = false;
            }
            GuardPhase guardKey = policyUiState.guardPhase;
            ActiveState activeKey = policyUiState.activeState;
            Boolean roundKey = hasStudyRound;
            // PendingEntryEffect reruns when phase, activity or round presence changes, and it
            // gets the pending-entry holder to update.
            boolean entryChanged = composer.i(policyUiState) | composer.h(hasStudyRound);
            Object entryObj = composer.Q();
            if (entryChanged || entryObj == emptyMarker) {
                PendingEntryEffect pendingEntryEffect = new PendingEntryEffect(1, null, policyUiState, mutableState5, hasStudyRound);
                composer.m0(pendingEntryEffect);
                entryObj = pendingEntryEffect;
            }
            O.b_2.i(guardKey, activeKey, roundKey, (W3.e_2) entryObj, composer);
            // Screen choice, first match wins: disabled policy, exchange card, media screen when
            // mutableState2 is set or media is loading, then source- and phase-specific screens.
            // The rest falls through to showInfoDialog with the backdrop.
            if (!z4) {
                composer.c0(-1756988551);
                u.l_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c, h0.t_2.b, h0.p_2.a),
                        composer, 6);
                composer.q(false);
            } else if (z3) {
                composer.c0(-1756980021);
                RewardScreens.ExchangeStatusCard(policyUiState, introMediaState, composer, i5);
                composer.q(false);
            } else if (!(Boolean) mutableState2.getValue() && mediaLoading == 0) {
                // These checks mirror the gate's false cases in the same order. A state that
                // blocked the direct path lands on its matching screen here.
                if (dataSource4 == dataSource) {
                    composer.c0(-1756966689);
                    showInfoDialog(columnScopeContent, null, false, false, composer, 6, 14);
                    composer.q(false);
                } else if (dataSource4 == dataSource2 && z7) {
                    composer.c0(-1756963778);
                    ComponentsKt.showSearchForm(policyUiState, composer, i5);
                    composer.q(false);
                } else if (dataSource4 == dataSource3 && (guardPhase5 == guardPhase3 && !z5 && !z6)) {
                    composer.c0(-1756957888);
                    ComponentsKt.ContentHeader(policyUiState, composer, i5);
                    composer.q(false);
                } else if (guardPhase5 == guardPhase && studyRoundUi != null) {
                    composer.c0(1369267884);
                    String roundId = studyRoundUi.roundId;
                    boolean refreshing = homeViewModel.isRefreshing();
                    List sources = homeViewModel.getSources();
                    List pinnedItems = homeViewModel.getPinnedItems();
                    Map groupedItems = homeViewModel.getGroupedItems();
                    boolean roundChanged = composer.g(roundId);
                    boolean entriesChanged = composer.h(refreshing) | roundChanged | composer.g(sources) | composer.g(pinnedItems) | composer.g(groupedItems);
                    Object appEntryObj = composer.Q();
                    if (entriesChanged || appEntryObj == emptyMarker) {
                        appEntryObj = (AppEntry) I3.p_2.H0(homeViewModel.findEntries(Z3.a_2.I(roundId)));
                        composer.m0(appEntryObj);
                    }
                    AppEntry appEntry = (AppEntry) appEntryObj;
                    // The masked test reads back the suspendFunction2 bits folded into i2 at the
                    // start. The launch action is therefore rebuilt if the callback, entry or
                    // round changed.
                    boolean launchChanged = composer.i(appEntry) | composer.i(studyRoundUi) | (i2 & 0x380) == 256;
                    Object launchObj = composer.Q();
                    if (launchChanged || launchObj == emptyMarker) {
                        CommandRunner commandRunner = new CommandRunner(10, appEntry, studyRoundUi, suspendFunction2, false);
                        composer.m0(commandRunner);
                        launchObj = commandRunner;
                    }
                    W3.a_2 launchAction = (W3.a_2) launchObj;
                    Object thunkObj = composer.Q();
                    if (thunkObj == emptyMarker) {
                        // The secondary action for RoundScreen is created once and never rebuilt.
                        thunkObj = new ActionThunk(20);
                        composer.m0(thunkObj);
                    }
                    StudyScreens.RoundScreen(studyRoundUi, appEntry, introMediaState, launchAction, (W3.a_2) thunkObj, composer, 24576);
                    composer.q(false);
                } else if (guardPhase5 == guardPhase && studyRoundUi == null && (activeState3 != activeState2 && (AppEntry) mutableState5.getValue() != null)) {
                    composer.c0(1370810723);
                    AppEntry appEntry2 = (AppEntry) mutableState5.getValue();
                    if (appEntry2 == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    int completedRounds = policyUiState.completedRounds;
                    int requiredRounds = policyUiState.requiredRounds;
                    boolean launchChanged = composer.i(appEntry2) | (i2 & 0x380) == 256;
                    Object launchObj = composer.Q();
                    if (launchChanged || launchObj == emptyMarker) {
                        // This launch action also receives the pending-entry holder, unlike the
                        // round launcher.
                        launchObj = new CommandRunner(11, appEntry2, suspendFunction2, mutableState5, false);
                        composer.m0(launchObj);
                    }
                    W3.a_2 launchAction = (W3.a_2) launchObj;
                    Object clearObj = composer.Q();
                    if (clearObj == emptyMarker) {
                        // The clear action is created once around the pending-entry holder.
                        clearObj = new EntryClearAction(0, mutableState5);
                        composer.m0(clearObj);
                    }
                    StudyScreens.StudySession(appEntry2, completedRounds, requiredRounds, introMediaState, launchAction, (W3.a_2) clearObj, composer, 196608);
                    composer.q(false);
                } else if (guardPhase5 == guardPhase && activeState3 != activeState2) {
                    composer.c0(-1756849016);
                    Object objRememberedValue24 = composer.Q();
                    if (objRememberedValue24 == emptyMarker) {
                        objRememberedValue24 = new Lambda(25, mutableState8);
                        composer.m0(objRememberedValue24);
                    }
                    W3.c_2 onFirstChange = (W3.c_2) objRememberedValue24;
                    Object objRememberedValue25 = composer.Q();
                    if (objRememberedValue25 == emptyMarker) {
                        objRememberedValue25 = new Lambda(26, mutableState9);
                        composer.m0(objRememberedValue25);
                    }
                    W3.c_2 onSecondChange = (W3.c_2) objRememberedValue25;
                    Object objRememberedValue26 = composer.Q();
                    if (objRememberedValue26 == emptyMarker) {
                        objRememberedValue26 = new StateUpdateAction(1, mutableState5);
                        composer.m0(objRememberedValue26);
                    }
                    // The flag word combines the policy bits, a fixed constant, and the view model
                    // and callback bits from i2.
                    renderDetailSectionForSession(policyUiState, homeViewModel, suspendFunction2, introMediaState, autoPlay, onFirstChange, onSecondChange, (W3.c_2) objRememberedValue26, composer, i5 | 0xdb0000 | i2 & 0x70 | i2 & 0x380);
                    composer.q(false);
                } else {
                    composer.c0(-1756817667);
                    // Fallback for every other enabled state, such as ACTIVE while enforcing or a
                    // gate that allowed direct display. The backdrop and dialogFlag are passed
                    // here.
                    showInfoDialog(columnScopeContent, backdrop, dialogFlag, dialogFlag, composer, 6, 0);
                    composer.q(false);
                }
            } else {
                composer.c0(-1756970600);
                // Reached while mutableState2 is true or media is loading, ahead of all source-
                // and phase-specific screens.
                renderMediaScreen(introMediaState, mediaEnabled, composer, 0);
                composer.q(false);
            }
        } else {
            composer.W();
        }
        // When u returns a scope, its d field receives a RecomposeEffect holding all original
        // arguments and the raw flags i, so this call can be repeated with the same inputs.
        O.s0_2 scopeUpdateEndRestartGroup = composer.u();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.d = new RecomposeEffect(policyUiState, homeViewModel, suspendFunction2, columnScopeContent, i, 1);
        }
    }
}
