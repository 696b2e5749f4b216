/*
 * Handles a mode switch. When enabled, it picks a target ProvisioningState and passes it to
 * MainScreenKt.setMode, along with every UI state holder it was built with, tagged as
 * ControlMode.SWITCH. All fields are set once in the constructor and only read in b(). When
 * disabled it does nothing and returns Unit.
 */
package app.quiz3;

import H3.Unit;
import app.policy.DataSource;
import app.policy.LocalRules;
import app.policy.PolicyUiState;
import app.policy.RemotePolicy;
import java.util.Map;
import W3.Function0;

public final class QuizModeSwitchAction implements Function0 {
    public final boolean enabled;
    public final boolean isPhone;
    public final O.a0_2 modeState;
    public final RemotePolicy settings;
    public final h4.x_2 coroutineScope;
    public final O.a0_2 webState;
    public final O.a0_2 qrState;
    public final O.a0_2 hasAccount;
    public final O.a0_2 hintVisible;
    public final O.a0_2 shareState;
    public final O.a0_2 locale;
    public final O.a0_2 selectedTab;
    /**
     * Passed through unchanged to setMode together with the navigator and the state holders.
     */
    public final Map labels;
    public final f0.s_2 navigator;
    public final O.a0_2 errorState;
    public final O.a0_2 loadingState;
    public final O.a0_2 userState;
    public final O.a0_2 pendingState;
    public final LocalRules theme;
    public final boolean showBanner;
    public final boolean showHint;

    public QuizModeSwitchAction(boolean bl, boolean bl2, O.a0_2 mutableState, RemotePolicy remotePolicy, h4.x_2 coroutineScope, O.a0_2 mutableState2, O.a0_2 mutableState3, O.a0_2 mutableState4, O.a0_2 mutableState5, O.a0_2 mutableState6, O.a0_2 mutableState7, O.a0_2 mutableState8, Map map, f0.s_2 navigator, O.a0_2 mutableState9, O.a0_2 mutableState10, O.a0_2 mutableState11, O.a0_2 mutableState12, LocalRules localRules, boolean bl3, boolean bl4) {
        this.enabled = bl;
        this.isPhone = bl2;
        this.modeState = mutableState;
        this.settings = remotePolicy;
        this.coroutineScope = coroutineScope;
        this.webState = mutableState2;
        this.qrState = mutableState3;
        this.hasAccount = mutableState4;
        this.hintVisible = mutableState5;
        this.shareState = mutableState6;
        this.locale = mutableState7;
        this.selectedTab = mutableState8;
        this.labels = map;
        this.navigator = navigator;
        this.errorState = mutableState9;
        this.loadingState = mutableState10;
        this.userState = mutableState11;
        this.pendingState = mutableState12;
        this.theme = localRules;
        this.showBanner = bl3;
        this.showHint = bl4;
    }

    @Override
    public final Object b() {
        // A disabled action returns immediately, so setMode is never called.
        if (this.enabled) {
            // Inside this branch bl is always true, so the OFF choice in the next line is never
            // taken here.
            boolean bl = this.enabled;
            // Phones, and policy states whose mode is CLOUD, get resolveMode(isPhone, settings).
            // Any other case, such as a non-phone in a non-CLOUD mode, falls back to
            // PARENT_WEB_QR.
            ProvisioningState drawListener = bl ? (this.isPhone || ((app.policy.DeviceState) this.modeState.getValue()).getSource() == DataSource.CLOUD ? MainScreenKt.modeFor(this.isPhone, this.settings) : ProvisioningState.PARENT_WEB_QR) : ProvisioningState.OFF;
            // setMode receives the same enabled flag that was tested above, so from this call site
            // it always gets true.
            MainScreenKt.setMode(bl, this.coroutineScope, this.webState, this.qrState, this.hasAccount, this.hintVisible, this.shareState, this.locale, this.selectedTab, this.labels, this.navigator, this.errorState, this.loadingState, this.userState, this.pendingState, this.theme, this.showBanner, this.showHint, drawListener, ControlMode.SWITCH);
        }
        return Unit.INSTANCE;
    }
}
