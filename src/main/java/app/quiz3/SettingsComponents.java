/*
 * The building blocks of the parent centre (MainScreenKt.ShowSettingsScreen): the PIN screen that
 * guards it and the dialog that sets the first PIN, the rows of the rules pane, the remote panel,
 * the app picker and the three confirm dialogs (connect, unbind, reset). It also builds the
 * picker's entries from the installed apps and the rules, and the pairing steps of a remote link.
 * Rows and buttons are focusable Views: OK or a click runs their action, D-pad left and right step
 * a row's value.
 */
package app.quiz3;

import android.view.KeyEvent;

import app.bitmap.QuizConfig;
import app.drag.child.PolicyHelpers;
import app.orchard.tv.R;
import app.policy.DeviceState;
import app.policy.LocalRules;
import app.policy.RemotePolicy;
import app.policy2.InstalledApp;
import layouts.Arrangement;
import layouts.ColumnKt;
import layouts.RowKt;
import app.theme.TextStyles;
import ui.AlignmentDefaults;

import java.util.List;

public final class SettingsComponents {
    private SettingsComponents() {
    }

    // ---- entries ----

    /**
     * The picker's rows: for the allow list an "all apps" row first, then one row per installed
     * app in the order given. Apps may come as InstalledApp or as AppItem.
     */
    public static J3.c_2 buildAppEntries(List apps, LocalRules rules, boolean study) {
        J3.c_2 entries = i3.r.r();
        if (!study) {
            entries.add(AllAppsEntry.INSTANCE);
        }
        for (Object app : apps) {
            if (app instanceof AppItem) {
                entries.add(app);
            } else if (app instanceof InstalledApp) {
                InstalledApp installed = (InstalledApp) app;
                entries.add(new AppItem(installed.packageName, installed.label));
            }
        }
        return i3.r.k(entries);
    }

    /**
     * The section keys a remote link walks through, in the pane's order: the apps while the rules
     * restrict them, the rest and buffer minutes while local rules run, each window's start and end.
     */
    public static J3.c_2 buildPairingSteps(LocalRules rules, boolean localActive, boolean remote) {
        J3.c_2 steps = i3.r.r();
        if (rules != null && rules.restrictsPackages()) {
            steps.add("apps");
        }
        if (localActive) {
            steps.add("rest");
            steps.add("buffer");
        }
        // The other slot keys (MainScreenKt.handleAction), which the key handler steps by 15 minutes:
        // each window's start and end, in the pane's order (weekdays, then the weekend).
        for (int day : new int[] {1, 6}) {
            List windows = rules == null ? null : rules.windowsFor(day);
            for (int i = 0; windows != null && i < windows.size(); i++) {
                steps.add((day == 1 ? "wd-" : "we-") + i + "-start");
                steps.add((day == 1 ? "wd-" : "we-") + i + "-end");
            }
        }
        return i3.r.k(steps);
    }

    /** The back callback of the pane, remembered once; its dismiss action follows the latest onBack. */
    public static QuizConfig rememberBackCallback(int kind, O.s_2 composer, W3.a_2 onBack, String linkCode, boolean armed) {
        Object slot = composer.Q();
        QuizConfig config;
        if (slot instanceof QuizConfig && X3.j_2.a(((QuizConfig) slot).code, linkCode)) {
            config = (QuizConfig) slot;
        } else {
            config = new QuizConfig(linkCode, armed);
            composer.m0(config);
        }
        config.dismissAction = onBack;
        return config;
    }

    // ---- rows ----

