/*
 * Shared pieces of the parent centre's panes: small text lines (centred, score, small, caption), an
 * info section, the step card beside the rail, the local rules editor, and the device number,
 * handoff and redeem panes of the remote link. Every control is a focusable, clickable button
 * (ClockPanelKt.labeledButton), so a D-pad select or a click runs the handler the pane was given.
 *
 * The rules editor lists one row per key that MainScreenKt.handleAction understands: the apps and
 * study-apps pickers, the quiz and sources switches, rest and buffer minutes, each allowance window
 * of the weekday and weekend lists (start, end, remove), and ending the current session. Selecting a
 * row runs onSave(key); the minus and plus beside a value run onEntry(key, -1 / +1).
 */
package app.quiz3;

import app.policy.LocalRules;
import app.policy.PolicyUiState;
import app.policy.RemotePolicy;
import java.util.List;
import theme.ColorTokens;
import app.theme.TextStyles;

public final class ComponentsKt {
    /** Fallback content of a policy card whose image is missing: nothing. */
    public static final W.e_2 SecondaryLambda = W.k_2.d(-1051736102, (W3.e_2) (c, changed) -> H3.n_2.a, false);

    private ComponentsKt() {
    }

    public static final boolean isOn(O.a0_2 state) {
        return (Boolean) state.getValue();
    }

