/*
 * Draws one page of a policy screen as a composable lambda. Every drawn pass first shows a detail
 * row, then sets up a box whose content depends on the ordinal of the ProvisioningState held in
 * $isPresetLoading$delegate. The constructor only copies its arguments into public final fields,
 * and e is the single entry point that reads them. State holders are read through getValue during
 * the pass, so each pass reflects their values at that moment. For the editor, handoff, retry and
 * redeem pages, e builds handler objects over the shared holders and reuses each one across passes
 * until one of its key checks reports a change. Holders such as $channelName, $bootState,
 * $fabReasonIndex and $liveChannelNo go to several handlers at once, so those handlers all receive
 * the same holder objects.
 */
package app.quiz3;

import android.content.Context;

import app.bitmap.QuizConfig;
import app.core.Formats;
import app.policy.LocalRules;
import app.policy.PolicyUiState;
import app.policy.RemotePolicy;
import app.tasks.ReferenceAction;

import java.util.Map;

/**
 * Implements W3.f_2 through the three-argument e method, which receives the receiver, the composer
 * and a changed-flags Integer as plain Objects and casts them itself. The fields are never
 * reassigned, so every call to e on one instance works from the same captured values and holders.
 */
public final class PolicyContent implements W3.f_2 {
    /**
     * Together with the next five fields, this is passed unchanged to ShowDetailRow at the top of
     * every drawn pass, before the page switch, so it is shown whatever page is active.
     */
    public final String $tagLabel;
    public final String $toggleState;
    public final long $serverRegion;
    public final String $displayTitle;
    public final long $serverTtl;
    public final String $subtitle;
    /**
     * Used only as the first argument of PolicyEditor in the case 1 page.
     */
    public final LocalRules $useCaseValue;
    public final boolean $presetRequested;
    /**
     * Key for the save, entry, toggle, reset and change handlers, and also passed into them. A
     * pass that sees a different value rebuilds all five, and PolicyEditor receives it directly as
     * well.
     */
    public final boolean $globalCursorLoading;
    /**
     * Wrapped in a CachedLookup with mode 0 in the case 1 page. It is rebuilt only when this map's
     * own check reports a change.
     */
    public final Map $options;
    /**
     * Wrapped in a CachedLookup with mode 1, and also a key for the tag-check, rail, save, entry,
     * change, cancel and handoff handlers, so a change here rebuilds most of them.
     */
    public final Map $tagChecks;
    /**
     * Part of the key set of every handler built in e except the two CachedLookups, and passed
     * into most of them. A different instance forces nearly every handler to be rebuilt on the
     * next pass.
     */
    public final h4.x_2 $enabledTagToastHostState;
    /**
     * Key for every PolicyFocusRailReference, together with the literal true,
     * $enabledTagToastHostState and $tagChecks, and also that handler's first argument.
     */
    public final boolean $pageHandedOff;
    /**
     * Holds the DeviceState (LockManager.stateFlow()). It is never read here, only handed to the
     * save, entry and change handlers, and checked with composer.g, not composer.i, in their key
     * sets. Case 5 reads TvPolicy's state flow, not this holder.
     */
    public final O.a0_2 $remoteUiState;
    /**
     * The Context handed to PolicySaveHandler and to both QuizBankActionRunner instances. It is a
     * key for each of them, so a different Context rebuilds those three.
     */
    public final Context $selectedInputIndex;
    public final QuizConfig $onHotkey;
    public final f0.s_2 $presetRequesterC;
    public final boolean $isHandoffState;
    public final boolean $toggleSelectedState;
    /**
     * Decides the case 5 layout: null shows the retry row, and non-null shows the redeem details
     * with this policy. It is also a key for the handoff ReferenceAction in case 3.
     */
    public final RemotePolicy $remotePolicy;
    public final f0.s_2 $toggleBRequester;
    public final f0.s_2 $presetRequesterB;
    /**
     * Its value is cast to ProvisioningState, and the ordinal picks the page. Ordinals 0 to 6 each have
     * a branch, and any other value reaches the default that throws.
     */
    public final O.a0_2 $isPresetLoading$delegate;
    public final O.a0_2 $isOnboardingActive;
    public final O.a0_2 $isEditBlockEnabled;
    public final O.a0_2 $liveChannelNo;
    public final O.a0_2 $channelName;
    public final O.a0_2 $bootState;
    public final O.a0_2 $fabReasonIndex;
    public final O.a0_2 $showLiveOverlayInput;
    public final O.a0_2 $showOnboarding;
    public final O.a0_2 $streamingError;
    public final f0.s_2 $toggleARequester;
    public final O.a0_2 $isInHandoff;
    public final O.a0_2 $previousContext;
    public final O.a0_2 $hideCurrentInfo;
    public final O.a0_2 $keyCapturePrompt$delegate;
    public final O.a0_2 $onDismissNoConnection;
    public final O.a0_2 $activeSlotIndex;
    public final O.a0_2 $onReset;
    public final O.a0_2 $pendingChannel;
    public final O.a0_2 $pendingInput;
    public final O.a0_2 $lastChannel;
    public final O.a0_2 $overlayVisible;
    public final O.a0_2 $handoffTarget;
    public final O.a0_2 $handoffResult;
    /**
     * Read only in case 2, where its DeviceState (the link flow, LinkRepository.linkFlow())
     * supplies its linkCode, the device number, to DeviceNumberHeader.
     */
    public final O.a0_2 $policyState;
    public final O.a0_2 $isRetrying;
    public final O.a0_2 $retryStep;
    /**
     * Handed to both RetryOrAppendAction instances, with mode 1 in case 4 and mode 2 in case 5. It
     * is not part of either key set.
     */
    public final O.a0_2 $reloadContent;