    /**
     * One focusable row of the rules pane: OK or a click runs onClick, D-pad left and right run
     * onLeft and onRight, and gaining focus runs onFocus. The content draws the row's texts.
     */
    public static void SettingRow(f0.s_2 focusRequester, W3.a_2 onClick, W3.a_2 onLeft, W3.a_2 onRight, Object onUp,
            W3.a_2 onFocus, Object onDown, Object trailing, long background, boolean enabled, boolean selected,
            boolean compact, W.e_2 content, O.s_2 composer, int changed, int changed2, int defaults) {
        composer.c0(-1301563925);
        a0.p_2 modifier = androidx.compose.foundation.a_2.b(a0.m_2.a, background, B.e_2.b(12));
        modifier = androidx.compose.foundation.layout.a_2.g(modifier, 16, 10);
        if (focusRequester != null) {
            modifier = androidx.compose.ui.focus.a_2.b(modifier, focusRequester);
        }
        if (onFocus != null) {
            modifier = androidx.compose.ui.focus.a_2.c(modifier, (W3.c_2) state -> {
                if (((f0.v_2) state).b()) {
                    onFocus.b();
                }
                return H3.n_2.a;
            });
        }
        modifier = androidx.compose.ui.input.key.a_2.a(modifier, (W3.c_2) wrapped -> {
            KeyEvent event = ((r0.b_2) wrapped).a;
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return Boolean.FALSE;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && onLeft != null && enabled) {
                onLeft.b();
                return Boolean.TRUE;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && onRight != null && enabled) {
                onRight.b();
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        });
        modifier = androidx.compose.foundation.a_2.e(modifier, enabled, null, null, onClick, 0);
        u.c_2.box(composer, modifier, a0.c_2.l, (W3.f_2) (scope, c, flags) -> {
            O.Fn.call(content, scope, c, 0);
            return H3.n_2.a;
        });
        composer.q(false);
    }

    /** A value text in its color. */
    public static void ValueText(String value, long color, O.s_2 composer, int changed) {
        C.k0_2.b(value, null, K0.P_2.a(TextStyles.BODY, color, 0L, null, 0L, null, 0, 0L, 16777214), null, 0, false, 1, 0,
                composer, 0, 1018);
    }

    // ---- PIN ----

    /**
     * The PIN screen that guards the parent centre: the dots show how many digits are typed, and
     * message is the last error. Digits go to onSubmit, the erase key to onClear; the recovery
     * link opens the PIN setup (onSetup), and Back or a tap outside closes the centre.
     */
    public static void PinScreen(String pinText, Integer pinMessage, boolean saving, W3.c_2 onSubmit, W3.a_2 onClear,
            W3.a_2 onClose, W3.a_2 onSetup, O.s_2 composer, int changed) {
        composer.c0(-619209318);
        PinScreenKt.PinEntryScreen(pinText.length(), pinMessage, !saving, onSubmit, onClear, onSetup, onClose, composer, 0);
        composer.q(false);
    }

    /**
     * Sets the first parent PIN: a PIN typed twice (a mismatch asks again for the second), then the
     * recovery code generated for it is shown; confirming stores PIN, default rules and recovery
     * code through LocalPolicy and runs onDone. Back or Cancel runs onDismiss.
     */
    public static void PinSetupDialog(W3.a_2 onDismiss, W3.a_2 onDone, O.s_2 composer, int changed) {
        composer.c0(1153707402);
        O.a0_2 finished = remember(composer, Boolean.FALSE);
        O.a0_2 phase = remember(composer, 0);
        O.a0_2 pin = remember(composer, "");
        O.a0_2 message = remember(composer, null);
        O.a0_2 firstPin = remember(composer, "");
        O.a0_2 code = remember(composer, "");
        Object scopeSlot = composer.Q();
        if (scopeSlot == O.n_2.a) {
            scopeSlot = O.b_2.p(composer);
            composer.m0(scopeSlot);
        }
        h4.x_2 scope = (h4.x_2) scopeSlot;
        if (((Number) phase.getValue()).intValue() < 2) {
            Object digitSlot = composer.Q();
            if (digitSlot == O.n_2.a) {
                digitSlot = new PinDigitHandler(finished, phase, pin, message, firstPin, code, 0);
                composer.m0(digitSlot);
            }
            Object eraseSlot = composer.Q();
            if (eraseSlot == O.n_2.a) {
                eraseSlot = new app.home.MenuActionHandler(8, pin, message);
                composer.m0(eraseSlot);
            }
            Integer shown = (Integer) message.getValue();
            if (shown == null) {
                shown = ((Number) phase.getValue()).intValue() == 0 ? R.string.pin_enter_parent : R.string.pin_dialog_title;
            }
            PinScreenKt.PinEntryScreen(((String) pin.getValue()).length(), shown, true, (W3.c_2) (Object) digitSlot,
                    (W3.a_2) eraseSlot, onDismiss, onDismiss, composer, 0);
        } else {
            O0.s_2.a(true, onDismiss, composer, 0, 0);
            openColumn(composer, androidx.compose.foundation.layout.a_2.f(a0.m_2.a, 24));
            text(composer, PolicyHelpers.stringResource(R.string.pin_dialog_title, composer), TextStyles.TITLE);
            text(composer, (String) code.getValue(), TextStyles.TITLE);
            button(composer, PolicyHelpers.stringResource(R.string.action_confirm, composer), (W3.a_2) () -> {
                if (!(Boolean) finished.getValue()) {
                    finished.setValue(Boolean.TRUE);
                    h4.z_2.t(scope, null, new PinSetupStore(firstPin, code, onDone), 3);
                }
                return H3.n_2.a;
            });
            button(composer, PolicyHelpers.stringResource(R.string.action_cancel, composer), onDismiss);
            composer.s();
        }
        composer.q(false);
    }