    /** Whether the app may record from the microphone. */
    public static final boolean hasRecordAudioPermission(android.content.Context context) {
        return context.checkSelfPermission(android.Manifest.permission.RECORD_AUDIO)
                == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /** Opens this app's page of the system settings, where a refused permission can be granted. */
    public static final void openAppSettings(android.content.Context context) {
        android.content.Intent intent = new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** A take can be retried once one was recorded and the retry flag is raised. */
    public static final boolean canRetry(O.a0_2 recording, O.a0_2 retryFlag, O.a0_2 audio) {
        return Boolean.TRUE.equals(retryFlag.getValue()) && audio.getValue() != null;
    }

    public static final void setStateFlag(O.a0_2 state, boolean value) {
        state.setValue(value);
    }

    /**
     * The focus neighbours of a modal's button (the requesters above and below it), handed to
     * labeledButton with the button.
     */
    public static final Object ButtonDefaults(f0.s_2 up, f0.s_2 down, Object colors, int defaults) {
        return java.util.Arrays.asList(up, down);
    }

    // ---- text lines ----

    private static void line(String text, K0.P_2 style, O.s_2 composer) {
        C.k0_2.b(text == null ? "" : text, null, style, null, 0, false, 3, 0, composer, 0, 1018);
    }

    public static final void CenteredText(String text, O.s_2 composer, int changed) {
        u.c_2.box(composer, androidx.compose.foundation.layout.d_2.c, a0.c_2.i,
                W.k_2.e(-1437611393, (W3.f_2) (scope, c, ch) -> { line(text, TextStyles.body, (O.s_2) c); return H3.n_2.a; }, composer));
    }

    public static final void ScoreLine(String text, O.s_2 composer, int changed) {
        line(text, TextStyles.subtitle, composer);
    }

    public static final void SmallText(String text, O.s_2 composer, int changed) {
        line(text, TextStyles.label, composer);
    }

    public static final void showCaption(String text, O.s_2 composer, int changed) {
        line(text, K0.P_2.a(TextStyles.label, ColorTokens.textSecondary, 0L, null, 0L, null, 0, 0L, 16777214), composer);
    }

    /** A title over three lines of text. */
    public static final void showInfoSection(String title, String first, String second, String third, a0.p_2 modifier,
            O.s_2 composer, int changed, int defaults) {
        column(composer, modifier, () -> {
            line(title, TextStyles.subtitle, composer);
            line(first, TextStyles.body, composer);
            line(second, TextStyles.body, composer);
            line(third, TextStyles.label, composer);
        });
    }

    // ---- layout and buttons ----

    /** A column node holding what content emits. */
    static void column(O.s_2 composer, a0.p_2 modifier, Runnable content) {
        u.r policy = u.p_2.a(u.h_2.c, a0.c_2.u, composer, 0);
        composer.f0();
        if (composer.S) {
            composer.l(z0.j_2.b);
        } else {
            composer.p0();
        }
        O.b_2.F(composer, z0.j_2.f, policy);
        O.b_2.F(composer, z0.j_2.d, a0.a_2.c(composer, modifier == null ? a0.m_2.a : modifier));
        content.run();
        composer.q(true);
    }

    static void button(String label, W3.a_2 onClick, f0.s_2 focus, O.s_2 composer) {
        ClockPanelKt.labeledButton(label, onClick, 320.0F, focus, false, false, false, 0.0F, null, false, null, null,
                composer, 0, 0, 0);
    }

    /** A selectable row for key, with minus and plus when the value can be stepped. */
    static void editorRow(String label, String key, boolean steps, W3.c_2 onSave, W3.e_2 onEntry, O.s_2 composer) {
        button(label, () -> onSave.a(key), null, composer);
        if (steps) {
            button("-", () -> onEntry.f(key, -1), null, composer);
            button("+", () -> onEntry.f(key, 1), null, composer);
        }
    }

    // ---- parent centre panes ----

    /** The card above the rail: heading, title and the step's actions. */
    public static final void StepCard(String heading, boolean showPanel, f0.s_2 focus, W3.a_2 onBack, String title,
            W3.a_2 firstReset, W3.a_2 secondReset, Object extra, W3.a_2 onSwitch, boolean defaultStatus,
            boolean primaryStep, O.s_2 composer, int changed, int defaults) {
        column(composer, null, () -> {
            line(heading, TextStyles.subtitle, composer);
            line(title, TextStyles.body, composer);
            button(PolicyHelpersText.back(composer), onBack, focus, composer);
            if (firstReset != null) {
                button(PolicyHelpersText.reset(composer), firstReset, null, composer);
            }
            if (secondReset != null) {
                button(PolicyHelpersText.reset(composer), secondReset, null, composer);
            }
            if (showPanel) {
                button(PolicyHelpersText.change(composer), onSwitch, null, composer);
            }
        });
    }

    /** The local rules editor. */
    public static final void PolicyEditor(LocalRules rules, boolean onboarding, boolean editBlocked, boolean presetRequested,
            boolean loading, String editText, String editKey, boolean ending, Destination destination,
            W3.c_2 lookupOptions, W3.c_2 lookupTags, W3.c_2 onTagCheck, W3.a_2 onFocusRail, W3.c_2 onSave,
            W3.e_2 onEntry, W3.a_2 onToggle, W3.a_2 onResetPolicy, W3.e_2 onChange, W3.a_2 onDevicePrimary,
            W3.a_2 onDeviceSecondary, W3.a_2 onCancel, O.s_2 composer, int changed) {
        column(composer, null, () -> {
            if (rules == null) {
                line(loading ? "…" : "", TextStyles.body, composer);
                return;
            }
            editorRow("Apps: " + (rules.allowsAllApps() ? "all" : rules.allowedPackages.size()), "apps", false, onSave, onEntry, composer);
            editorRow("Study apps: " + rules.studyPackages.size(), "study", false, onSave, onEntry, composer);
            editorRow("Quizzes: " + (rules.quizGateEnabled ? "on" : "off"), "quiz", false, onSave, onEntry, composer);
            editorRow("Sources", "sources", false, onSave, onEntry, composer);
            editorRow("Rest: " + rules.restMinutes + " min", "rest", true, onSave, onEntry, composer);
            editorRow("Buffer: " + rules.sessionScreenOffBufferMinutes + " min", "buffer", true, onSave, onEntry, composer);
            windows("wd", rules.windowsFor(1), onSave, onEntry, composer);
            windows("we", rules.windowsFor(6), onSave, onEntry, composer);
            editorRow(ending ? "End session: pending" : "End session", "end-session", false, onSave, onEntry, composer);
            if (editText != null && !editText.isEmpty()) {
                line(editText, TextStyles.label, composer);
            }
        });
    }

    private static void windows(String list, List windows, W3.c_2 onSave, W3.e_2 onEntry, O.s_2 composer) {
        if (windows == null) {
            return;
        }
        for (int i = 0; i < windows.size(); i++) {
            String label = (list.equals("wd") ? "Weekdays " : "Weekend ") + windows.get(i);
            editorRow(label + " start", list + "-" + i + "-start", true, onSave, onEntry, composer);
            editorRow(label + " end", list + "-" + i + "-end", true, onSave, onEntry, composer);
            editorRow(label + " remove", list + "-" + i + "-remove", false, onSave, onEntry, composer);
        }
    }

    /** The device number a parent types into the phone app to link this TV. */
    public static final void DeviceNumberHeader(String deviceNo, app.bitmap.QuizConfig hotkey, O.s_2 composer, int changed) {
        line(deviceNo == null ? "" : deviceNo, TextStyles.title, composer);
    }

    /** The handoff pane: where the link stands, and the button that hands control to the cloud. */
    public static final void RetryProgressSteps(boolean retrying, Integer step, Destination destination, f0.s_2 focus,
            W3.a_2 onHandoff, W3.a_2 onFocusRail, O.s_2 composer, int changed) {
        column(composer, null, () -> {
            line(retrying ? "Retrying (" + (step == null ? 0 : step) + ")" : "", TextStyles.body, composer);
            button(PolicyHelpersText.change(composer), onHandoff, focus, composer);
        });
    }

    /** A pane with one retry button. */
    public static final void RetryFocusRow(Destination destination, f0.s_2 focus, W3.a_2 onRetry, W3.a_2 onFocusRail,
            O.s_2 composer, int changed) {
        button(PolicyHelpersText.retry(composer), onRetry, focus, composer);
    }

    /** The linked policy's details: the member it follows and its version. */
    public static final void renderRedeemDetails(PolicyUiState state, RemotePolicy policy, Destination destination,
            f0.s_2 focus, W3.a_2 onFocusRail, O.s_2 composer, int changed) {
        column(composer, null, () -> {
            line(state == null ? "" : state.cloudActiveMemberName, TextStyles.subtitle, composer);
            line(policy == null ? "" : String.valueOf(policy), TextStyles.label, composer);
        });
    }

    /** The small fixed strings of these panes. */
    static final class PolicyHelpersText {
        static String back(O.s_2 composer) {
            return app.drag.child.PolicyHelpers.stringResource(app.orchard.tv.R.string.action_back, composer);
        }

        static String reset(O.s_2 composer) {
            return "Reset";
        }

        static String change(O.s_2 composer) {
            return app.drag.child.PolicyHelpers.stringResource(app.orchard.tv.R.string.remote_link, composer);
        }

        static String retry(O.s_2 composer) {
            return "Retry";
        }
    }
}
