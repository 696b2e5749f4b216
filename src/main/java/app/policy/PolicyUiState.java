/*
 * Holds one immutable snapshot of policy, session and account values for the user interface. These
 * cover data source and modes, study and reward settings, fruit balance, hosted control texts,
 * timers, package sets and lock state. The full constructor passes each non-nullable reference
 * argument with its name to X3.j_2.e and then assigns all 75 final fields. The second constructor
 * replaces masked arguments with fixed values and delegates. copy builds a new instance that takes
 * each field from its arguments or, where a keep bit is set, from an existing state. equals,
 * hashCode and toString walk every field in declaration order, and because fields are final, a
 * change means building a new instance.
 */
package app.policy;

import app.text.BuilderHelpers;
import java.util.List;
import java.util.Set;

public final class PolicyUiState {
   /**
    * The second constructor defaults this to false. copy always takes it from the source state and
    * has no parameter for it, so no copy call can change it.
    */
   public final boolean loaded;
   /**
    * The second constructor defaults this to DataSource.CLOUD. hashCode calls mode.hashCode()
    * without a null guard, so this must hold a value for hashing to work.
    */
   public final DataSource mode;
   /**
    * One of six nullable reference fields. The second constructor always passes null here and has
    * no parameter for it, so only the full constructor or copy can set a value. hashCode counts
    * null as 0.
    */
   public final GrantSource remoteMode;
   /**
    * The second constructor defaults this to ActiveState.IDLE. It is hashed without a null guard.
    */
   public final ActiveState sessionState;
   /**
    * The second constructor defaults this to GuardPhase.ENFORCING. It is hashed without a null
    * guard.
    */
   public final GuardPhase guardState;
   /**
    * The second constructor defaults this to ActivationMode.MANUAL.
    */
   public final ActivationMode activation;
   /**
    * The two builders pick different fallbacks: the second constructor gives RouteMode.LOCAL when
    * its mask bit 0x40 is set, while copy gives RouteMode.HOSTED whenever its keep bit 0x40 is
    * clear. copy has no parameter for it, so a copy either keeps the old route or switches to
    * HOSTED.
    */
   public final RouteMode source;
   /**
    * Defaults to 0. It is one of many long fields that hashCode folds into an int by xoring its
    * high and low halves.
    */
   public final long policyEpoch;
   public final boolean studyModeAvailable;
   public final boolean studyModeActive;
   /**
    * A raw Set that defaults to I3.y_2.i. The field refers to the very object passed in, so later
    * changes to that set by its owner show up in this state's equals and hashCode.
    */
   public final Set studyPackages;
   public final Set studyEarnPackages;
   /**
    * The second constructor defaults this to 10, under mask bit 0x1000 of the first mask.
    */
   public final int studyEarnStudyMinutes;
   /**
    * The second constructor defaults this to 5, under mask bit 0x2000 of the first mask.
    */
   public final int studyEarnRewardMinutes;
   /**
    * The second constructor always sets this to true and has no parameter for it. copy takes the
    * argument unless keep bit 0x4000 is set.
    */
   public final boolean sourceEntryVisible;
   /**
    * The second constructor always sets this to true and has no parameter for it. copy takes the
    * argument unless keep bit 0x8000 is set.
    */
   public final boolean quizEntryVisible;
   /**
    * Nullable. The second constructor always passes null. equals compares it through X3.j_2.a, and
    * hashCode counts null as 0.
    */
   public final SwitchProtection switchProtection;
   /**
    * Defaults to true, unlike the other feature switches beside it, which default to false.
    */
   public final boolean quizGateEnabled;
   public final boolean studyEarnEnabled;
   public final boolean directStartEnabled;
   /**
    * Defaults to 0 and is kept as a long.
    */
   public final long fruitAvailableFruitHundredths;
   /**
    * Defaults to 0 in the second constructor. Nothing in this class treats a zero rate specially.
    */
   public final int fruitExchangeRateMinutesPerFruit;
   public final String fruitBalanceType;
   public final String fruitBalanceTypeLabel;
   /**
    * Defaults to I3.w_2.i. hashCode folds it in through BuilderHelpers.addHashCode rather than
    * calling hashCode directly.
    */
   public final List fruitBlockers;
   /**
    * A boxed Boolean, so it can be true, false or null. It defaults to null, is compared through
    * X3.j_2.a, and is hashed as 0 when null.
    */
   public final Boolean hostedDeviceControlAllowed;
   public final String hostedDeviceControlTierLabel;
   public final String hostedDeviceControlRemainingText;
   public final String hostedDeviceControlMessage;
   /**
    * Nullable and defaults to null. Its getter can return null, so callers must handle that case.
    */
   public final UnlockRoutePlan unlockRoutePlan;
   /**
    * Nullable and defaults to null. hashCode guards it before folding in noTimedApps.
    */
   public final StudyRoundUi studyRound;
   public final boolean noTimedApps;
   /**
    * Defaults to 0, as do the two remaining-seconds fields after it. Nothing here derives one of
    * these three values from another.
    */
   public final long totalSeconds;
   public final long remainingSeconds;
   public final long effectiveRemainingSeconds;
   public final boolean activeSessionOutsidePlan;
   /**
    * Defaults to the empty string. The name is passed to X3.j_2.e, so it is one of the
    * non-nullable fields.
    */
   public final String userName;
   public final boolean pinConfigured;
   /**
    * copy always carries this over from the source state and has no parameter for it.
    */
   public final boolean bound;
   public final boolean cloudNeedsGrant;
   /**
    * Defaults to the empty string. copy always takes it from the source state and has no parameter
    * for it.
    */
   public final String deviceNo;
   /**
    * The second constructor always sets this to false, and copy always carries the source value.
    * Only the full constructor can therefore set it to true.
    */
   public final boolean bindingDeferred;
   public final AccessMode accessMode;
   /**
    * Defaults to I3.y_2.i. hashCode calls allowedPackages.hashCode() directly.
    */
   public final Set allowedPackages;
   /**
    * Defaults to I3.y_2.i. The second constructor tests its mask bit 0x1000 the other way round
    * (== 0 keeps the argument), but a set bit still selects the default.
    */
   public final Set unlimitedPackages;
   public final String validUntil;
   public final String userIconUrl;
   /**
    * A nullable Long that defaults to null. copy always carries it over together with the member
    * name, icon and member list. Changing the active member therefore takes the full constructor.
    */
   public final Long cloudActiveMemberId;
   public final String cloudActiveMemberName;
   public final String cloudActiveMemberIcon;
   /**
    * Defaults to I3.w_2.i. Like fruitBlockers, it is hashed through
    * BuilderHelpers.addHashCode.
    */
   public final List cloudMembers;
   /**
    * Defaults to TimerStopReason.NONE. It is compared by reference in equals and hashed without a
    * null guard.
    */
   public final TimerStopReason lockReason;
   public final boolean localRulesConfigured;
   public final boolean setupRequired;
   public final long dailyUsedSeconds;
   public final long dailyLimitSeconds;
   /**
    * copy always carries this and the four study fields after it, plus currentDayGroupLabel, from
    * the source state. Only the constructors set them.
    */
   public final long studyDailyUsedSeconds;
   public final long studyDailyLimitSeconds;
   public final long studyRemainingSeconds;
   public final boolean studyLimitUnlimited;
   public final String currentDayGroupLabel;
   public final long sessionLimitSeconds;
   public final long sessionCapSeconds;
   public final int configuredRestMinutes;
   public final int configuredBufferMinutes;
   public final String nextWindowLabel;
   public final String todayWindowsLabel;
   public final long windowRemainingSeconds;
   public final long nextWindowInSeconds;
   public final long restRemainingSeconds;
   public final long parentUnlockRemainingSeconds;
   /**
    * Defaults to false. The three force-lock numbers below default to 0.
    */
   public final boolean forceLocked;
   public final long forceLockUntilEpochMs;
   /**
    * Stored separately from forceLockUntilEpochMs. Nothing here derives one from the other, so
    * whoever builds the state keeps the two consistent.
    */
   public final long forceLockRemainingSeconds;
   public final int forceLockDurationMinutes;