    /** Stores the new PIN with its recovery code (PolicyPinMatchLambda's configure), then runs onDone. */
    static final class PinSetupStore extends O3.i_2 implements W3.e_2 {
        final O.a0_2 pin;
        final O.a0_2 code;
        final W3.a_2 onDone;

        PinSetupStore(O.a0_2 pin, O.a0_2 code, W3.a_2 onDone) {
            super(2, null);
            this.pin = pin;
            this.code = code;
            this.onDone = onDone;
        }

        private PinSetupStore(O.a0_2 pin, O.a0_2 code, W3.a_2 onDone, M3.c_2 continuation) {
            super(2, continuation);
            this.pin = pin;
            this.code = code;
            this.onDone = onDone;
        }

        @Override
        public Object f(Object scope, Object completion) {
            return ((PinSetupStore) k((M3.c_2) completion, scope)).p(H3.n_2.a);
        }

        @Override
        public M3.c_2 k(M3.c_2 continuation, Object value) {
            return new PinSetupStore(pin, code, onDone, continuation);
        }

        @Override
        public Object p(Object result) {
            r0.c_2.b0(result);
            new PolicyPinMatchLambda(pin, code, null, 1).p(H3.n_2.a);
            onDone.b();
            return H3.n_2.a;
        }
    }

    // ---- remote panel and dialogs ----

    /**
     * The remote panel beside the rail: the headline and link label, the last message, and the
     * link, unbind and refresh buttons.
     */
    public static void RemotePanel(boolean configured, String headline, String remoteLabel, boolean remote,
            RemotePolicy remotePolicy, DeviceState device, boolean consentGiven, String linkCode, String message,
            boolean hasError, LinkRole role, W3.a_2 onClose, W3.c_2 onRoleChange, W3.a_2 onLink, W3.a_2 onUnbind,
            W3.a_2 onConsentDetails, W3.a_2 onRefresh, O.s_2 composer, int changed, int changed2) {
        composer.c0(-1772043409);
        openColumn(composer, androidx.compose.foundation.layout.a_2.f(a0.m_2.a, 16));
        text(composer, headline, TextStyles.TITLE);
        text(composer, remoteLabel, TextStyles.BODY);
        if (linkCode != null) {
            text(composer, linkCode, TextStyles.BODY);
        }
        if (message != null) {
            text(composer, message, K0.P_2.a(TextStyles.BODY, hasError ? app.theme.Palette.error() : app.theme.Palette.onSurface(),
                    0L, null, 0L, null, 0, 0L, 16777214));
        }
        if (configured) {
            button(composer, PolicyHelpers.stringResource(remote ? R.string.remote_linked : R.string.remote_link, composer),
                    remote ? onUnbind : onLink);
            button(composer, PolicyHelpers.stringResource(R.string.pair_refresh_button, composer), onRefresh);
        }
        composer.s();
        composer.q(false);
    }

