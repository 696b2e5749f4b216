/*
 * The uninstall protection page: it shows how strongly this launcher holds the device (OwnerStatus)
 * and a row with an on/off switch. Turning protection on asks the system to make OwnerAdminReceiver
 * an active device admin, which stops the app from being uninstalled; turning it off gives up
 * every owner level again (OwnerStatus.clearOwner). Reads and changes run off the main thread
 * through LockStateUpdater under mutex, one at a time, and land in uiState; applyStatus shows a
 * successful one.
 */
package app.orchard.tv.owner;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import protection.LockStateUpdater;
import protection.OwnerSnapshot;
import protection.ProtectionUiState;
import protection.StatusMessage;
import status.OwnerStatus;

public final class UninstallProtectionActivity extends Activity {
    public final Mutex mutex = MutexKt.Mutex(false);
    public final MutableStateFlow<ProtectionUiState> uiState = StateFlowKt.MutableStateFlow(new ProtectionUiState(null, false, false, null));
    /** Failed changes in a row; a successful read or change sets it back to 0. */
    public int failureCount;
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    public TextView statusView;
    public TextView messageView;
    public UninstallSwitchView switchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(48, 48, 48, 48);
        TextView title = new TextView(this);
        title.setText(2131494243);
        title.setTextSize(24f);
        page.addView(title);
        statusView = new TextView(this);
        page.addView(statusView);
        LinearLayout row = new LinearLayout(this);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setFocusable(true);
        row.setClickable(true);
        TextView label = new TextView(this);
        label.setText(2131494241);
        row.addView(label, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        switchView = new UninstallSwitchView(this, null);
        row.addView(switchView, new LinearLayout.LayoutParams(96, 48));
        row.setOnClickListener(v -> toggle());
        page.addView(row);
        messageView = new TextView(this);
        page.addView(messageView);
        setContentView(page);
        // The message line follows uiState, also when a read or change fails.
        FlowKt.launchIn(FlowKt.onEach(uiState, (state, continuation) -> {
            messageView.setText(state.getMessage() != null ? state.getMessage().getText() : "");
            messageView.setVisibility(state.getMessage() != null ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        }), scope);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also after coming back from the system's device admin screen: ProtectionWorker case 0
        // starts a read under the page's mutex unless one is already running.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new protection.ProtectionWorker(this, 0));
    }

    @Override
    protected void onDestroy() {
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }

    /** Reads the owner status again in the background and shows it. */
    public static void refreshStatus(UninstallProtectionActivity activity) {
        activity.run(() -> new Pair<>(OwnerStatus.loadSnapshot(activity), OwnerStatus.isEnabled(activity)), null,
                "The protection status could not be read.");
    }

    /** Protection off: asks for device admin. Protection on: gives up every owner level. */
    public void toggle() {
        ProtectionUiState state = uiState.getValue();
        if (state.isLoading()) {
            return;
        }
        if (!state.getProtectionEnabled()) {
            Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                    .putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, OwnerStatus.INSTANCE.adminComponent(this));
            try {
                startActivity(intent);
            } catch (RuntimeException e) {
                failureCount++;
                uiState.setValue(state.copy(state.getStatus(), false, false,
                        new StatusMessage("Device admin settings are not available on this TV.", true)));
            }
            return;
        }
        run(() -> {
            OwnerStatus.INSTANCE.clearOwner(this);
            return new Pair<>(OwnerStatus.loadSnapshot(this), OwnerStatus.isEnabled(this));
        }, "Uninstall protection is off.", "Uninstall protection could not be turned off.");
    }

    private void run(Function0<Object> action, String successMessage, String errorMessage) {
        ProtectionUiState state = uiState.getValue();
        uiState.setValue(state.copy(state.getStatus(), true, state.getProtectionEnabled(), state.getMessage()));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new LockStateUpdater(this, action, successMessage, errorMessage));
    }

    /** Shows the owner level and sets the switch; the message line follows uiState. */
    public void applyStatus(OwnerSnapshot status) {
        int text;
        switch (status.getLevel()) {
            case DEVICE_OWNER:
                text = 2131494238;
                break;
            case PROFILE_OWNER:
                text = 2131494237;
                break;
            case ADMIN:
                text = 2131494240;
                break;
            default:
                text = 2131494239;
                break;
        }
        statusView.setText(text);
        ProtectionUiState state = uiState.getValue();
        switchView.setChecked(state.getProtectionEnabled());
        StatusMessage message = state.getMessage();
        messageView.setText(message != null ? message.getText() : "");
        messageView.setVisibility(message != null ? View.VISIBLE : View.GONE);
    }
}