   /**
    * Takes every field positionally in declaration order. The second constructor and copy both end
    * by calling this one.
    */
   public PolicyUiState(boolean loaded, DataSource mode, GrantSource remoteMode, ActiveState sessionState, GuardPhase guardState, ActivationMode activation, RouteMode source, long policyEpoch, boolean studyModeAvailable, boolean studyModeActive, Set studyPackages, Set studyEarnPackages, int studyEarnStudyMinutes, int studyEarnRewardMinutes, boolean sourceEntryVisible, boolean quizEntryVisible, SwitchProtection switchProtection, boolean quizGateEnabled, boolean studyEarnEnabled, boolean directStartEnabled, long fruitAvailableFruitHundredths, int fruitExchangeRateMinutesPerFruit, String fruitBalanceType, String fruitBalanceTypeLabel, List fruitBlockers, Boolean hostedDeviceControlAllowed, String hostedDeviceControlTierLabel, String hostedDeviceControlRemainingText, String hostedDeviceControlMessage, UnlockRoutePlan unlockRoutePlan, StudyRoundUi studyRound, boolean noTimedApps, long totalSeconds, long remainingSeconds, long effectiveRemainingSeconds, boolean activeSessionOutsidePlan, String userName, boolean pinConfigured, boolean bound, boolean cloudNeedsGrant, String deviceNo, boolean bindingDeferred, AccessMode accessMode, Set allowedPackages, Set unlimitedPackages, String validUntil, String userIconUrl, Long cloudActiveMemberId, String cloudActiveMemberName, String cloudActiveMemberIcon, List cloudMembers, TimerStopReason lockReason, boolean localRulesConfigured, boolean setupRequired, long dailyUsedSeconds, long dailyLimitSeconds, long studyDailyUsedSeconds, long studyDailyLimitSeconds, long studyRemainingSeconds, boolean studyLimitUnlimited, String currentDayGroupLabel, long sessionLimitSeconds, long sessionCapSeconds, int configuredRestMinutes, int configuredBufferMinutes, String nextWindowLabel, String todayWindowsLabel, long windowRemainingSeconds, long nextWindowInSeconds, long restRemainingSeconds, long parentUnlockRemainingSeconds, boolean forceLocked, long forceLockUntilEpochMs, long forceLockRemainingSeconds, int forceLockDurationMinutes) {
      super();
      // Every reference argument except remoteMode, switchProtection, hostedDeviceControlAllowed,
      // unlockRoutePlan, studyRound and cloudActiveMemberId is passed with its name to X3.j_2.e.
      // This happens before any field is assigned, and the six excluded fields are exactly the
      // ones hashCode null-guards.
      X3.j_2.e("mode", mode);
      X3.j_2.e("sessionState", sessionState);
      X3.j_2.e("guardState", guardState);
      X3.j_2.e("activation", activation);
      X3.j_2.e("source", source);
      X3.j_2.e("studyPackages", studyPackages);
      X3.j_2.e("studyEarnPackages", studyEarnPackages);
      X3.j_2.e("fruitBalanceType", fruitBalanceType);
      X3.j_2.e("fruitBalanceTypeLabel", fruitBalanceTypeLabel);
      X3.j_2.e("fruitBlockers", fruitBlockers);
      X3.j_2.e("hostedDeviceControlTierLabel", hostedDeviceControlTierLabel);
      X3.j_2.e("hostedDeviceControlRemainingText", hostedDeviceControlRemainingText);
      X3.j_2.e("hostedDeviceControlMessage", hostedDeviceControlMessage);
      X3.j_2.e("userName", userName);
      X3.j_2.e("deviceNo", deviceNo);
      X3.j_2.e("accessMode", accessMode);
      X3.j_2.e("allowedPackages", allowedPackages);
      X3.j_2.e("unlimitedPackages", unlimitedPackages);
      X3.j_2.e("validUntil", validUntil);
      X3.j_2.e("userIconUrl", userIconUrl);
      X3.j_2.e("cloudActiveMemberName", cloudActiveMemberName);
      X3.j_2.e("cloudActiveMemberIcon", cloudActiveMemberIcon);
      X3.j_2.e("cloudMembers", cloudMembers);
      X3.j_2.e("lockReason", lockReason);
      X3.j_2.e("currentDayGroupLabel", currentDayGroupLabel);
      X3.j_2.e("nextWindowLabel", nextWindowLabel);
      X3.j_2.e("todayWindowsLabel", todayWindowsLabel);
      // Plain assignments with no copying or clamping. Sets, lists and strings are stored as the
      // references given, and numbers keep any value, including negatives.
      this.loaded = loaded;
      this.mode = mode;
      this.remoteMode = remoteMode;
      this.sessionState = sessionState;
      this.guardState = guardState;
      this.activation = activation;
      this.source = source;
      this.policyEpoch = policyEpoch;
      this.studyModeAvailable = studyModeAvailable;
      this.studyModeActive = studyModeActive;
      this.studyPackages = studyPackages;
      this.studyEarnPackages = studyEarnPackages;
      this.studyEarnStudyMinutes = studyEarnStudyMinutes;
      this.studyEarnRewardMinutes = studyEarnRewardMinutes;
      this.sourceEntryVisible = sourceEntryVisible;
      this.quizEntryVisible = quizEntryVisible;
      this.switchProtection = switchProtection;
      this.quizGateEnabled = quizGateEnabled;
      this.studyEarnEnabled = studyEarnEnabled;
      this.directStartEnabled = directStartEnabled;
      this.fruitAvailableFruitHundredths = fruitAvailableFruitHundredths;
      this.fruitExchangeRateMinutesPerFruit = fruitExchangeRateMinutesPerFruit;
      this.fruitBalanceType = fruitBalanceType;
      this.fruitBalanceTypeLabel = fruitBalanceTypeLabel;
      this.fruitBlockers = fruitBlockers;
      this.hostedDeviceControlAllowed = hostedDeviceControlAllowed;
      this.hostedDeviceControlTierLabel = hostedDeviceControlTierLabel;
      this.hostedDeviceControlRemainingText = hostedDeviceControlRemainingText;
      this.hostedDeviceControlMessage = hostedDeviceControlMessage;
      this.unlockRoutePlan = unlockRoutePlan;
      this.studyRound = studyRound;
      this.noTimedApps = noTimedApps;
      this.totalSeconds = totalSeconds;
      this.remainingSeconds = remainingSeconds;
      this.effectiveRemainingSeconds = effectiveRemainingSeconds;
      this.activeSessionOutsidePlan = activeSessionOutsidePlan;
      this.userName = userName;
      this.pinConfigured = pinConfigured;
      this.bound = bound;
      this.cloudNeedsGrant = cloudNeedsGrant;
      this.deviceNo = deviceNo;
      this.bindingDeferred = bindingDeferred;
      this.accessMode = accessMode;
      this.allowedPackages = allowedPackages;
      this.unlimitedPackages = unlimitedPackages;
      this.validUntil = validUntil;
      this.userIconUrl = userIconUrl;
      this.cloudActiveMemberId = cloudActiveMemberId;
      this.cloudActiveMemberName = cloudActiveMemberName;
      this.cloudActiveMemberIcon = cloudActiveMemberIcon;
      this.cloudMembers = cloudMembers;
      this.lockReason = lockReason;
      this.localRulesConfigured = localRulesConfigured;
      this.setupRequired = setupRequired;
      this.dailyUsedSeconds = dailyUsedSeconds;
      this.dailyLimitSeconds = dailyLimitSeconds;
      this.studyDailyUsedSeconds = studyDailyUsedSeconds;
      this.studyDailyLimitSeconds = studyDailyLimitSeconds;
      this.studyRemainingSeconds = studyRemainingSeconds;
      this.studyLimitUnlimited = studyLimitUnlimited;
      this.currentDayGroupLabel = currentDayGroupLabel;
      this.sessionLimitSeconds = sessionLimitSeconds;
      this.sessionCapSeconds = sessionCapSeconds;
      this.configuredRestMinutes = configuredRestMinutes;
      this.configuredBufferMinutes = configuredBufferMinutes;
      this.nextWindowLabel = nextWindowLabel;
      this.todayWindowsLabel = todayWindowsLabel;
      this.windowRemainingSeconds = windowRemainingSeconds;
      this.nextWindowInSeconds = nextWindowInSeconds;
      this.restRemainingSeconds = restRemainingSeconds;
      this.parentUnlockRemainingSeconds = parentUnlockRemainingSeconds;
      this.forceLocked = forceLocked;
      this.forceLockUntilEpochMs = forceLockUntilEpochMs;
      this.forceLockRemainingSeconds = forceLockRemainingSeconds;
      this.forceLockDurationMinutes = forceLockDurationMinutes;
   }