    /**
     * The app picker: one row per entry, the highlighted one at index. A row of the allow list
     * shows whether the app is allowed (or all apps are); in study mode whether it counts as study.
     * A click selects the row through onSelect; Back closes the picker.
     */
    public static void AppPicker(LocalRules rules, List entries, boolean loading, boolean loadFailed, int index,
            Integer note, boolean study, W3.c_2 onSelect, W3.a_2 onClose, O.s_2 composer, int changed) {
        composer.c0(-1045806170);
        O0.s_2.a(true, onClose, composer, 0, 0);
        openScrim(composer);
        openColumn(composer, androidx.compose.foundation.layout.a_2.f(a0.m_2.a, 16));
        if (note != null) {
            text(composer, PolicyHelpers.stringResource(note, composer), TextStyles.BODY);
        }
        if (loading) {
            text(composer, PolicyHelpers.stringResource(R.string.qr_loading, composer), TextStyles.BODY);
        } else if (loadFailed) {
            text(composer, PolicyHelpers.stringResource(R.string.error_generic, composer), TextStyles.BODY);
        }
        for (int i = 0; i < entries.size(); i++) {
            Object entry = entries.get(i);
            String label;
            boolean checked;
            if (entry instanceof AppItem) {
                AppItem item = (AppItem) entry;
                label = item.label != null ? item.label : item.packageName;
                checked = study ? rules.studyPackages.contains(item.packageName)
                        : !rules.restrictsPackages() || rules.allowedPackages.contains(item.packageName);
            } else {
                label = PolicyHelpers.stringResource(R.string.kids_apps_title, composer);
                checked = !rules.restrictsPackages();
            }
            int position = i;
            composer.c0(entry.hashCode());
            String row = (checked ? "\u2713 " : "") + label;
            // The row at index, which the remote's OK selects, is marked as the rules pane marks its selected row.
            u.c_2.box(composer, position == index ? androidx.compose.foundation.a_2.b(a0.m_2.a, theme.AppColors.SelectedKey, h0.p_2.a) : a0.m_2.a,
                    a0.c_2.l, (W3.f_2) (scope, c, flags) -> {
                        button((O.s_2) c, row, (W3.a_2) () -> onSelect.a(position), position == index ? K0.P_2.a(TextStyles.BODY,
                                theme.AppColors.SelectedKeyText, 0L, null, 0L, null, 0, 0L, 16777214) : TextStyles.BODY);
                        return H3.n_2.a;
                    });
            composer.q(false);
        }
        composer.s();
        composer.s();
        composer.q(false);
    }

    /** Confirms linking with the typed code; confirm is off while a connection runs. */
    public static void ConnectDialog(int changed, O.s_2 composer, W3.a_2 onConnect, W3.a_2 onDismiss, boolean busy) {
        confirmDialog(composer, -1532150046, R.string.remote_confirm_code_prompt, busy ? null : onConnect, onDismiss);
    }

    /**
     * The speech notice: the choice (Agree or Not now) goes to onConfirm as a Boolean, which
     * stores it and goes on as the notice's mode says; Back closes it through onDismiss. The
     * remote's keys come through the centre's queue (readKeys).
     */
    public static void UnbindDialog(int changed, O.s_2 composer, W3.a_2 onDismiss, W3.c_2 onConfirm, PendingItems keys) {
        composer.c0(2126349190);
        O0.s_2.a(true, onDismiss, composer, 0, 0);
        openScrim(composer);
        openColumn(composer, readKeys(composer, keys, onDismiss, androidx.compose.foundation.layout.a_2.f(a0.m_2.a, 24)));
        text(composer, PolicyHelpers.stringResource(R.string.consent_title, composer), TextStyles.TITLE);
        button(composer, PolicyHelpers.stringResource(R.string.consent_confirm, composer), (W3.a_2) () -> onConfirm.a(Boolean.TRUE));
        button(composer, PolicyHelpers.stringResource(R.string.consent_dismiss, composer), (W3.a_2) () -> onConfirm.a(Boolean.FALSE));
        composer.s();
        composer.s();
        composer.q(false);
    }

