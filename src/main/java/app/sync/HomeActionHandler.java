/*
 * Runs one home-screen action per instance, chosen by kind. Most cases set the view model's
 * unlockPrompt to a state object: SourcePickerDialog, NoDialog, a ControlCenterState, a WallpaperState,
 * FamilySource or QuizExtraPractice. Several cases first change kids-mode or policy state, so
 * anything reacting to the prompt sees those changes already made. Most cases return H3.n_2.a, but
 * case 4 returns collected kids-mode data and case 24 returns the refresh counter's result.
 */
package app.sync;

import app.diagnostics.Logger;
import app.kids.KidsModeState;
import kids.KidsSettings;
import settings.SettingsFlags;
import app.policy.GuardPhase;
import app.policy.PolicyUiState;
import app.policy.TvPolicy;
import app.policy2.LocalPolicy;
import app.policy3.KidsGuard;
import app.policy4.PolicyManager;

import java.util.List;

public final class HomeActionHandler implements W3.a_2 {
    public final int kind;
    public final HomeViewModel state;

    public HomeActionHandler(HomeViewModel homeViewModel, int i) {
        this.kind = i;
        this.state = homeViewModel;
    }

    @Override
    public final Object b() {
        int i = this.kind;
        SourcePickerDialog imageLimits = SourcePickerDialog.INSTANCE;
        Screen screen = Screen.Main;
        NoDialog mediaKind = NoDialog.INSTANCE;
        H3.n_2 unit = H3.n_2.a;
        HomeViewModel homeViewModel = this.state;
        switch (i) {
            case 0:
                // Cases 0 and 1 take the same steps, as do 7, 9, 11, 12 and 13, which all open the
                // control center on Main with mask 6.
                homeViewModel.unlockPrompt.setValue(imageLimits);
                return unit;
            case 1:
                homeViewModel.unlockPrompt.setValue(imageLimits);
                return unit;
            case 2:
                I3.m_2 logLevel = Logger.buffer;
                Logger.log("custom icons changed; reloading Home");
                homeViewModel.reloadPackages();
                return unit;
            case 3:
                // Kids mode's extra time is ended before the prompt closes.
                KidsModeState.endSession();
                homeViewModel.unlockPrompt.setValue(mediaKind);
                return unit;
            case 4:
                Boolean isPinSet = KidsSettings.isPinSet();
                Boolean isEnabled = KidsModeState.isEnabled();
                List selectedApps = KidsModeState.allowedKeys();
                // Records whether the prompt currently equals SourcePickerDialog, compared through
                // X3.j_2.a. This Boolean is passed to I3.n_2.s0 with the PIN, enabled and app
                // values and the kids time window, in that fixed order.
                Boolean valueOf = Boolean.valueOf(X3.j_2.a(homeViewModel.getUnlockPrompt(), imageLimits));
                return I3.n_2.s0(new Object[]{isPinSet, isEnabled, selectedApps, valueOf, KidsModeState.window()});
            case 5:
                // Mask 4 leaves focusInputSettings true, unlike mask 6 in the other control-center
                // cases, which turns it off; both give focus Default.
                homeViewModel.unlockPrompt.setValue(new ControlCenterState(Screen.Inputs, 4));
                return unit;
            case 6:
                HomeViewModel.setBootTarget(homeViewModel, null, null, 3);
                return unit;
            case 7:
                homeViewModel.unlockPrompt.setValue(new ControlCenterState(screen, 6));
                return unit;
            case 8:
                homeViewModel.unlockPrompt.setValue(new ControlCenterState(Screen.InputSettings, 6));
                return unit;
            case 9:
                homeViewModel.unlockPrompt.setValue(new ControlCenterState(screen, 6));
                return unit;
            case 10:
                homeViewModel.unlockPrompt.setValue(new ControlCenterState(Screen.MelnoVan, 6));
                return unit;
            case 11:
                homeViewModel.unlockPrompt.setValue(new ControlCenterState(screen, 6));
                return unit;
            case 12:
                homeViewModel.unlockPrompt.setValue(new ControlCenterState(screen, 6));
                return unit;
            case 13:
                homeViewModel.unlockPrompt.setValue(new ControlCenterState(screen, 6));
                return unit;
            case 14:
                homeViewModel.unlockPrompt.setValue(mediaKind);
                PolicyManager policyManager = PolicyManager.INSTANCE;
                LocalPolicy localPolicy = LocalPolicy.INSTANCE;
                // In study mode, study mode ends. Otherwise study is disabled only if TvPolicy
                // reports it active; when it is not, the method returns early and the policy
                // refresh is skipped.
                if (LocalPolicy.studyMode) {
                    localPolicy.endStudyMode();
                } else {
                    TvPolicy tvPolicy = TvPolicy.INSTANCE;
                    if (!tvPolicy.isStudyActive()) {
                        return unit;
                    }
                    tvPolicy.disableStudy();
                }
                PolicyManager.refresh();
                return unit;
            case 15:
                // Kids mode is unlocked before the prompt closes.
                KidsModeState.setLocked(false);
                homeViewModel.unlockPrompt.setValue(mediaKind);
                return unit;
            case 16:
                homeViewModel.unlockPrompt.setValue(mediaKind);
                PolicyManager policyManager2 = PolicyManager.INSTANCE;
                // The parent override ends only if the guard phase, read from the policy state
                // flow at this moment, is PARENT_OVERRIDE.
                if (((PolicyUiState) PolicyManager.uiState.getValue()).guardState == GuardPhase.PARENT_OVERRIDE) {
                    PolicyManager.clearParentOverride();
                }
                return unit;
            case 17:
                homeViewModel.unlockPrompt.setValue(new ControlCenterState(Screen.Update, 6));
                return unit;
            case 18:
                homeViewModel.unlockPrompt.setValue(FamilySource.INSTANCE);
                return unit;
            case 19:
                homeViewModel.unlockPrompt.setValue(new WallpaperState());
                return unit;
            case 20:
                // The PIN is cleared with (null, false) and kids mode is disabled, both before the
                // wallpaper state is shown.
                SettingsFlags.setPin(null, false);
                KidsModeState.setEnabled(false);
                homeViewModel.unlockPrompt.setValue(new WallpaperState());
                return unit;
            case 21:
                KidsModeState.setActive(false);
                homeViewModel.unlockPrompt.setValue(new WallpaperState());
                return unit;
            case 22:
                homeViewModel.unlockPrompt.setValue(QuizExtraPractice.INSTANCE);
                return unit;
            case 23:
                homeViewModel.unlockPrompt.setValue(mediaKind);
                return unit;
            case 24:
                // Returns the refresh counter's value instead of H3.n_2.a.
                return homeViewModel.refreshCounter.getLongValue();
            case 25:
                homeViewModel.unlockPrompt.setValue(new WallpaperState());
                return unit;
            case 26:
                // Enables kids mode only if it is off, then always unlocks it, sets the prompt,
                // marks the view model busy and schedules a KidsGuard tick. isBusy is set to true
                // here and not cleared by this method.
                if (!KidsModeState.isEnabled()) {
                    KidsModeState.setEnabled(true);
                }
                KidsModeState.setLocked(false);
                homeViewModel.unlockPrompt.setValue(mediaKind);
                homeViewModel.isBusy.setValue(Boolean.TRUE);
                KidsGuard.scheduleTick();
                return unit;
            case 27:
                homeViewModel.unlockPrompt.setValue(new WallpaperState());
                return unit;
            case 28:
                homeViewModel.unlockPrompt.setValue(mediaKind);
                return unit;
            default:
                // Every kind from 29 upward opens the wallpaper state focused on HiddenApps.
                homeViewModel.unlockPrompt.setValue(new WallpaperState(ReminderMode.HiddenApps));
                return unit;
        }
    }
}