   // A set bit in a default mask replaces the matching argument with its default value.
   public PolicyUiState(boolean loaded, DataSource mode, ActiveState sessionState, GuardPhase guardState, ActivationMode activation, RouteMode source, long policyEpoch, boolean studyModeAvailable, boolean studyModeActive, Set studyPackages, Set studyEarnPackages, int studyEarnStudyMinutes, int studyEarnRewardMinutes, boolean quizGateEnabled, boolean studyEarnEnabled, boolean directStartEnabled, long fruitAvailableFruitHundredths, int fruitExchangeRateMinutesPerFruit, String fruitBalanceType, String fruitBalanceTypeLabel, List fruitBlockers, Boolean hostedDeviceControlAllowed, String hostedDeviceControlTierLabel, String hostedDeviceControlRemainingText, String hostedDeviceControlMessage, UnlockRoutePlan unlockRoutePlan, StudyRoundUi studyRound, boolean noTimedApps, long totalSeconds, long remainingSeconds, long effectiveRemainingSeconds, boolean activeSessionOutsidePlan, String userName, boolean pinConfigured, boolean bound, boolean cloudNeedsGrant, String deviceNo, AccessMode accessMode, Set allowedPackages, Set unlimitedPackages, String validUntil, String userIconUrl, Long cloudActiveMemberId, String cloudActiveMemberName, String cloudActiveMemberIcon, List cloudMembers, TimerStopReason lockReason, boolean localRulesConfigured, boolean setupRequired, long dailyUsedSeconds, long dailyLimitSeconds, long studyDailyUsedSeconds, long studyDailyLimitSeconds, long studyRemainingSeconds, boolean studyLimitUnlimited, String currentDayGroupLabel, long sessionLimitSeconds, long sessionCapSeconds, int configuredRestMinutes, int configuredBufferMinutes, String nextWindowLabel, String todayWindowsLabel, long windowRemainingSeconds, long nextWindowInSeconds, long restRemainingSeconds, long parentUnlockRemainingSeconds, boolean forceLocked, long forceLockUntilEpochMs, long forceLockRemainingSeconds, int forceLockDurationMinutes, int defaultMask1, int defaultMask2, int defaultMask3) {
      // Each argument's position n in the full constructor, counting from 0, maps to bit 1 << (n %
      // 32) of mask n / 32 + 1. loaded is bit 1 of the first mask, totalSeconds is bit 1 of the
      // second, and forceLockDurationMinutes (n = 74) is bit 0x400 of the third. Bit 0x80000000 is
      // the int sign bit, so a mask that uses it is negative, but the & test still works. For
      // example, defaultMask1 = 0x3003 yields loaded false, mode DataSource.CLOUD,
      // studyEarnStudyMinutes 10 and studyEarnRewardMinutes 5, and every other argument passes
      // through.
      this((defaultMask1 & 1) != 0 ? false : loaded,
            (defaultMask1 & 2) != 0 ? DataSource.CLOUD : mode,
            null,
            (defaultMask1 & 8) != 0 ? ActiveState.IDLE : sessionState,
            (defaultMask1 & 0x10) != 0 ? GuardPhase.ENFORCING : guardState,
            (defaultMask1 & 0x20) != 0 ? ActivationMode.MANUAL : activation,
            (defaultMask1 & 0x40) != 0 ? RouteMode.LOCAL : source,
            (defaultMask1 & 0x80) != 0 ? 0L : policyEpoch,
            (defaultMask1 & 0x100) != 0 ? false : studyModeAvailable,
            (defaultMask1 & 0x200) != 0 ? false : studyModeActive,
            (defaultMask1 & 0x400) != 0 ? I3.y_2.i : studyPackages,
            (defaultMask1 & 0x800) != 0 ? I3.y_2.i : studyEarnPackages,
            (defaultMask1 & 0x1000) != 0 ? 10 : studyEarnStudyMinutes,
            (defaultMask1 & 0x2000) != 0 ? 5 : studyEarnRewardMinutes,
            true,
            true,
            null,
            (defaultMask1 & 0x20000) != 0 ? true : quizGateEnabled,
            (defaultMask1 & 0x40000) != 0 ? false : studyEarnEnabled,
            (defaultMask1 & 0x80000) != 0 ? false : directStartEnabled,
            (defaultMask1 & 0x100000) != 0 ? 0L : fruitAvailableFruitHundredths,
            (defaultMask1 & 0x200000) != 0 ? 0 : fruitExchangeRateMinutesPerFruit,
            (defaultMask1 & 0x400000) != 0 ? "" : fruitBalanceType,
            (defaultMask1 & 0x800000) != 0 ? "" : fruitBalanceTypeLabel,
            (defaultMask1 & 0x1000000) != 0 ? I3.w_2.i : fruitBlockers,
            (defaultMask1 & 0x2000000) != 0 ? null : hostedDeviceControlAllowed,
            (defaultMask1 & 0x4000000) != 0 ? "" : hostedDeviceControlTierLabel,
            (defaultMask1 & 0x8000000) != 0 ? "" : hostedDeviceControlRemainingText,
            (defaultMask1 & 0x10000000) != 0 ? "" : hostedDeviceControlMessage,
            (defaultMask1 & 0x20000000) != 0 ? null : unlockRoutePlan,
            (defaultMask1 & 0x40000000) != 0 ? null : studyRound,
            (defaultMask1 & 0x80000000) != 0 ? false : noTimedApps,
            (defaultMask2 & 1) != 0 ? 0L : totalSeconds,
            (defaultMask2 & 2) != 0 ? 0L : remainingSeconds,
            (defaultMask2 & 4) != 0 ? 0L : effectiveRemainingSeconds,
            (defaultMask2 & 8) != 0 ? false : activeSessionOutsidePlan,
            (defaultMask2 & 0x10) != 0 ? "" : userName,
            (defaultMask2 & 0x20) != 0 ? false : pinConfigured,
            (defaultMask2 & 0x40) != 0 ? false : bound,
            (defaultMask2 & 0x80) != 0 ? false : cloudNeedsGrant,
            (defaultMask2 & 0x100) != 0 ? "" : deviceNo,
            false,
            (defaultMask2 & 0x400) != 0 ? AccessMode.SCREEN : accessMode,
            (defaultMask2 & 0x800) != 0 ? I3.y_2.i : allowedPackages,
            (defaultMask2 & 0x1000) == 0 ? unlimitedPackages : I3.y_2.i,
            (defaultMask2 & 0x2000) != 0 ? "" : validUntil,
            (defaultMask2 & 0x4000) != 0 ? "" : userIconUrl,
            (defaultMask2 & 0x8000) == 0 ? cloudActiveMemberId : null,
            (defaultMask2 & 0x10000) != 0 ? "" : cloudActiveMemberName,
            (defaultMask2 & 0x20000) != 0 ? "" : cloudActiveMemberIcon,
            (defaultMask2 & 0x40000) == 0 ? cloudMembers : I3.w_2.i,
            (defaultMask2 & 0x80000) != 0 ? TimerStopReason.NONE : lockReason,
            (defaultMask2 & 0x100000) != 0 ? false : localRulesConfigured,
            (defaultMask2 & 0x200000) != 0 ? false : setupRequired,
            (defaultMask2 & 0x400000) != 0 ? 0L : dailyUsedSeconds,
            (defaultMask2 & 0x800000) != 0 ? 0L : dailyLimitSeconds,
            (defaultMask2 & 0x1000000) != 0 ? 0L : studyDailyUsedSeconds,
            (defaultMask2 & 0x2000000) != 0 ? 0L : studyDailyLimitSeconds,
            (defaultMask2 & 0x4000000) != 0 ? 0L : studyRemainingSeconds,
            (defaultMask2 & 0x8000000) != 0 ? false : studyLimitUnlimited,
            (defaultMask2 & 0x10000000) != 0 ? "" : currentDayGroupLabel,
            (defaultMask2 & 0x20000000) != 0 ? 0L : sessionLimitSeconds,
            (defaultMask2 & 0x40000000) != 0 ? 0L : sessionCapSeconds,
            (defaultMask2 & 0x80000000) != 0 ? 0 : configuredRestMinutes,
            (defaultMask3 & 1) != 0 ? 0 : configuredBufferMinutes,
            (defaultMask3 & 2) != 0 ? "" : nextWindowLabel,
            (defaultMask3 & 4) != 0 ? "" : todayWindowsLabel,
            (defaultMask3 & 8) != 0 ? 0L : windowRemainingSeconds,
            (defaultMask3 & 0x10) != 0 ? 0L : nextWindowInSeconds,
            (defaultMask3 & 0x20) != 0 ? 0L : restRemainingSeconds,
            (defaultMask3 & 0x40) != 0 ? 0L : parentUnlockRemainingSeconds,
            (defaultMask3 & 0x80) != 0 ? false : forceLocked,
            (defaultMask3 & 0x100) != 0 ? 0L : forceLockUntilEpochMs,
            (defaultMask3 & 0x200) != 0 ? 0L : forceLockRemainingSeconds,
            (defaultMask3 & 0x400) != 0 ? 0 : forceLockDurationMinutes);
   }