    /**
     * Resets a forgotten PIN: the recovery code is typed first, then the new PIN; both go with a
     * result callback to onConfirm, which checks them. A refused reset starts over with its
     * message shown; Back or Cancel closes the dialog. The remote's keys come through the centre's
     * queue (readKeys) to the keypad.
     */
    public static void ResetDialog(W3.a_2 onDismiss, W3.f_2 onConfirm, O.s_2 composer, int changed, PendingItems keys) {
        composer.c0(-1107405712);
        O.a0_2 recovery = remember(composer, null);
        O.a0_2 digits = remember(composer, "");
        O.a0_2 message = remember(composer, null);
        O.a0_2 busy = remember(composer, Boolean.FALSE);
        Object digitSlot = composer.Q();
        if (digitSlot == O.n_2.a) {
            digitSlot = (W3.c_2) ch -> {
                // The recovery code has twelve digits (FamilySupportKt.generateGroupedCode), the PIN six.
                int length = recovery.getValue() == null ? 12 : 6;
                if ((Boolean) busy.getValue() || ((String) digits.getValue()).length() >= length) {
                    return H3.n_2.a;
                }
                String typed = (String) digits.getValue() + ch;
                message.setValue(null);
                if (typed.length() < length) {
                    digits.setValue(typed);
                } else if (recovery.getValue() == null) {
                    recovery.setValue(typed);
                    digits.setValue("");
                } else {
                    digits.setValue("");
                    busy.setValue(Boolean.TRUE);
                    onConfirm.e(typed, recovery.getValue(), (W3.c_2) error -> {
                        busy.setValue(Boolean.FALSE);
                        recovery.setValue(null);
                        message.setValue(error instanceof Integer ? error : null);
                        if (error == null) {
                            onDismiss.b();
                        }
                        return H3.n_2.a;
                    });
                }
                return H3.n_2.a;
            };
            composer.m0(digitSlot);
        }
        Object eraseSlot = composer.Q();
        if (eraseSlot == O.n_2.a) {
            eraseSlot = new app.home.MenuActionHandler(8, digits, message);
            composer.m0(eraseSlot);
        }
        Integer shown = (Integer) message.getValue();
        if (shown == null) {
            shown = recovery.getValue() == null ? R.string.pin_dialog_title : R.string.pin_enter_parent;
        }
        Integer prompt = shown;
        Object digitHandler = digitSlot;
        Object eraseHandler = eraseSlot;
        openScrim(composer);
        u.c_2.box(composer, readKeys(composer, keys, onDismiss, a0.m_2.a), a0.c_2.l, (W3.f_2) (scope, c, flags) -> {
            PinScreenKt.PinEntryScreen(((String) digits.getValue()).length(), prompt, true, (W3.c_2) digitHandler,
                    (W3.a_2) eraseHandler, onDismiss, onDismiss, (O.s_2) c, 0);
            return H3.n_2.a;
        });
        composer.s();
        composer.q(false);
    }