    // The four spare states ahead of reloadContent are accepted but not kept.
    public PolicyContent(String tagLabel, String toggleState, long serverRegion, String displayTitle, long serverTtl, String subtitle, LocalRules useCaseValue, boolean presetRequested, boolean globalCursorLoading, Map options, Map tagChecks, h4.x_2 enabledTagToastHostState, boolean pageHandedOff, O.a0_2 remoteUiState, Context selectedInputIndex, QuizConfig onHotkey, f0.s_2 presetRequesterC, boolean isHandoffState, boolean toggleSelectedState, RemotePolicy remotePolicy, f0.s_2 toggleBRequester, f0.s_2 presetRequesterB, O.a0_2 isPresetLoadingDelegate, O.a0_2 isOnboardingActive, O.a0_2 isEditBlockEnabled, O.a0_2 liveChannelNo, O.a0_2 channelName, O.a0_2 bootState, O.a0_2 fabReasonIndex, O.a0_2 showLiveOverlayInput, O.a0_2 showOnboarding, O.a0_2 streamingError, f0.s_2 toggleARequester, O.a0_2 isInHandoff, O.a0_2 previousContext, O.a0_2 hideCurrentInfo, O.a0_2 keyCapturePromptDelegate, O.a0_2 onDismissNoConnection, O.a0_2 activeSlotIndex, O.a0_2 onReset, O.a0_2 pendingChannel, O.a0_2 pendingInput, O.a0_2 lastChannel, O.a0_2 overlayVisible, O.a0_2 handoffTarget, O.a0_2 handoffResult, O.a0_2 policyState, O.a0_2 isRetrying, O.a0_2 retryStep, O.a0_2 spareState1, O.a0_2 spareState2, O.a0_2 spareState3, O.a0_2 spareState4, O.a0_2 reloadContent) {
        this.$tagLabel = tagLabel;
        this.$toggleState = toggleState;
        this.$serverRegion = serverRegion;
        this.$displayTitle = displayTitle;
        this.$serverTtl = serverTtl;
        this.$subtitle = subtitle;
        this.$useCaseValue = useCaseValue;
        this.$presetRequested = presetRequested;
        this.$globalCursorLoading = globalCursorLoading;
        this.$options = options;
        this.$tagChecks = tagChecks;
        this.$enabledTagToastHostState = enabledTagToastHostState;
        this.$pageHandedOff = pageHandedOff;
        this.$remoteUiState = remoteUiState;
        this.$selectedInputIndex = selectedInputIndex;
        this.$onHotkey = onHotkey;
        this.$presetRequesterC = presetRequesterC;
        this.$isHandoffState = isHandoffState;
        this.$toggleSelectedState = toggleSelectedState;
        this.$remotePolicy = remotePolicy;
        this.$toggleBRequester = toggleBRequester;
        this.$presetRequesterB = presetRequesterB;
        this.$isPresetLoading$delegate = isPresetLoadingDelegate;
        this.$isOnboardingActive = isOnboardingActive;
        this.$isEditBlockEnabled = isEditBlockEnabled;
        this.$liveChannelNo = liveChannelNo;
        this.$channelName = channelName;
        this.$bootState = bootState;
        this.$fabReasonIndex = fabReasonIndex;
        this.$showLiveOverlayInput = showLiveOverlayInput;
        this.$showOnboarding = showOnboarding;
        this.$streamingError = streamingError;
        this.$toggleARequester = toggleARequester;
        this.$isInHandoff = isInHandoff;
        this.$previousContext = previousContext;
        this.$hideCurrentInfo = hideCurrentInfo;
        this.$keyCapturePrompt$delegate = keyCapturePromptDelegate;
        this.$onDismissNoConnection = onDismissNoConnection;
        this.$activeSlotIndex = activeSlotIndex;
        this.$onReset = onReset;
        this.$pendingChannel = pendingChannel;
        this.$pendingInput = pendingInput;
        this.$lastChannel = lastChannel;
        this.$overlayVisible = overlayVisible;
        this.$handoffTarget = handoffTarget;
        this.$handoffResult = handoffResult;
        this.$policyState = policyState;
        this.$isRetrying = isRetrying;
        this.$retryStep = retryStep;
        this.$reloadContent = reloadContent;
    }