   /**
    * Returns ActivationMode.MANUAL when the second constructor's default was used.
    */
   public final ActivationMode getActivation() {
      return this.activation;
   }

   /**
    * Can return null, which is also the second constructor's default. A copy always returns the
    * value of the state it was built from.
    */
   public final Long getCloudActiveMemberId() {
      return this.cloudActiveMemberId;
   }

   public final boolean getCloudNeedsGrant() {
      return this.cloudNeedsGrant;
   }

   /**
    * Returns the stored value as given. Nothing here relates it to remainingSeconds or
    * totalSeconds.
    */
   public final long getEffectiveRemainingSeconds() {
      return this.effectiveRemainingSeconds;
   }

   /**
    * Returns the empty string by default. The value is never null, because the constructor passes
    * it to X3.j_2.e.
    */
   public final String getHostedDeviceControlMessage() {
      return this.hostedDeviceControlMessage;
   }

   public final String getHostedDeviceControlRemainingText() {
      return this.hostedDeviceControlRemainingText;
   }

   public final String getHostedDeviceControlTierLabel() {
      return this.hostedDeviceControlTierLabel;
   }

   /**
    * Returns TimerStopReason.NONE when defaulted.
    */
   public final TimerStopReason getLockReason() {
      return this.lockReason;
   }

   /**
    * Returns DataSource.CLOUD when defaulted.
    */
   public final DataSource getMode() {
      return this.mode;
   }

   public final boolean getPinConfigured() {
      return this.pinConfigured;
   }

   /**
    * Returns 0 when defaulted.
    */
   public final long getPolicyEpoch() {
      return this.policyEpoch;
   }

   public final long getRestRemainingSeconds() {
      return this.restRemainingSeconds;
   }

   /**
    * Returns ActiveState.IDLE when defaulted.
    */
   public final ActiveState getSessionState() {
      return this.sessionState;
   }

   /**
    * Returns 10 when defaulted.
    */
   public final int getStudyEarnStudyMinutes() {
      return this.studyEarnStudyMinutes;
   }

   public final boolean getStudyModeAvailable() {
      return this.studyModeAvailable;
   }

   public final Set getStudyPackages() {
      return this.studyPackages;
   }

   public final String getTodayWindowsLabel() {
      return this.todayWindowsLabel;
   }

   public final Set getUnlimitedPackages() {
      return this.unlimitedPackages;
   }

   /**
    * Can return null. Both the field and the default allow it.
    */
   public final UnlockRoutePlan getUnlockRoutePlan() {
      return this.unlockRoutePlan;
   }