    /**
     * The keys of a dialog drawn inside the unlocked centre: while it is open the centre's key
     * handler (QuizKeyHandler) hands every key to the centre's queue, and the dialog reads them
     * from there as MessageDialog does. They go on to the controls of the node that the returned
     * modifier marks, as the window would send them: to the focused one (OK clicks it), and a
     * D-pad press moves focus among them (the first press into them). Back closes the dialog
     * through onDismiss on its first down, as MessageDialog's handler does (the centre's handler
     * takes Back before the dialog's BackHandler could).
     */
    private static a0.p_2 readKeys(O.s_2 composer, PendingItems keys, W3.a_2 onDismiss, a0.p_2 modifier) {
        Object slot = composer.Q();
        if (slot == O.n_2.a) {
            slot = new f0.s_2();
            composer.m0(slot);
        }
        f0.s_2 dialog = (f0.s_2) slot;
        W3.c_2 onKey = (W3.c_2) value -> {
            KeyEvent event = (KeyEvent) value;
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    onDismiss.b();
                }
                return Boolean.TRUE;
            }
            android.view.ViewGroup box = (android.view.ViewGroup) dialog.view();
            android.view.View focused = box == null ? null : box.findFocus();
            if (focused != null && focused.dispatchKeyEvent(event)) {
                return Boolean.TRUE;
            }
            int code = event.getKeyCode();
            int direction = code == KeyEvent.KEYCODE_DPAD_UP ? android.view.View.FOCUS_UP
                    : code == KeyEvent.KEYCODE_DPAD_DOWN ? android.view.View.FOCUS_DOWN
                    : code == KeyEvent.KEYCODE_DPAD_LEFT ? android.view.View.FOCUS_LEFT
                    : code == KeyEvent.KEYCODE_DPAD_RIGHT ? android.view.View.FOCUS_RIGHT : 0;
            if (box != null && direction != 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
                android.view.View next = android.view.FocusFinder.getInstance().findNextFocus(box, focused, direction);
                if (next != null) {
                    next.requestFocus();
                }
            }
            return Boolean.TRUE;
        };
        O.b_2.c(keys, new app.background.ProtectionRepository(keys, 28, O.b_2.E(onKey, composer)), composer);
        return androidx.compose.ui.focus.a_2.b(modifier, dialog);
    }

    private static void confirmDialog(O.s_2 composer, int key, int textId, W3.a_2 onConfirm, W3.a_2 onDismiss) {
        composer.c0(key);
        O0.s_2.a(true, onDismiss, composer, 0, 0);
        openScrim(composer);
        openColumn(composer, androidx.compose.foundation.layout.a_2.f(a0.m_2.a, 24));
        text(composer, PolicyHelpers.stringResource(textId, composer), TextStyles.BODY);
        if (onConfirm != null) {
            button(composer, PolicyHelpers.stringResource(R.string.action_confirm, composer), onConfirm);
        }
        button(composer, PolicyHelpers.stringResource(R.string.action_cancel, composer), onDismiss);
        composer.s();
        composer.s();
        composer.q(false);
    }

    // ---- helpers ----

    private static O.a0_2 remember(O.s_2 composer, Object initial) {
        Object slot = composer.Q();
        if (slot == O.n_2.a) {
            slot = O.b_2.x(initial);
            composer.m0(slot);
        }
        return (O.a0_2) slot;
    }

    /**
     * Opens the backdrop of a dialog drawn over the centre, as the first commit's dialogs have one
     * (PinScreenKt.PinDialogContent's scrim): the whole screen in black at 72 %, the dialog centred
     * on it. Closed by composer.s().
     */
    static void openScrim(O.s_2 composer) {
        QuizComposables.openNode(composer, u.l_2.d(a0.c_2.m, false), androidx.compose.foundation.BackgroundKt.background(
                androidx.compose.foundation.layout.d_2.c, graphics.Colors.withAlpha(0.72F, graphics.Colors.Black), null));
    }

    /** Opens a column node; closed by composer.s(). */
    private static void openColumn(O.s_2 composer, a0.Modifier modifier) {
        QuizComposables.openNode(composer, ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(8), AlignmentDefaults.Start, composer, 0), modifier);
    }

    private static void text(O.s_2 composer, String text, K0.P_2 style) {
        C.k0_2.b(text, null, style, null, 0, false, 0, 0, composer, 0, 1018);
    }

    private static void button(O.s_2 composer, String label, W3.a_2 onClick) {
        button(composer, label, onClick, TextStyles.BODY);
    }

    private static void button(O.s_2 composer, String label, W3.a_2 onClick, K0.P_2 style) {
        W3.f_2 text = (scope, c, ch) -> {
            C.k0_2.b(label, null, style, null, 0, false, 0, 0, (O.s_2) c, 0, 1018);
            return H3.n_2.a;
        };
        P.L_2.t(onClick, androidx.compose.foundation.layout.a_2.g(a0.m_2.a, 16, 8), true, null, 1.08F, null, null, null,
                W.k_2.e(-1310587105, text, composer), composer, 0, 0);
    }
}