    /**
     * Draws one pass, or skips all drawing when the check on the changed flags says so. The same
     * H3.n_2.a value is returned on both paths.
     */
    @Override
    public final Object e(Object receiver, Object composerArg, Object changedArg) {
        u.s_2 columnScope = (u.s_2) receiver;
        O.s_2 composer = (O.s_2) composerArg;
        // The unboxing cast throws ClassCastException if changedArg is not an Integer, and
        // NullPointerException if it is null. Neither case is caught here.
        int intValue = (Integer) changedArg;
        // Bits 2 and 4 describe columnScope. Only when both are clear does the code ask composer.g
        // and set one of them. For example, changedArg 0 becomes 4 if the check is true and 2 if
        // it is false; a caller that already set either bit keeps its value.
        if ((intValue & 6) == 0) {
            intValue |= composer.g(columnScope) ? 4 : 2;
        }
        // The second argument is false only when the bits under mask 19 equal exactly 18. For
        // example, intValue 18 gives 18 & 19 = 18, so false is passed, while intValue 2 gives 2,
        // so true is passed. Bit 1 is passed separately as the first argument. A false result from
        // composer.T sends control to composer.W and skips everything below.
        boolean T = composer.T(intValue & 1, (intValue & 19) != 18);
        if (T) {
            // Runs before the box on every drawn pass, whatever the ordinal, so the detail row
            // never depends on which page is selected.
            MainScreenKt.ShowDetailRow(this.$tagLabel, this.$toggleState, this.$serverRegion, this.$displayTitle, this.$serverTtl, this.$subtitle, composer, 0);
            a0.m_2 modifierCompanion = a0.m_2.a;
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 10));
            a0.p_2 modifier = e1.b_2.R(columnScope, modifierCompanion);
            // Box node that hosts the content of the current page
            x0.K_2 boxPolicy = u.l_2.d(a0.c_2.i, false);
            long compositeKey = composer.T;
            // Folds the 64-bit key into an int by XOR-ing its high half into its low half. For
            // example, 0x0000000100000002 becomes 0x0000000100000003 before the cast, which keeps
            // only the low 32 bits, giving 3.
            int currentCompositeKeyHash = (int) (compositeKey ^ (compositeKey >>> 32));
            O.n0_2 localMap = composer.m();
            a0.p_2 materializedModifier = a0.a_2.c(composer, modifier);
            z0.i_2 constructor = z0.j_2.b;
            composer.f0();
            // Exactly one of composer.l and composer.p0 runs, chosen by composer.S. The same flag
            // also forces the hash step below to run.
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, z0.j_2.f, boxPolicy);
            O.b_2.F(composer, z0.j_2.e, localMap);
            z0.h_2 setCompositeKeyHash = z0.j_2.g;
            // The hash setter runs when composer.S is set, or when the stored value fails the
            // X3.j_2.a check against the folded hash, so the setter does not run on passes where
            // the stored value passes that check.
            if (composer.S || !X3.j_2.a(composer.Q(), currentCompositeKeyHash)) {
                e1.b_2.G(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            O.b_2.F(composer, z0.j_2.d, materializedModifier);
            // Each stored value read back from composer.Q is compared by reference with this
            // marker. A match means nothing usable is stored yet, and the handler is built even if
            // no key check fired.
            O.V_2 emptyMarker = O.n_2.a;
            // Every branch opens with composer.c0 under its own key and closes with
            // composer.q(false) before break. Case 5 opens and closes two such pairs, so any
            // change to a branch must keep the opens and closes matched.
            switch (((ProvisioningState) this.$isPresetLoading$delegate.getValue()).ordinal()) {
                // This ordinal draws nothing inside the box and only opens and closes its own
                // group.
                case 0:
                    composer.c0(1078905723);
                    composer.q(false);
                    break;
                case 1: {
                    composer.c0(1078909756);
                    // These six values are read once per pass, then handed to PolicyEditor as
                    // plain values rather than holders, so the editor sees a snapshot from this
                    // pass.
                    boolean onboardingActive = (Boolean) this.$isOnboardingActive.getValue();
                    boolean booleanValue = (Boolean) this.$isEditBlockEnabled.getValue();
                    String channelNo = (String) this.$liveChannelNo.getValue();
                    String channelName = (String) this.$channelName.getValue();
                    boolean booted = X3.j_2.a(this.$bootState.getValue(), EndSessionPending.INSTANCE);
                    Destination focusState = (Destination) this.$fabReasonIndex.getValue();
                    Map map = this.$options;
                    boolean optionsChanged = composer.i(map);
                    Object remembered = composer.Q();
                    // A new CachedLookup replaces the stored one only when the map check reports a
                    // change or nothing is stored yet. For example, on the first pass composer.Q
                    // yields emptyMarker, so one is built and stored with composer.m0; on later
                    // passes with the same map, the stored instance is reused.
                    if (optionsChanged || remembered == emptyMarker) {
                        remembered = new CachedLookup(map, 0);
                        composer.m0(remembered);
                    }
                    W3.c_2 lookupOptions = (W3.c_2) remembered;
                    Map map2 = this.$tagChecks;
                    boolean tagChecksChanged = composer.i(map2);
                    Object remembered2 = composer.Q();
                    if (tagChecksChanged || remembered2 == emptyMarker) {
                        // Same rule as the options lookup, but over $tagChecks with mode 1.
                        remembered2 = new CachedLookup(map2, 1);
                        composer.m0(remembered2);
                    }
                    W3.c_2 lookupTags = (W3.c_2) remembered2;
                    // The checks are joined with | rather than || so both run on every pass even
                    // when the first already returns true. With ||, a true first check would skip
                    // the second.
                    boolean tagCheckKeysChanged = composer.i(this.$enabledTagToastHostState) | composer.i(this.$tagChecks);
                    Object remembered3 = composer.Q();
                    if (tagCheckKeysChanged || remembered3 == emptyMarker) {
                        // The key set covers only $enabledTagToastHostState and $tagChecks. The
                        // eight holders passed alongside them are not checked, so new holder
                        // objects alone do not rebuild the handler.
                        remembered3 = new TagCheckHandler(this.$showLiveOverlayInput, this.$bootState, this.$showOnboarding, this.$channelName, this.$fabReasonIndex, this.$liveChannelNo, this.$streamingError, this.$toggleARequester, this.$enabledTagToastHostState, this.$tagChecks);
                        composer.m0(remembered3);
                    }
                    W3.c_2 onTagCheck = (W3.c_2) remembered3;
                    // The literal true is checked as a key in every rail site. The trailing 4
                    // passed to PolicyFocusRailReference is unique to this page; the other pages
                    // use 0, 1, 2 and 3 under the same keys.
                    boolean railKeysChanged = composer.h(this.$pageHandedOff) | composer.h(true) | composer.i(this.$enabledTagToastHostState) | composer.i(this.$tagChecks);
                    Object remembered4 = composer.Q();
                    if (railKeysChanged || remembered4 == emptyMarker) {
                        PolicyFocusRailReference policyFocusRailReference = new PolicyFocusRailReference(this.$pageHandedOff, this.$isInHandoff, this.$enabledTagToastHostState, this.$showLiveOverlayInput, this.$bootState, this.$showOnboarding, this.$channelName, this.$fabReasonIndex, this.$liveChannelNo, this.$streamingError, this.$tagChecks, this.$toggleARequester, 4);
                        composer.m0(policyFocusRailReference);
                        remembered4 = policyFocusRailReference;
                    }
                    W3.a_2 onFocusRail = (W3.a_2) remembered4;
                    boolean saveKeysChanged = composer.h(this.$globalCursorLoading) | composer.i(this.$enabledTagToastHostState) | composer.g(this.$remoteUiState) | composer.i(this.$tagChecks);
                    Context context = this.$selectedInputIndex;
                    // The save handler uses the widest key set in the file: the four keys shared
                    // with entry and change, plus the Context.
                    boolean saveOrContextChanged = saveKeysChanged | composer.i(context);
                    Object remembered5 = composer.Q();
                    if (saveOrContextChanged || remembered5 == emptyMarker) {
                        // Receives more holders than any other handler here, including every
                        // holder the device actions use except $showLiveOverlayInput's rail peers,
                        // so its argument order must stay aligned with the PolicySaveHandler
                        // constructor.
                        remembered5 = new ReadAloudScreenCallback(this.$globalCursorLoading, this.$channelName, this.$showOnboarding, this.$previousContext, this.$liveChannelNo, this.$hideCurrentInfo, this.$remoteUiState, this.$enabledTagToastHostState, this.$keyCapturePrompt$delegate, this.$onDismissNoConnection, this.$showLiveOverlayInput, this.$bootState, this.$fabReasonIndex, this.$streamingError, this.$tagChecks, this.$toggleARequester, this.$activeSlotIndex, this.$isOnboardingActive, this.$isEditBlockEnabled, this.$onReset, this.$pendingChannel, this.$pendingInput, this.$lastChannel, this.$overlayVisible, this.$handoffTarget, this.$handoffResult, context);
                        composer.m0(remembered5);
                    }
                    W3.c_2 onSave = (W3.c_2) remembered5;
                    // Same four keys as the save handler but without the Context, so a new Context
                    // rebuilds save and not entry.
                    boolean entryKeysChanged = composer.h(this.$globalCursorLoading) | composer.i(this.$enabledTagToastHostState) | composer.g(this.$remoteUiState) | composer.i(this.$tagChecks);
                    Object remembered6 = composer.Q();
                    if (entryKeysChanged || remembered6 == emptyMarker) {
                        remembered6 = new PolicyEntryHandler(this.$previousContext, this.$hideCurrentInfo, this.$remoteUiState, this.$keyCapturePrompt$delegate, this.$onDismissNoConnection, this.$showLiveOverlayInput, this.$bootState, this.$showOnboarding, this.$channelName, this.$fabReasonIndex, this.$liveChannelNo, this.$streamingError, this.$toggleARequester, this.$enabledTagToastHostState, this.$tagChecks, this.$globalCursorLoading);
                        composer.m0(remembered6);
                    }
                    W3.e_2 onEntry = (W3.e_2) remembered6;
                    // Toggle and reset are keyed only by $globalCursorLoading and
                    // $enabledTagToastHostState, so changes to $tagChecks or $remoteUiState leave
                    // them in place.
                    boolean toggleKeysChanged = composer.h(this.$globalCursorLoading) | composer.i(this.$enabledTagToastHostState);
                    Object remembered7 = composer.Q();
                    if (toggleKeysChanged || remembered7 == emptyMarker) {
                        remembered7 = new PolicyToggleAction(this.$globalCursorLoading, this.$enabledTagToastHostState, this.$activeSlotIndex, this.$isOnboardingActive, this.$hideCurrentInfo, this.$keyCapturePrompt$delegate, this.$onDismissNoConnection);
                        composer.m0(remembered7);
                    }
                    W3.a_2 onToggle = (W3.a_2) remembered7;
                    boolean resetKeysChanged = composer.h(this.$globalCursorLoading) | composer.i(this.$enabledTagToastHostState);
                    Object remembered8 = composer.Q();
                    if (resetKeysChanged || remembered8 == emptyMarker) {
                        remembered8 = new QuizReadAloudPage(this.$globalCursorLoading, this.$isEditBlockEnabled, this.$hideCurrentInfo, this.$enabledTagToastHostState, this.$keyCapturePrompt$delegate, this.$onDismissNoConnection);
                        composer.m0(remembered8);
                    }
                    W3.a_2 onResetPolicy = (W3.a_2) remembered8;
                    boolean changeKeysChanged = composer.h(this.$globalCursorLoading) | composer.i(this.$enabledTagToastHostState) | composer.g(this.$remoteUiState) | composer.i(this.$tagChecks);
                    Object remembered9 = composer.Q();
                    if (changeKeysChanged || remembered9 == emptyMarker) {
                        remembered9 = new PolicyChangeHandler(this.$channelName, this.$showOnboarding, this.$previousContext, this.$liveChannelNo, this.$hideCurrentInfo, this.$remoteUiState, this.$keyCapturePrompt$delegate, this.$onDismissNoConnection, this.$showLiveOverlayInput, this.$bootState, this.$fabReasonIndex, this.$streamingError, this.$toggleARequester, this.$enabledTagToastHostState, this.$tagChecks, this.$globalCursorLoading);
                        composer.m0(remembered9);
                    }
                    W3.e_2 onChange = (W3.e_2) remembered9;
                    // The two QuizBankActionRunner instances take identical arguments except the
                    // final 0 or 1, and each has its own stored slot with the same two keys. They
                    // are therefore always rebuilt together.
                    boolean deviceKeysChanged = composer.i(this.$enabledTagToastHostState) | composer.i(context);
                    Object remembered10 = composer.Q();
                    if (deviceKeysChanged || remembered10 == emptyMarker) {
                        QuizBankActionRunner deviceAction = new QuizBankActionRunner(this.$showLiveOverlayInput, this.$bootState, this.$showOnboarding, this.$channelName, this.$liveChannelNo, this.$hideCurrentInfo, this.$onDismissNoConnection, this.$onReset, this.$pendingChannel, this.$pendingInput, this.$lastChannel, this.$previousContext, this.$overlayVisible, this.$enabledTagToastHostState, this.$handoffTarget, this.$handoffResult, context, 0);
                        composer.m0(deviceAction);
                        remembered10 = deviceAction;
                    }
                    W3.a_2 onDevicePrimary = (W3.a_2) remembered10;
                    boolean deviceKeysChanged2 = composer.i(this.$enabledTagToastHostState) | composer.i(context);
                    Object remembered11 = composer.Q();
                    if (deviceKeysChanged2 || remembered11 == emptyMarker) {
                        QuizBankActionRunner deviceAction2 = new QuizBankActionRunner(this.$showLiveOverlayInput, this.$bootState, this.$showOnboarding, this.$channelName, this.$liveChannelNo, this.$hideCurrentInfo, this.$onDismissNoConnection, this.$onReset, this.$pendingChannel, this.$pendingInput, this.$lastChannel, this.$previousContext, this.$overlayVisible, this.$enabledTagToastHostState, this.$handoffTarget, this.$handoffResult, context, 1);
                        composer.m0(deviceAction2);
                        remembered11 = deviceAction2;
                    }
                    W3.a_2 onDeviceSecondary = (W3.a_2) remembered11;
                    // Cancel shares its two keys with the tag-check handler, and both are built
                    // from the same eight holders in a different argument order.
                    boolean cancelKeysChanged = composer.i(this.$enabledTagToastHostState) | composer.i(this.$tagChecks);
                    Object remembered12 = composer.Q();
                    if (cancelKeysChanged || remembered12 == emptyMarker) {
                        remembered12 = new QuizStartAction2(this.$bootState, this.$showLiveOverlayInput, this.$showOnboarding, this.$channelName, this.$fabReasonIndex, this.$liveChannelNo, this.$streamingError, this.$toggleARequester, this.$enabledTagToastHostState, this.$tagChecks);
                        composer.m0(remembered12);
                    }
                    W3.a_2 onCancel = (W3.a_2) remembered12;
                    // Receives every value and handler built above in one call. Since all handlers
                    // are typed only as W3.c_2, W3.a_2 or W3.e_2, swapping two of the same type
                    // here would still compile.
                    ComponentsKt.PolicyEditor(this.$useCaseValue, onboardingActive, booleanValue, this.$presetRequested, this.$globalCursorLoading, channelNo, channelName, booted, focusState, lookupOptions, lookupTags, onTagCheck, onFocusRail, onSave, onEntry, onToggle, onResetPolicy, onChange, onDevicePrimary, onDeviceSecondary, onCancel, composer, 0);
                    composer.q(false);
                    break;
                }
                case 2:
                    composer.c0(1078984008);
                    // Shows the linkCode (the device number) from $policyState with $onHotkey and
                    // builds no handlers.
                    ComponentsKt.DeviceNumberHeader(((app.policy.DeviceState) this.$policyState.getValue()).linkCode, this.$onHotkey, composer, 0);
                    composer.q(false);
                    break;
                case 3: {
                    composer.c0(1078993005);
                    // The retry flag, the step number and the selection are read as plain values
                    // for RetryProgressSteps; the step may be null, since it is read as an Integer
                    // without unboxing.
                    boolean booleanValue2 = (Boolean) this.$isRetrying.getValue();
                    Integer num = (Integer) this.$retryStep.getValue();
                    Destination value = (Destination) this.$fabReasonIndex.getValue();
                    boolean handoffChanged = composer.h(this.$isHandoffState) | composer.i(this.$enabledTagToastHostState) | composer.h(this.$toggleSelectedState);
                    // Five keys decide whether the handoff action is rebuilt: the two booleans,
                    // the toast host state, $remotePolicy and $tagChecks.
                    boolean handoffKeysChanged = composer.i(this.$remotePolicy) | handoffChanged | composer.i(this.$tagChecks);
                    Object remembered13 = composer.Q();
                    if (handoffKeysChanged || remembered13 == emptyMarker) {
                        // Built from X3.i_2.class, the name requestHandoff, a signature string and
                        // two zero ints. None of the fields of this instance are passed to it
                        // here.
                        remembered13 = new ReferenceAction(0, X3.i_2.class, "requestHandoff", "PolicyParentCenter$requestHandoff(ZLandroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;ZLcom/planyourtv/policy/RemotePolicy;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Ljava/util/Map;Landroidx/compose/ui/focus/FocusRequester;)V", 0);
                        composer.m0(remembered13);
                    }
                    W3.a_2 onHandoff = (W3.a_2) remembered13;
                    boolean railKeysChanged = composer.h(this.$pageHandedOff) | composer.h(true) | composer.i(this.$enabledTagToastHostState) | composer.i(this.$tagChecks);
                    Object remembered14 = composer.Q();
                    if (railKeysChanged || remembered14 == emptyMarker) {
                        // Same keys as the other rail sites but with trailing 0, feeding the
                        // onFocusRail argument of RetryProgressSteps.
                        PolicyFocusRailReference policyFocusRailReference = new PolicyFocusRailReference(this.$pageHandedOff, this.$isInHandoff, this.$enabledTagToastHostState, this.$showLiveOverlayInput, this.$bootState, this.$showOnboarding, this.$channelName, this.$fabReasonIndex, this.$liveChannelNo, this.$streamingError, this.$tagChecks, this.$toggleARequester, 0);
                        composer.m0(policyFocusRailReference);
                        remembered14 = policyFocusRailReference;
                    }
                    W3.a_2 onFocusRail = (W3.a_2) remembered14;
                    // $presetRequesterC is passed here and nowhere else.
                    ComponentsKt.RetryProgressSteps(booleanValue2, num, value, this.$presetRequesterC, onHandoff, onFocusRail, composer, 3072);
                    composer.q(false);
                    break;
                }
                case 4: {
                    composer.c0(1079006634);
                    Destination value = (Destination) this.$fabReasonIndex.getValue();
                    boolean scopeChanged = composer.i(this.$enabledTagToastHostState);
                    Object remembered15 = composer.Q();
                    if (scopeChanged || remembered15 == emptyMarker) {
                        // Keyed only by $enabledTagToastHostState. The trailing 1 distinguishes it
                        // from the mode 2 instance built in case 5.
                        RetryOrAppendAction retryAction = new RetryOrAppendAction(this.$enabledTagToastHostState, this.$reloadContent, this.$hideCurrentInfo, this.$onDismissNoConnection, 1);
                        composer.m0(retryAction);
                        remembered15 = retryAction;
                    }
                    W3.a_2 onRetry = (W3.a_2) remembered15;
                    boolean railKeysChanged = composer.h(this.$pageHandedOff) | composer.h(true) | composer.i(this.$enabledTagToastHostState) | composer.i(this.$tagChecks);
                    Object remembered16 = composer.Q();
                    if (railKeysChanged || remembered16 == emptyMarker) {
                        PolicyFocusRailReference policyFocusRailReference2 = new PolicyFocusRailReference(this.$pageHandedOff, this.$isInHandoff, this.$enabledTagToastHostState, this.$showLiveOverlayInput, this.$bootState, this.$showOnboarding, this.$channelName, this.$fabReasonIndex, this.$liveChannelNo, this.$streamingError, this.$tagChecks, this.$toggleARequester, 1);
                        composer.m0(policyFocusRailReference2);
                        remembered16 = policyFocusRailReference2;
                    }
                    // The rail handler is cast inline instead of through a local.
                    // $toggleBRequester is shared with the null-policy layout of case 5.
                    ComponentsKt.RetryFocusRow(value, this.$toggleBRequester, onRetry, (W3.a_2) remembered16, composer, 48);
                    composer.q(false);
                    break;
                }
                case 5:
                    composer.c0(-910188581);
                    // The null check is repeated on every pass, so a new instance with a non-null
                    // policy switches to the redeem layout under a different inner group key.
                    if (this.$remotePolicy == null) {
                        composer.c0(-910094992);
                        Destination value = (Destination) this.$fabReasonIndex.getValue();
                        boolean scopeChanged = composer.i(this.$enabledTagToastHostState);
                        Object remembered17 = composer.Q();
                        if (scopeChanged || remembered17 == emptyMarker) {
                            // Mirrors the case 4 retry action, but with mode 2 and its own stored
                            // slot.
                            RetryOrAppendAction retryAction = new RetryOrAppendAction(this.$enabledTagToastHostState, this.$reloadContent, this.$hideCurrentInfo, this.$onDismissNoConnection, 2);
                            composer.m0(retryAction);
                            remembered17 = retryAction;
                        }
                        W3.a_2 onRetry = (W3.a_2) remembered17;
                        boolean railKeysChanged = composer.h(this.$pageHandedOff) | composer.h(true) | composer.i(this.$enabledTagToastHostState) | composer.i(this.$tagChecks);
                        Object remembered18 = composer.Q();
                        if (railKeysChanged || remembered18 == emptyMarker) {
                            remembered18 = new PolicyFocusRailReference(this.$pageHandedOff, this.$isInHandoff, this.$enabledTagToastHostState, this.$showLiveOverlayInput, this.$bootState, this.$showOnboarding, this.$channelName, this.$fabReasonIndex, this.$liveChannelNo, this.$streamingError, this.$tagChecks, this.$toggleARequester, 2);
                            composer.m0(remembered18);
                        }
                        ComponentsKt.RetryFocusRow(value, this.$toggleBRequester, onRetry, (W3.a_2) remembered18, composer, 48);
                        composer.q(false);
                    } else {
                        composer.c0(-909711770);
                        // Both values are read fresh on each pass and passed as plain values,
                        // while $presetRequesterB, used only here, is passed as-is. The UI state is
                        // TvPolicy's ($remoteUiState holds the DeviceState).
                        PolicyUiState value2 = app.policy.TvPolicy.INSTANCE.getStateFlow().getValue();
                        Destination value3 = (Destination) this.$fabReasonIndex.getValue();
                        boolean railKeysChanged = composer.h(this.$pageHandedOff) | composer.h(true) | composer.i(this.$enabledTagToastHostState) | composer.i(this.$tagChecks);
                        Object remembered19 = composer.Q();
                        if (railKeysChanged || remembered19 == emptyMarker) {
                            PolicyFocusRailReference policyFocusRailReference3 = new PolicyFocusRailReference(this.$pageHandedOff, this.$isInHandoff, this.$enabledTagToastHostState, this.$showLiveOverlayInput, this.$bootState, this.$showOnboarding, this.$channelName, this.$fabReasonIndex, this.$liveChannelNo, this.$streamingError, this.$tagChecks, this.$toggleARequester, 3);
                            composer.m0(policyFocusRailReference3);
                            remembered19 = policyFocusRailReference3;
                        }
                        W3.a_2 onFocusRail = (W3.a_2) remembered19;
                        ComponentsKt.renderRedeemDetails(value2, this.$remotePolicy, value3, this.$presetRequesterB, onFocusRail, composer, 3072);
                        composer.q(false);
                    }
                    // Closes the outer case 5 group after either inner branch has closed its own.
                    composer.q(false);
                    break;
                case 6:
                    composer.c0(1078990346);
                    // Passes null as the first argument and builds no handlers.
                    PolicyLayouts.showPolicyCard(null, composer, 0);
                    composer.q(false);
                    break;
                default:
                    // Reached for any ordinal outside 0 to 6. The exception comes from
                    // Formats.groupAndMakeError and is thrown, so no box content is drawn.
                    throw Formats.groupAndMakeError(1078908172, composer, false);
            }
            // Runs once after whichever branch completed, matching the single f0 call made before
            // the switch.
            composer.q(true);
        } else {
            // Taken only when composer.T returned false; nothing in the drawing path above runs on
            // this pass.
            composer.W();
        }
        return H3.n_2.a;
    }
}