   // A set bit in a keep mask keeps the value of the given state instead of the argument.
   public static PolicyUiState copy(PolicyUiState state, DataSource mode, GrantSource remoteMode, ActiveState sessionState, GuardPhase guardState, ActivationMode activation, long policyEpoch, boolean studyModeAvailable, boolean studyModeActive, Set studyPackages, Set studyEarnPackages, int studyEarnStudyMinutes, int studyEarnRewardMinutes, boolean sourceEntryVisible, boolean quizEntryVisible, SwitchProtection switchProtection, boolean quizGateEnabled, boolean studyEarnEnabled, boolean directStartEnabled, long fruitAvailableFruitHundredths, int fruitExchangeRateMinutesPerFruit, String fruitBalanceType, String fruitBalanceTypeLabel, List fruitBlockers, Boolean hostedDeviceControlAllowed, String hostedDeviceControlTierLabel, String hostedDeviceControlRemainingText, String hostedDeviceControlMessage, UnlockRoutePlan unlockRoutePlan, StudyRoundUi studyRound, boolean noTimedApps, long totalSeconds, long remainingSeconds, long effectiveRemainingSeconds, boolean activeSessionOutsidePlan, String userName, boolean pinConfigured, boolean cloudNeedsGrant, AccessMode accessMode, Set allowedPackages, Set unlimitedPackages, String validUntil, String userIconUrl, TimerStopReason lockReason, boolean localRulesConfigured, boolean setupRequired, long dailyUsedSeconds, long dailyLimitSeconds, long sessionLimitSeconds, long sessionCapSeconds, int configuredRestMinutes, int configuredBufferMinutes, String nextWindowLabel, String todayWindowsLabel, long windowRemainingSeconds, long nextWindowInSeconds, long restRemainingSeconds, long parentUnlockRemainingSeconds, boolean forceLocked, long forceLockUntilEpochMs, long forceLockRemainingSeconds, int forceLockDurationMinutes, int keepMask1, int keepMask2, int keepMask3) {
      // Keep bits sit at the same positions as the second constructor's default bits. copy reads
      // only the bits for the fields it has parameters for. For example, keepMask1 = 0xC0 keeps
      // the old source and policyEpoch and takes everything else it reads from the arguments.
      // loaded is read from the source state here and is never replaced.
      boolean loaded = state.loaded;
      if ((keepMask1 & 2) != 0) {
         mode = state.mode;
      }

      if ((keepMask1 & 4) != 0) {
         remoteMode = state.remoteMode;
      }

      if ((keepMask1 & 8) != 0) {
         sessionState = state.sessionState;
      }

      if ((keepMask1 & 0x10) != 0) {
         guardState = state.guardState;
      }

      if ((keepMask1 & 0x20) != 0) {
         activation = state.activation;
      }

      // The source falls back to HOSTED unless it is kept.
      RouteMode source;
      // Example: with keepMask1 = 0, an old state whose source is RouteMode.LOCAL becomes a copy
      // with source RouteMode.HOSTED.
      if ((keepMask1 & 0x40) != 0) {
         source = state.source;
      } else {
         source = RouteMode.HOSTED;
      }

      if ((keepMask1 & 0x80) != 0) {
         policyEpoch = state.policyEpoch;
      }

      if ((keepMask1 & 0x100) != 0) {
         studyModeAvailable = state.studyModeAvailable;
      }

      if ((keepMask1 & 0x200) != 0) {
         studyModeActive = state.studyModeActive;
      }

      if ((keepMask1 & 0x400) != 0) {
         studyPackages = state.studyPackages;
      }

      if ((keepMask1 & 0x800) != 0) {
         studyEarnPackages = state.studyEarnPackages;
      }

      if ((keepMask1 & 0x1000) != 0) {
         studyEarnStudyMinutes = state.studyEarnStudyMinutes;
      }

      if ((keepMask1 & 0x2000) != 0) {
         studyEarnRewardMinutes = state.studyEarnRewardMinutes;
      }

      if ((keepMask1 & 0x4000) != 0) {
         sourceEntryVisible = state.sourceEntryVisible;
      }

      if ((keepMask1 & 0x8000) != 0) {
         quizEntryVisible = state.quizEntryVisible;
      }

      if ((keepMask1 & 0x10000) != 0) {
         switchProtection = state.switchProtection;
      }

      if ((keepMask1 & 0x20000) != 0) {
         quizGateEnabled = state.quizGateEnabled;
      }

      if ((keepMask1 & 0x40000) != 0) {
         studyEarnEnabled = state.studyEarnEnabled;
      }

      if ((keepMask1 & 0x80000) != 0) {
         directStartEnabled = state.directStartEnabled;
      }

      if ((keepMask1 & 0x100000) != 0) {
         fruitAvailableFruitHundredths = state.fruitAvailableFruitHundredths;
      }

      if ((keepMask1 & 0x200000) != 0) {
         fruitExchangeRateMinutesPerFruit = state.fruitExchangeRateMinutesPerFruit;
      }

      if ((keepMask1 & 0x400000) != 0) {
         fruitBalanceType = state.fruitBalanceType;
      }

      if ((keepMask1 & 0x800000) != 0) {
         fruitBalanceTypeLabel = state.fruitBalanceTypeLabel;
      }

      if ((keepMask1 & 0x1000000) != 0) {
         fruitBlockers = state.fruitBlockers;
      }

      if ((keepMask1 & 0x2000000) != 0) {
         hostedDeviceControlAllowed = state.hostedDeviceControlAllowed;
      }

      if ((keepMask1 & 0x4000000) != 0) {
         hostedDeviceControlTierLabel = state.hostedDeviceControlTierLabel;
      }

      if ((keepMask1 & 0x8000000) != 0) {
         hostedDeviceControlRemainingText = state.hostedDeviceControlRemainingText;
      }

      if ((keepMask1 & 0x10000000) != 0) {
         hostedDeviceControlMessage = state.hostedDeviceControlMessage;
      }

      if ((keepMask1 & 0x20000000) != 0) {
         unlockRoutePlan = state.unlockRoutePlan;
      }

      if ((keepMask1 & 0x40000000) != 0) {
         studyRound = state.studyRound;
      }

      // 0x80000000 is the int sign bit. A keepMask1 that keeps noTimedApps is therefore negative,
      // which the & test handles.
      if ((keepMask1 & 0x80000000) != 0) {
         noTimedApps = state.noTimedApps;
      }

      if ((keepMask2 & 1) != 0) {
         totalSeconds = state.totalSeconds;
      }

      if ((keepMask2 & 2) != 0) {
         remainingSeconds = state.remainingSeconds;
      }

      if ((keepMask2 & 4) != 0) {
         effectiveRemainingSeconds = state.effectiveRemainingSeconds;
      }

      if ((keepMask2 & 8) != 0) {
         activeSessionOutsidePlan = state.activeSessionOutsidePlan;
      }

      if ((keepMask2 & 0x10) != 0) {
         userName = state.userName;
      }

      if ((keepMask2 & 0x20) != 0) {
         pinConfigured = state.pinConfigured;
      }

      // bound has no parameter, so keep bit 0x40 of keepMask2 is never read and the source value
      // always passes through.
      boolean bound = state.bound;
      if ((keepMask2 & 0x80) != 0) {
         cloudNeedsGrant = state.cloudNeedsGrant;
      }

      // deviceNo and bindingDeferred always pass through from the source state. Bits 0x100 and
      // 0x200 of keepMask2 go unread.
      String deviceNo = state.deviceNo;
      boolean bindingDeferred = state.bindingDeferred;
      if ((keepMask2 & 0x400) != 0) {
         accessMode = state.accessMode;
      }

      if ((keepMask2 & 0x800) != 0) {
         allowedPackages = state.allowedPackages;
      }

      if ((keepMask2 & 0x1000) != 0) {
         unlimitedPackages = state.unlimitedPackages;
      }

      if ((keepMask2 & 0x2000) != 0) {
         validUntil = state.validUntil;
      }

      if ((keepMask2 & 0x4000) != 0) {
         userIconUrl = state.userIconUrl;
      }

      // The active member id, name, icon and member list always pass through. Bits 0x8000 to
      // 0x40000 of keepMask2 go unread, so these four always stay together.
      Long cloudActiveMemberId = state.cloudActiveMemberId;
      String cloudActiveMemberName = state.cloudActiveMemberName;
      String cloudActiveMemberIcon = state.cloudActiveMemberIcon;
      List cloudMembers = state.cloudMembers;
      if ((keepMask2 & 0x80000) != 0) {
         lockReason = state.lockReason;
      }

      if ((keepMask2 & 0x100000) != 0) {
         localRulesConfigured = state.localRulesConfigured;
      }

      if ((keepMask2 & 0x200000) != 0) {
         setupRequired = state.setupRequired;
      }

      if ((keepMask2 & 0x400000) != 0) {
         dailyUsedSeconds = state.dailyUsedSeconds;
      }

      if ((keepMask2 & 0x800000) != 0) {
         dailyLimitSeconds = state.dailyLimitSeconds;
      }

      // The study daily values and currentDayGroupLabel always pass through. Bits 0x1000000 to
      // 0x10000000 of keepMask2 go unread.
      long studyDailyUsedSeconds = state.studyDailyUsedSeconds;
      long studyDailyLimitSeconds = state.studyDailyLimitSeconds;
      long studyRemainingSeconds = state.studyRemainingSeconds;
      boolean studyLimitUnlimited = state.studyLimitUnlimited;
      String currentDayGroupLabel = state.currentDayGroupLabel;
      if ((keepMask2 & 0x20000000) != 0) {
         sessionLimitSeconds = state.sessionLimitSeconds;
      }

      if ((keepMask2 & 0x40000000) != 0) {
         sessionCapSeconds = state.sessionCapSeconds;
      }

      if ((keepMask2 & 0x80000000) != 0) {
         configuredRestMinutes = state.configuredRestMinutes;
      }

      if ((keepMask3 & 1) != 0) {
         configuredBufferMinutes = state.configuredBufferMinutes;
      }

      if ((keepMask3 & 2) != 0) {
         nextWindowLabel = state.nextWindowLabel;
      }

      if ((keepMask3 & 4) != 0) {
         todayWindowsLabel = state.todayWindowsLabel;
      }

      if ((keepMask3 & 8) != 0) {
         windowRemainingSeconds = state.windowRemainingSeconds;
      }

      if ((keepMask3 & 0x10) != 0) {
         nextWindowInSeconds = state.nextWindowInSeconds;
      }

      if ((keepMask3 & 0x20) != 0) {
         restRemainingSeconds = state.restRemainingSeconds;
      }

      if ((keepMask3 & 0x40) != 0) {
         parentUnlockRemainingSeconds = state.parentUnlockRemainingSeconds;
      }

      if ((keepMask3 & 0x80) != 0) {
         forceLocked = state.forceLocked;
      }

      if ((keepMask3 & 0x100) != 0) {
         forceLockUntilEpochMs = state.forceLockUntilEpochMs;
      }

      if ((keepMask3 & 0x200) != 0) {
         forceLockRemainingSeconds = state.forceLockRemainingSeconds;
      }

      if ((keepMask3 & 0x400) != 0) {
         forceLockDurationMinutes = state.forceLockDurationMinutes;
      }

      // The same names and fields are passed to X3.j_2.e as in the constructor. This covers the
      // values just picked from the state or from the arguments, and it happens before the new
      // instance is built.
      X3.j_2.e("mode", mode);
      X3.j_2.e("sessionState", sessionState);
      X3.j_2.e("guardState", guardState);
      X3.j_2.e("activation", activation);
      X3.j_2.e("source", source);
      X3.j_2.e("studyPackages", studyPackages);
      X3.j_2.e("studyEarnPackages", studyEarnPackages);
      X3.j_2.e("fruitBalanceType", fruitBalanceType);
      X3.j_2.e("fruitBalanceTypeLabel", fruitBalanceTypeLabel);
      X3.j_2.e("fruitBlockers", fruitBlockers);
      X3.j_2.e("hostedDeviceControlTierLabel", hostedDeviceControlTierLabel);
      X3.j_2.e("hostedDeviceControlRemainingText", hostedDeviceControlRemainingText);
      X3.j_2.e("hostedDeviceControlMessage", hostedDeviceControlMessage);
      X3.j_2.e("userName", userName);
      X3.j_2.e("deviceNo", deviceNo);
      X3.j_2.e("accessMode", accessMode);
      X3.j_2.e("allowedPackages", allowedPackages);
      X3.j_2.e("unlimitedPackages", unlimitedPackages);
      X3.j_2.e("validUntil", validUntil);
      X3.j_2.e("userIconUrl", userIconUrl);
      X3.j_2.e("cloudActiveMemberName", cloudActiveMemberName);
      X3.j_2.e("cloudActiveMemberIcon", cloudActiveMemberIcon);
      X3.j_2.e("cloudMembers", cloudMembers);
      X3.j_2.e("lockReason", lockReason);
      X3.j_2.e("currentDayGroupLabel", currentDayGroupLabel);
      X3.j_2.e("nextWindowLabel", nextWindowLabel);
      X3.j_2.e("todayWindowsLabel", todayWindowsLabel);
      // Each field comes from the chosen argument, the source state, or for source from the HOSTED
      // fallback. The result is always a new object, and the source state is left untouched.
      return new PolicyUiState(loaded, mode, remoteMode, sessionState, guardState, activation, source, policyEpoch, studyModeAvailable, studyModeActive, studyPackages, studyEarnPackages, studyEarnStudyMinutes, studyEarnRewardMinutes, sourceEntryVisible, quizEntryVisible, switchProtection, quizGateEnabled, studyEarnEnabled, directStartEnabled, fruitAvailableFruitHundredths, fruitExchangeRateMinutesPerFruit, fruitBalanceType, fruitBalanceTypeLabel, fruitBlockers, hostedDeviceControlAllowed, hostedDeviceControlTierLabel, hostedDeviceControlRemainingText, hostedDeviceControlMessage, unlockRoutePlan, studyRound, noTimedApps, totalSeconds, remainingSeconds, effectiveRemainingSeconds, activeSessionOutsidePlan, userName, pinConfigured, bound, cloudNeedsGrant, deviceNo, bindingDeferred, accessMode, allowedPackages, unlimitedPackages, validUntil, userIconUrl, cloudActiveMemberId, cloudActiveMemberName, cloudActiveMemberIcon, cloudMembers, lockReason, localRulesConfigured, setupRequired, dailyUsedSeconds, dailyLimitSeconds, studyDailyUsedSeconds, studyDailyLimitSeconds, studyRemainingSeconds, studyLimitUnlimited, currentDayGroupLabel, sessionLimitSeconds, sessionCapSeconds, configuredRestMinutes, configuredBufferMinutes, nextWindowLabel, todayWindowsLabel, windowRemainingSeconds, nextWindowInSeconds, restRemainingSeconds, parentUnlockRemainingSeconds, forceLocked, forceLockUntilEpochMs, forceLockRemainingSeconds, forceLockDurationMinutes);
   }

   @Override
   public final boolean equals(Object other) {
      // Same reference: equal without comparing fields.
      if (this == other) {
         return true;
      } else if (!(other instanceof PolicyUiState)) {
         return false;
      } else {
         PolicyUiState state = (PolicyUiState)other;
         // Fields are compared in declaration order and the first mismatch returns false. Enums,
         // primitives and booleans use !=, while reference fields such as sets, lists, strings and
         // nullable objects go through X3.j_2.a.
         if (this.loaded != state.loaded) {
            return false;
         } else if (this.mode != state.mode) {
            return false;
         } else if (this.remoteMode != state.remoteMode) {
            return false;
         } else if (this.sessionState != state.sessionState) {
            return false;
         } else if (this.guardState != state.guardState) {
            return false;
         } else if (this.activation != state.activation) {
            return false;
         } else if (this.source != state.source) {
            return false;
         } else if (this.policyEpoch != state.policyEpoch) {
            return false;
         } else if (this.studyModeAvailable != state.studyModeAvailable) {
            return false;
         } else if (this.studyModeActive != state.studyModeActive) {
            return false;
         } else if (!X3.j_2.a(this.studyPackages, state.studyPackages)) {
            return false;
         } else if (!X3.j_2.a(this.studyEarnPackages, state.studyEarnPackages)) {
            return false;
         } else if (this.studyEarnStudyMinutes != state.studyEarnStudyMinutes) {
            return false;
         } else if (this.studyEarnRewardMinutes != state.studyEarnRewardMinutes) {
            return false;
         } else if (this.sourceEntryVisible != state.sourceEntryVisible) {
            return false;
         } else if (this.quizEntryVisible != state.quizEntryVisible) {
            return false;
         } else if (!X3.j_2.a(this.switchProtection, state.switchProtection)) {
            return false;
         } else if (this.quizGateEnabled != state.quizGateEnabled) {
            return false;
         } else if (this.studyEarnEnabled != state.studyEarnEnabled) {
            return false;
         } else if (this.directStartEnabled != state.directStartEnabled) {
            return false;
         } else if (this.fruitAvailableFruitHundredths != state.fruitAvailableFruitHundredths) {
            return false;
         } else if (this.fruitExchangeRateMinutesPerFruit != state.fruitExchangeRateMinutesPerFruit) {
            return false;
         } else if (!X3.j_2.a(this.fruitBalanceType, state.fruitBalanceType)) {
            return false;
         } else if (!X3.j_2.a(this.fruitBalanceTypeLabel, state.fruitBalanceTypeLabel)) {
            return false;
         } else if (!X3.j_2.a(this.fruitBlockers, state.fruitBlockers)) {
            return false;
         } else if (!X3.j_2.a(this.hostedDeviceControlAllowed, state.hostedDeviceControlAllowed)) {
            return false;
         } else if (!X3.j_2.a(this.hostedDeviceControlTierLabel, state.hostedDeviceControlTierLabel)) {
            return false;
         } else if (!X3.j_2.a(this.hostedDeviceControlRemainingText, state.hostedDeviceControlRemainingText)) {
            return false;
         } else if (!X3.j_2.a(this.hostedDeviceControlMessage, state.hostedDeviceControlMessage)) {
            return false;
         } else if (!X3.j_2.a(this.unlockRoutePlan, state.unlockRoutePlan)) {
            return false;
         } else if (!X3.j_2.a(this.studyRound, state.studyRound)) {
            return false;
         } else if (this.noTimedApps != state.noTimedApps) {
            return false;
         } else if (this.totalSeconds != state.totalSeconds) {
            // Countdown fields such as remainingSeconds take part in equals. Two snapshots taken a
            // second apart, with everything else the same, are therefore unequal.
            return false;
         } else if (this.remainingSeconds != state.remainingSeconds) {
            return false;
         } else if (this.effectiveRemainingSeconds != state.effectiveRemainingSeconds) {
            return false;
         } else if (this.activeSessionOutsidePlan != state.activeSessionOutsidePlan) {
            return false;
         } else if (!X3.j_2.a(this.userName, state.userName)) {
            return false;
         } else if (this.pinConfigured != state.pinConfigured) {
            return false;
         } else if (this.bound != state.bound) {
            return false;
         } else if (this.cloudNeedsGrant != state.cloudNeedsGrant) {
            return false;
         } else if (!X3.j_2.a(this.deviceNo, state.deviceNo)) {
            return false;
         } else if (this.bindingDeferred != state.bindingDeferred) {
            return false;
         } else if (this.accessMode != state.accessMode) {
            return false;
         } else if (!X3.j_2.a(this.allowedPackages, state.allowedPackages)) {
            return false;
         } else if (!X3.j_2.a(this.unlimitedPackages, state.unlimitedPackages)) {
            return false;
         } else if (!X3.j_2.a(this.validUntil, state.validUntil)) {
            return false;
         } else if (!X3.j_2.a(this.userIconUrl, state.userIconUrl)) {
            return false;
         } else if (!X3.j_2.a(this.cloudActiveMemberId, state.cloudActiveMemberId)) {
            return false;
         } else if (!X3.j_2.a(this.cloudActiveMemberName, state.cloudActiveMemberName)) {
            return false;
         } else if (!X3.j_2.a(this.cloudActiveMemberIcon, state.cloudActiveMemberIcon)) {
            return false;
         } else if (!X3.j_2.a(this.cloudMembers, state.cloudMembers)) {
            return false;
         } else if (this.lockReason != state.lockReason) {
            return false;
         } else if (this.localRulesConfigured != state.localRulesConfigured) {
            return false;
         } else if (this.setupRequired != state.setupRequired) {
            return false;
         } else if (this.dailyUsedSeconds != state.dailyUsedSeconds) {
            return false;
         } else if (this.dailyLimitSeconds != state.dailyLimitSeconds) {
            return false;
         } else if (this.studyDailyUsedSeconds != state.studyDailyUsedSeconds) {
            return false;
         } else if (this.studyDailyLimitSeconds != state.studyDailyLimitSeconds) {
            return false;
         } else if (this.studyRemainingSeconds != state.studyRemainingSeconds) {
            return false;
         } else if (this.studyLimitUnlimited != state.studyLimitUnlimited) {
            return false;
         } else if (!X3.j_2.a(this.currentDayGroupLabel, state.currentDayGroupLabel)) {
            return false;
         } else if (this.sessionLimitSeconds != state.sessionLimitSeconds) {
            return false;
         } else if (this.sessionCapSeconds != state.sessionCapSeconds) {
            return false;
         } else if (this.configuredRestMinutes != state.configuredRestMinutes) {
            return false;
         } else if (this.configuredBufferMinutes != state.configuredBufferMinutes) {
            return false;
         } else if (!X3.j_2.a(this.nextWindowLabel, state.nextWindowLabel)) {
            return false;
         } else if (!X3.j_2.a(this.todayWindowsLabel, state.todayWindowsLabel)) {
            return false;
         } else if (this.windowRemainingSeconds != state.windowRemainingSeconds) {
            return false;
         } else if (this.nextWindowInSeconds != state.nextWindowInSeconds) {
            return false;
         } else if (this.restRemainingSeconds != state.restRemainingSeconds) {
            return false;
         } else if (this.parentUnlockRemainingSeconds != state.parentUnlockRemainingSeconds) {
            return false;
         } else if (this.forceLocked != state.forceLocked) {
            return false;
         } else if (this.forceLockUntilEpochMs != state.forceLockUntilEpochMs) {
            return false;
         } else if (this.forceLockRemainingSeconds != state.forceLockRemainingSeconds) {
            return false;
         } else {
            // Last field. Reaching here means all 75 fields matched.
            return this.forceLockDurationMinutes == state.forceLockDurationMinutes;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Uses the usual multiply-by-31 chain: each step adds a field's hash to the running total
      // and multiplies by 31. Booleans contribute 1231 for true and 1237 for false, the same
      // values as Boolean.hashCode. Arithmetic wraps silently on int overflow.
      int result = (this.loaded ? 1231 : 1237) * 31;
      // Enum hashCode is the object's identity hash, so the result changes between process runs.
      // It must not be saved or compared across runs.
      result = (this.mode.hashCode() + result) * 31;
      // Nullable fields contribute 0 when null. The non-nullable ones, such as mode and
      // sessionState, call hashCode directly.
      result = (result + (this.remoteMode == null ? 0 : this.remoteMode.hashCode())) * 31;
      result = (this.sessionState.hashCode() + result) * 31;
      result = (this.guardState.hashCode() + result) * 31;
      result = (this.activation.hashCode() + result) * 31;
      result = (this.source.hashCode() + result) * 31;
      // A long is folded as (int)(v ^ v >>> 32). Example: policyEpoch 0x100000002 gives v >>> 32 =
      // 1, the xor gives 0x100000003, and the int cast keeps 3.
      result = (((result + (int) (this.policyEpoch ^ this.policyEpoch >>> 32)) * 31 + (this.studyModeAvailable ? 1231 : 1237)) * 31 + (this.studyModeActive ? 1231 : 1237)) * 31;
      result = (this.studyPackages.hashCode() + result) * 31;
      result = (((((this.studyEarnPackages.hashCode() + result) * 31 + this.studyEarnStudyMinutes) * 31 + this.studyEarnRewardMinutes) * 31 + (this.sourceEntryVisible ? 1231 : 1237)) * 31 + (this.quizEntryVisible ? 1231 : 1237)) * 31;
      result = ((((result + (this.switchProtection == null ? 0 : this.switchProtection.hashCode())) * 31 + (this.quizGateEnabled ? 1231 : 1237)) * 31 + (this.studyEarnEnabled ? 1231 : 1237)) * 31 + (this.directStartEnabled ? 1231 : 1237)) * 31;
      // Strings are folded in through BuilderHelpers.addHashCode and the fruitBlockers list
      // through BuilderHelpers.addHashCode, each given the running result and 31. The nesting
      // order matches the field order.
      result = BuilderHelpers.addHashCode(BuilderHelpers.addHashCode(BuilderHelpers.addHashCode(((result + (int) (this.fruitAvailableFruitHundredths ^ this.fruitAvailableFruitHundredths >>> 32)) * 31 + this.fruitExchangeRateMinutesPerFruit) * 31, 31, this.fruitBalanceType), 31, this.fruitBalanceTypeLabel), 31, this.fruitBlockers);
      result = BuilderHelpers.addHashCode(BuilderHelpers.addHashCode(BuilderHelpers.addHashCode((result + (this.hostedDeviceControlAllowed == null ? 0 : this.hostedDeviceControlAllowed.hashCode())) * 31, 31, this.hostedDeviceControlTierLabel), 31, this.hostedDeviceControlRemainingText), 31, this.hostedDeviceControlMessage);
      result = (result + (this.unlockRoutePlan == null ? 0 : this.unlockRoutePlan.hashCode())) * 31;
      result = ((result + (this.studyRound == null ? 0 : this.studyRound.hashCode())) * 31 + (this.noTimedApps ? 1231 : 1237)) * 31;
      result = ((((result + (int) (this.totalSeconds ^ this.totalSeconds >>> 32)) * 31 + (int) (this.remainingSeconds ^ this.remainingSeconds >>> 32)) * 31 + (int) (this.effectiveRemainingSeconds ^ this.effectiveRemainingSeconds >>> 32)) * 31 + (this.activeSessionOutsidePlan ? 1231 : 1237)) * 31;
      result = (((BuilderHelpers.addHashCode(result, 31, this.userName) + (this.pinConfigured ? 1231 : 1237)) * 31 + (this.bound ? 1231 : 1237)) * 31 + (this.cloudNeedsGrant ? 1231 : 1237)) * 31;
      result = (BuilderHelpers.addHashCode(result, 31, this.deviceNo) + (this.bindingDeferred ? 1231 : 1237)) * 31;
      result = (this.accessMode.hashCode() + result) * 31;
      result = (this.allowedPackages.hashCode() + result) * 31;
      result = BuilderHelpers.addHashCode(BuilderHelpers.addHashCode((this.unlimitedPackages.hashCode() + result) * 31, 31, this.validUntil), 31, this.userIconUrl);
      // The cloud member id is null-guarded here. The name, icon and member list go through the
      // same helpers as the fruit fields.
      result = BuilderHelpers.addHashCode(BuilderHelpers.addHashCode(BuilderHelpers.addHashCode((result + (this.cloudActiveMemberId != null ? this.cloudActiveMemberId.hashCode() : 0)) * 31, 31, this.cloudActiveMemberName), 31, this.cloudActiveMemberIcon), 31, this.cloudMembers);
      result = (((this.lockReason.hashCode() + result) * 31 + (this.localRulesConfigured ? 1231 : 1237)) * 31 + (this.setupRequired ? 1231 : 1237)) * 31;
      result = BuilderHelpers.addHashCode(((((((result + (int) (this.dailyUsedSeconds ^ this.dailyUsedSeconds >>> 32)) * 31 + (int) (this.dailyLimitSeconds ^ this.dailyLimitSeconds >>> 32)) * 31 + (int) (this.studyDailyUsedSeconds ^ this.studyDailyUsedSeconds >>> 32)) * 31 + (int) (this.studyDailyLimitSeconds ^ this.studyDailyLimitSeconds >>> 32)) * 31 + (int) (this.studyRemainingSeconds ^ this.studyRemainingSeconds >>> 32)) * 31 + (this.studyLimitUnlimited ? 1231 : 1237)) * 31, 31, this.currentDayGroupLabel);
      result = BuilderHelpers.addHashCode(BuilderHelpers.addHashCode(((((result + (int) (this.sessionLimitSeconds ^ this.sessionLimitSeconds >>> 32)) * 31 + (int) (this.sessionCapSeconds ^ this.sessionCapSeconds >>> 32)) * 31 + this.configuredRestMinutes) * 31 + this.configuredBufferMinutes) * 31, 31, this.nextWindowLabel), 31, this.todayWindowsLabel);
      result = (((((result + (int) (this.windowRemainingSeconds ^ this.windowRemainingSeconds >>> 32)) * 31 + (int) (this.nextWindowInSeconds ^ this.nextWindowInSeconds >>> 32)) * 31 + (int) (this.restRemainingSeconds ^ this.restRemainingSeconds >>> 32)) * 31 + (int) (this.parentUnlockRemainingSeconds ^ this.parentUnlockRemainingSeconds >>> 32)) * 31 + (this.forceLocked ? 1231 : 1237)) * 31;
      // The final field is added without a trailing multiply, which closes the chain.
      return ((result + (int) (this.forceLockUntilEpochMs ^ this.forceLockUntilEpochMs >>> 32)) * 31 + (int) (this.forceLockRemainingSeconds ^ this.forceLockRemainingSeconds >>> 32)) * 31 + this.forceLockDurationMinutes;
   }

   @Override
   public final String toString() {
      // Lists every field as name=value in declaration order. Null fields print as "null", and
      // sets and lists print through their own toString.
      return "PolicyUiState(loaded=" + this.loaded + ", mode=" + this.mode + ", remoteMode=" + this.remoteMode + ", sessionState=" + this.sessionState + ", guardState=" + this.guardState + ", activation=" + this.activation + ", source=" + this.source + ", policyEpoch=" + this.policyEpoch + ", studyModeAvailable=" + this.studyModeAvailable + ", studyModeActive=" + this.studyModeActive + ", studyPackages=" + this.studyPackages + ", studyEarnPackages=" + this.studyEarnPackages + ", studyEarnStudyMinutes=" + this.studyEarnStudyMinutes + ", studyEarnRewardMinutes=" + this.studyEarnRewardMinutes + ", sourceEntryVisible=" + this.sourceEntryVisible + ", quizEntryVisible=" + this.quizEntryVisible + ", switchProtection=" + this.switchProtection + ", quizGateEnabled=" + this.quizGateEnabled + ", studyEarnEnabled=" + this.studyEarnEnabled + ", directStartEnabled=" + this.directStartEnabled + ", fruitAvailableFruitHundredths=" + this.fruitAvailableFruitHundredths + ", fruitExchangeRateMinutesPerFruit=" + this.fruitExchangeRateMinutesPerFruit + ", fruitBalanceType=" + this.fruitBalanceType + ", fruitBalanceTypeLabel=" + this.fruitBalanceTypeLabel + ", fruitBlockers=" + this.fruitBlockers + ", hostedDeviceControlAllowed=" + this.hostedDeviceControlAllowed + ", hostedDeviceControlTierLabel=" + this.hostedDeviceControlTierLabel + ", hostedDeviceControlRemainingText=" + this.hostedDeviceControlRemainingText + ", hostedDeviceControlMessage=" + this.hostedDeviceControlMessage + ", unlockRoutePlan=" + this.unlockRoutePlan + ", studyRound=" + this.studyRound + ", noTimedApps=" + this.noTimedApps + ", totalSeconds=" + this.totalSeconds + ", remainingSeconds=" + this.remainingSeconds + ", effectiveRemainingSeconds=" + this.effectiveRemainingSeconds + ", activeSessionOutsidePlan=" + this.activeSessionOutsidePlan + ", userName=" + this.userName + ", pinConfigured=" + this.pinConfigured + ", bound=" + this.bound + ", cloudNeedsGrant=" + this.cloudNeedsGrant + ", deviceNo=" + this.deviceNo + ", bindingDeferred=" + this.bindingDeferred + ", accessMode=" + this.accessMode + ", allowedPackages=" + this.allowedPackages + ", unlimitedPackages=" + this.unlimitedPackages + ", validUntil=" + this.validUntil + ", userIconUrl=" + this.userIconUrl + ", cloudActiveMemberId=" + this.cloudActiveMemberId + ", cloudActiveMemberName=" + this.cloudActiveMemberName + ", cloudActiveMemberIcon=" + this.cloudActiveMemberIcon + ", cloudMembers=" + this.cloudMembers + ", lockReason=" + this.lockReason + ", localRulesConfigured=" + this.localRulesConfigured + ", setupRequired=" + this.setupRequired + ", dailyUsedSeconds=" + this.dailyUsedSeconds + ", dailyLimitSeconds=" + this.dailyLimitSeconds + ", studyDailyUsedSeconds=" + this.studyDailyUsedSeconds + ", studyDailyLimitSeconds=" + this.studyDailyLimitSeconds + ", studyRemainingSeconds=" + this.studyRemainingSeconds + ", studyLimitUnlimited=" + this.studyLimitUnlimited + ", currentDayGroupLabel=" + this.currentDayGroupLabel + ", sessionLimitSeconds=" + this.sessionLimitSeconds + ", sessionCapSeconds=" + this.sessionCapSeconds + ", configuredRestMinutes=" + this.configuredRestMinutes + ", configuredBufferMinutes=" + this.configuredBufferMinutes + ", nextWindowLabel=" + this.nextWindowLabel + ", todayWindowsLabel=" + this.todayWindowsLabel + ", windowRemainingSeconds=" + this.windowRemainingSeconds + ", nextWindowInSeconds=" + this.nextWindowInSeconds + ", restRemainingSeconds=" + this.restRemainingSeconds + ", parentUnlockRemainingSeconds=" + this.parentUnlockRemainingSeconds + ", forceLocked=" + this.forceLocked + ", forceLockUntilEpochMs=" + this.forceLockUntilEpochMs + ", forceLockRemainingSeconds=" + this.forceLockRemainingSeconds + ", forceLockDurationMinutes=" + this.forceLockDurationMinutes + ")";
   }
}
