/*
 * Shared pieces of the parent centre's panes: small text lines (centred, score, small, caption), an
 * info section, the step card beside the rail, the local rules editor, and the device number,
 * handoff and redeem panes of the remote link. Every control is a focusable, clickable button
 * (ClockPanelKt.labeledButton), so a D-pad select or a click runs the handler the pane was given.
 *
 * The rules editor lists one row per key that MainScreenKt.handleAction understands: the apps and
 * study-apps pickers, the quiz and sources switches, rest and buffer minutes, each allowance window
 * of the weekday and weekend lists (start, end, remove), and ending the current session. Selecting a
 * row runs onSave(key); the minus and plus beside a value run onEntry(key, -step / +step).
 *
 * The quiz pages share a few pieces here too: the read-aloud practice block (ReadAloudPractice),
 * text with pinyin (PinyinText), the digit keypad, and the read-aloud prompt's speech and leaving.
 * The phone set-up card (two numbered steps: the admin's QR code, then the link code and its
 * button) and the dialog buttons of the consent card are here as well.
 */
package app.quiz3;

import app.drag.child.PolicyHelpers;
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
     * Plays a read-aloud question's prompt (togglePromptAudio turning speech on): the recorded clip
     * stops and the speaking flag rises when the settings allow speech; a cloud round speaks the
     * item's stem clip, a local one its prompt text; the flag falls when the speech ends.
     */
    public static final void finishReadAloud(app.quiz2.ClipPlayer player, boolean cloud, android.content.Context context,
            quiz.QuizItem item, O.a0_2 speaking, boolean manual) {
        player.stop();
        // Speech the saved settings do not allow never reports its end, so the flag stays down.
        speaking.setValue(app.quiz2.PlaybackSupport.INSTANCE.canSpeak(manual, cloud));
        kotlin.jvm.functions.Function1<Object, kotlin.Unit> done = ignored -> {
            speaking.setValue(Boolean.FALSE);
            return kotlin.Unit.INSTANCE;
        };
        if (cloud) {
            app.quiz2.PlaybackSupport.INSTANCE.speakStemForPrompt(context, item, manual, done);
        } else {
            app.quiz2.PlaybackSupport.INSTANCE.speakRaPrompt(context, item.prompt, manual, done);
        }
    }

    /**
     * The read-aloud practice block: the prompt over its phonetics, the read-aloud button (a press
     * records one take through ReadAloudPracticeBlock and PermissionCheckJob, which score it when it
     * ends), the take's score once scored or its error, and a retry of a failed score that may be
     * retried (ReadAloudRetryScoreRef). The recorder, clip player, evaluator and the take's states
     * are remembered across passes.
     */
    public static final void ReadAloudPractice(quiz.QuizItem item, quiz.QuizReadAloudSpec spec, a0.p_2 modifier,
            O.s_2 composer, int changed) {
        composer.c0(1954031626);
        android.content.Context context = (android.content.Context) composer.k(
                androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b);
        h4.x_2 scope = (h4.x_2) remember(composer, () -> O.b_2.p(composer));
        app.quiz2.ReadAloudRecorder recorder = (app.quiz2.ReadAloudRecorder) remember(composer,
                () -> new app.quiz2.ReadAloudRecorder(context));
        app.quiz2.ClipPlayer player = (app.quiz2.ClipPlayer) remember(composer, app.quiz2.ClipPlayer::new);
        app.quiz2.SoeEvaluator evaluator = (app.quiz2.SoeEvaluator) remember(composer, app.quiz2.SoeEvaluator::new);
        O.a0_2 phase = state(composer, QuizPhase.READY);
        O.a0_2 held = state(composer, Boolean.FALSE);
        O.a0_2 permissionDenied = state(composer, Boolean.FALSE);
        O.a0_2 started = state(composer, Boolean.FALSE);
        O.a0_2 audio = state(composer, null);
        O.a0_2 result = state(composer, null);
        O.a0_2 retryFlag = state(composer, Boolean.FALSE);
        O.a0_2 takeId = state(composer, null);
        O.a0_2 error = state(composer, null);
        O.a0_2 score = state(composer, null);
        androidx.compose.runtime.MutableLongState startMillis = (androidx.compose.runtime.MutableLongState) remember(composer,
                () -> androidx.compose.runtime.SnapshotLongStateKt.mutableLongStateOf(0L));
        androidx.compose.runtime.MutableLongState elapsedMillis = (androidx.compose.runtime.MutableLongState) remember(composer,
                () -> androidx.compose.runtime.SnapshotLongStateKt.mutableLongStateOf(0L));
        androidx.activity.compose.ManagedActivityResultLauncher launcher = (androidx.activity.compose.ManagedActivityResultLauncher)
                remember(composer, () -> new androidx.activity.compose.ManagedActivityResultLauncher(activityOf(context),
                        (W3.c_2) granted -> {
                            permissionDenied.setValue(!Boolean.TRUE.equals(granted));
                            return H3.n_2.a;
                        }));
        ReadAloudPracticeBlock press = (ReadAloudPracticeBlock) remember(composer, () -> new ReadAloudPracticeBlock(context, held,
                launcher, permissionDenied, phase, scope, started, recorder, player, audio, startMillis, elapsedMillis, result,
                retryFlag, takeId, error, score, item, evaluator, spec));
        W3.a_2 onRead = run(press);
        W3.a_2 onRetry = (W3.a_2) remember(composer, () -> new ReadAloudRetryScoreRef(phase, retryFlag, audio, elapsedMillis,
                player, scope, error, score, takeId, item, evaluator, spec, result, startMillis));
        column(composer, modifier, () -> {
            PromptTextKt.PromptPhonetics(item.prompt, spec.phonetic, spec.wordPhonetics, null, 0L, composer, 0, 0);
            button(PolicyHelpers.stringResource(app.orchard.tv.R.string.label_read_aloud, composer), onRead, null, composer);
            Object current = phase.getValue();
            if (current == QuizPhase.RESULT && score.getValue() != null) {
                line(String.valueOf(score.getValue()), TextStyles.TITLE, composer);
            } else if (error.getValue() instanceof Integer) {
                line(PolicyHelpers.stringResource((Integer) error.getValue(), composer), TextStyles.caption, composer);
            } else if (error.getValue() != null) {
                line(String.valueOf(error.getValue()), TextStyles.caption, composer);
            }
            if (current == QuizPhase.FAILED && Boolean.TRUE.equals(retryFlag.getValue())) {
                button(PolicyHelpers.stringResource(app.orchard.tv.R.string.record_failed, composer), onRetry, null, composer);
            }
        });
        composer.q(false);
    }

    private static Object remember(O.Composer composer, java.util.function.Supplier<Object> init) {
        Object value = composer.Q();
        if (value == O.n_2.a) {
            value = init.get();
            composer.m0(value);
        }
        return value;
    }

    private static O.a0_2 state(O.Composer composer, Object initial) {
        return (O.a0_2) remember(composer, () -> new O.i0_2<Object>(initial));
    }

    /** The activity behind the context's wrappers, or null. */
    private static android.app.Activity activityOf(android.content.Context context) {
        for (android.content.Context c = context; c instanceof android.content.ContextWrapper;
                c = ((android.content.ContextWrapper) c).getBaseContext()) {
            if (c instanceof android.app.Activity) {
                return (android.app.Activity) c;
            }
        }
        return null;
    }

    /**
     * Text with its pinyin: with show set and spans given, each character stands under its syllable
     * (a PinyinSpan's index is the character's UTF-16 offset); otherwise the plain text.
     */
    public static final void PinyinText(String text, List pinyin, K0.P_2 style, a0.p_2 modifier, boolean show,
            O.s_2 composer, int changed, int defaults) {
        String value = text == null ? "" : text;
        if (!show || pinyin == null || pinyin.isEmpty()) {
            C.k0_2.b(value, modifier, style, null, 0, false, 0, 0, composer, 0, 1018);
            return;
        }
        String[] syllables = new String[value.length()];
        for (Object item : pinyin) {
            quiz.PinyinSpan span = (quiz.PinyinSpan) item;
            if (span.index >= 0 && span.index < syllables.length) {
                syllables[span.index] = span.pinyin;
            }
        }
        composer.c0(-1672190337);
        node(composer, layouts.RowKt.rowMeasurePolicy(layouts.Arrangement.spacedBy(2), a0.c_2.t, composer, 0),
                modifier == null ? a0.m_2.a : modifier);
        for (int i = 0; i < value.length(); ) {
            int count = Character.charCount(value.codePointAt(i));
            node(composer, layouts.ColumnKt.columnMeasurePolicy(layouts.Arrangement.spacedBy(0), a0.c_2.v, composer, 0), a0.m_2.a);
            C.k0_2.b(syllables[i] == null ? "" : syllables[i], null, TextStyles.caption, null, 0, false, 1, 0, composer, 0, 1018);
            C.k0_2.b(value.substring(i, i + count), null, style, null, 0, false, 1, 0, composer, 0, 1018);
            composer.s();
            i += count;
        }
        composer.s();
        composer.q(false);
    }

    /** Opens a layout node with the given measure policy and modifier; closed by composer.s(). */
    private static void node(O.Composer composer, x0.K_2 policy, a0.Modifier modifier) {
        composer.f0();
        if (composer.inserting) {
            composer.l(z0.j_2.b);
        } else {
            composer.p0();
        }
        O.b_2.F(composer, z0.j_2.f, policy);
        O.b_2.F(composer, z0.j_2.d, a0.a_2.c(composer, modifier));
    }

    /**
     * Leaves the read-aloud question: the take in progress is dropped, the clip and quiz speech
     * stop, the mic flag is lowered and onLeave runs.
     */
    public static final void leaveReadAloud(quiz.QuizItem item, app.quiz2.ReadAloudRecorder recorder,
            app.quiz2.ClipPlayer player, W3.a_2 onLeave, O.a0_2 micHeld) {
        android.util.Log.i("QuizReadAloud", "leave: qid=" + item.questionId);
        recorder.stop2();
        player.stop();
        app.quiz2.PlaybackSupport.stopSpeaking();
        micHeld.setValue(Boolean.FALSE);
        onLeave.b();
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

    /**
     * The parent web page's state under its QR code: the scan hint while the web admin answers,
     * else why there is no code yet (not started) or none at all (not reachable).
     */
    public static final void renderOrderStatus(remote.ResultInfo status, a0.p_2 modifier, O.s_2 composer, int changed) {
        int text;
        switch (status.getGid()) {
            case OK:
                text = app.orchard.tv.R.string.remote_qr_hint;
                break;
            case NOT_STARTED:
                text = app.orchard.tv.R.string.qr_loading;
                break;
            default:
                text = app.orchard.tv.R.string.qr_failed;
                break;
        }
        showCaption(app.drag.child.PolicyHelpers.stringResource(text, composer), composer, 0);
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

    /**
     * A selectable row for key, with minus and plus when the value can be stepped; its label in the
     * first commit's row label style (MainScreenKt.ShowDetailRow), which fits a window's hours. The
     * row carries its key's BringIntoViewRequester (lookupTags, the first commit's localBringRequester),
     * with which MainScreenKt.navigateTo brings it onto the screen when the remote selects the key.
     * The row the remote has selected (selected, a KeyRequest for key) is marked as the first
     * commit's PIN keypad marks its focused key (PinScreenKt.KeyButton): SelectedKey behind, SelectedKeyText.
     */
    static void editorRow(String label, String key, boolean steps, W3.c_2 onSave, W3.e_2 onEntry, W3.c_2 lookupTags,
            Destination selected, O.s_2 composer) {
        boolean marked = new KeyRequest(key).equals(selected);
        a0.p_2 row = z.b_2.modifier(a0.m_2.a, (z.b_2) lookupTags.a(key));
        u.c_2.box(composer, marked ? androidx.compose.foundation.a_2.b(row, theme.AppColors.SelectedKey, h0.p_2.a) : row, a0.c_2.l, (W3.f_2) (scope, c, flags) -> {
            ClockPanelKt.labeledButton(label, () -> onSave.a(key), 320.0F, null, false, false, false, 0.0F,
                    K0.P_2.a(TextStyles.TITLE, theme.AppColors.SelectedKeyText, O0.s_2.H(21), null, 0L, null, 0, 0L, marked ? 16777212 : 16777213), false, null, null,
                    (O.s_2) c, 0, 0, 0);
            return H3.n_2.a;
        });
        if (steps) {
            // The step of the first commit's key handler (QuizKeyHandler): 5 minutes for rest and buffer, 15 for a window's edge.
            int step = !key.equals("rest") && !key.equals("buffer") ? 15 : 5;
            button("-", () -> onEntry.f(key, -step), null, composer);
            button("+", () -> onEntry.f(key, step), null, composer);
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
    public static final void PolicyEditor(LocalRules rules, boolean onboarding, boolean sourcesOn, boolean presetRequested,
            boolean loading, String editText, String editKey, boolean ending, Destination destination,
            W3.c_2 lookupOptions, W3.c_2 lookupTags, W3.c_2 onTagCheck, W3.a_2 onFocusRail, W3.c_2 onSave,
            W3.e_2 onEntry, W3.a_2 onToggle, W3.a_2 onResetPolicy, W3.e_2 onChange, W3.a_2 onDevicePrimary,
            W3.a_2 onDeviceSecondary, W3.a_2 onCancel, O.s_2 composer, int changed) {
        // The rows scroll (they run below a TV screen), keeping the row the remote is on in view.
        column(composer, j4.v_2.u(a0.m_2.a, j4.v_2.s(composer)), () -> {
            if (rules == null) {
                line(loading ? "…" : "", TextStyles.body, composer);
                return;
            }
            editorRow("Apps: " + (rules.allowsAllApps() ? "all" : rules.allowedPackages.size()), "apps", false, onSave, onEntry, lookupTags, destination, composer);
            editorRow("Study apps: " + rules.studyPackages.size(), "study", false, onSave, onEntry, lookupTags, destination, composer);
            // The row shows the flag its switch toggles (QuizSettings, "quiz.enabled"), not the rules' quiz gate.
            editorRow("Quizzes: " + (app.quiz.QuizSettings.isEnabled() ? "on" : "off"), "quiz", false, onSave, onEntry, lookupTags, destination, composer);
            editorRow("Sources: " + (sourcesOn ? "on" : "off"), "sources", false, onSave, onEntry, lookupTags, destination, composer);
            editorRow("Rest: " + rules.restMinutes + " min", "rest", true, onSave, onEntry, lookupTags, destination, composer);
            editorRow("Buffer: " + rules.sessionScreenOffBufferMinutes + " min", "buffer", true, onSave, onEntry, lookupTags, destination, composer);
            windows("wd", rules.windowsFor(1), editKey, onSave, onEntry, lookupTags, destination, composer);
            windows("we", rules.windowsFor(6), editKey, onSave, onEntry, lookupTags, destination, composer);
            editorRow(ending ? "End session: pending" : "End session", "end-session", false, onSave, onEntry, lookupTags, destination, composer);
            if (editText != null && !editText.isEmpty()) {
                line(editText, TextStyles.label, composer);
            }
        });
    }

    private static void windows(String list, List windows, String armed, W3.c_2 onSave, W3.e_2 onEntry, W3.c_2 lookupTags, Destination destination, O.s_2 composer) {
        if (windows == null) {
            return;
        }
        for (int i = 0; i < windows.size(); i++) {
            String label = (list.equals("wd") ? "Weekdays " : "Weekend ") + new app.quiz.RequestHandler(6).a(windows.get(i));
            editorRow(label + " start", list + "-" + i + "-start", true, onSave, onEntry, lookupTags, destination, composer);
            editorRow(label + " end", list + "-" + i + "-end", true, onSave, onEntry, lookupTags, destination, composer);
            String remove = list + "-" + i + "-remove";
            editorRow(label + (remove.equals(armed) ? " remove: pending" : " remove"), remove, false, onSave, onEntry, lookupTags, destination, composer);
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

    /** Erases the last digit of the recovery screen's PIN (PolicyRecoveryScreen$erase) unless it is being checked or blocked. */
    public static final void trimLeadingCharOnCheck(O.a0_2 verifying, O.a0_2 blocked, O.a0_2 pin, O.a0_2 error) {
        String code = (String) pin.getValue();
        if (!(Boolean) verifying.getValue() && !(Boolean) blocked.getValue() && code.length() > 0) {
            pin.setValue(code.substring(0, code.length() - 1));
            error.setValue(null);
        }
    }

    /** Erases the last digit of the setup screen's PIN (PolicySetupScreen$erase) while a PIN is still being entered. */
    public static final void onBackspace(O.a0_2 finished, O.a0_2 phase, O.a0_2 pin, O.a0_2 message) {
        String code = (String) pin.getValue();
        if (!(Boolean) finished.getValue() && ((Number) phase.getValue()).intValue() < 2 && code.length() > 0) {
            pin.setValue(code.substring(0, code.length() - 1));
            message.setValue(null);
        }
    }

    // ---- small controls replayed by their restart lambdas ----

    private static W3.a_2 run(kotlin.jvm.functions.Function0 action) {
        return () -> {
            if (action != null) {
                action.invoke();
            }
            return H3.n_2.a;
        };
    }

    /** A swatch of the colour. */
    public static final void ColorSwatches(long color, O.s_2 composer, int changed) {
        u.c_2.d(composer, androidx.compose.foundation.BackgroundKt.background(androidx.compose.foundation.layout.d_2.d(
                androidx.compose.foundation.layout.d_2.l(a0.m_2.a, 24.0F), 24.0F), color, null));
    }

    /** A labelled button; selected draws it as the primary one, a disabled one does nothing. */
    public static final void actionButton(String title, W3.a_2 onClick, boolean enabled, boolean selected, f0.s_2 focus,
            W3.c_2 onKey, float weight, K0.P_2 style, O.s_2 composer, int changed, int defaults) {
        ClockPanelKt.labeledButton(title, enabled ? onClick : run(null), 320.0F, focus, selected, false, false, 0.0F, style,
                false, null, null, composer, 0, 0, 0);
    }

    /** The label of a status section as a button that runs onOpen, over the policy's status message. */
    public static final void showStatusSection(RemotePolicy policy, PolicyUiState state, String label, W3.a_2 onOpen,
            O.s_2 composer, int changed) {
        column(composer, null, () -> {
            button(label, onOpen, null, composer);
            if (state != null && state.hostedDeviceControlMessage != null) {
                line(state.hostedDeviceControlMessage, TextStyles.label, composer);
            }
        });
    }

    /** A line of text in the given style. */
    public static final void TextWithStyle(String text, K0.P_2 style, long minSize, long maxSize, a0.p_2 modifier,
            O.s_2 composer, int changed) {
        C.k0_2.b(text == null ? "" : text, modifier, style != null ? style : TextStyles.body, null, 0, false, 3, 0,
                composer, 0, 1018);
    }

    /** A title, two lines and a note, followed by the row's own content. */
    public static final void DetailRow(String title, String first, String second, String note, W3.e_2 content,
            Object modifier, O.s_2 composer, int changed, int defaults) {
        column(composer, null, () -> {
            line(title, TextStyles.subtitle, composer);
            line(first, TextStyles.body, composer);
            line(second, TextStyles.body, composer);
            line(note, TextStyles.label, composer);
            if (content != null) {
                content.f(composer, 0);
            }
        });
    }

    /** Text that runs onClick when selected (nothing while disabled). */
    public static final void ClickableText(String text, kotlin.jvm.functions.Function0 onClick, a0.Modifier modifier,
            boolean enabled, boolean selected, O.Composer composer, int changed, int defaults) {
        button(text, run(enabled ? onClick : null), null, (O.s_2) composer);
    }

    /** A label shown while visible; selecting it runs onClick. */
    public static final void ShowLabelText(String text, boolean enabled, boolean visible, kotlin.jvm.functions.Function0 onClick,
            long timeoutMillis, O.Composer composer, int changed) {
        if (visible) {
            button(text, run(enabled ? onClick : null), null, (O.s_2) composer);
        }
    }

    /** The forward (chevron) button. */
    public static final void iconButton(boolean enabled, kotlin.jvm.functions.Function0 onClick, float weight,
            boolean selected, O.Composer composer, int changed, int defaults) {
        ClockPanelKt.labeledButton("\u203a", run(enabled ? onClick : null), 56.0F, null, selected, false, true, 0.0F, null,
                false, null, null, (O.s_2) composer, 0, 0, 0);
    }

    /** The PIN pad of a lock: its title, the keypad (digit, erase, clear) and a back button. */
    public static final void PinPad(String title, Integer focusedKey, boolean enabled, W3.c_2 onDigit, W3.a_2 onErase,
            W3.a_2 onClear, W3.a_2 onClose, O.s_2 composer, int changed) {
        column(composer, null, () -> {
            line(title, TextStyles.subtitle, composer);
            PinScreenKt.KeypadScreen(focusedKey != null ? focusedKey : 0,
                    enabled ? onDigit : (W3.c_2) digit -> H3.n_2.a, onErase, onClear, composer, 0);
            button(PolicyHelpers.getString(app.orchard.tv.R.string.action_back, composer), onClose, null, composer);
        });
    }

    /** The digit keypad (PinScreenKt.KeypadScreen); digits do nothing while it is disabled. */
    public static final void DigitKeypad(kotlin.jvm.functions.Function1 onDigit, kotlin.jvm.functions.Function0 onBackspace,
            kotlin.jvm.functions.Function0 onClear, boolean enabled, long timeoutMillis, O.s_2 composer, int changed, int defaults) {
        PinScreenKt.KeypadScreen(0, (W3.c_2) digit -> enabled ? onDigit.invoke(digit) : H3.n_2.a, run(onBackspace), run(onClear),
                composer, 0);
    }

    /** The header of the parent centre's search pane: who is signed in on this device. */
    public static final void showSearchForm(PolicyUiState state, O.s_2 composer, int changed) {
        ContentHeader(state, composer, changed);
    }

    /** The user's name over the device number. */
    public static final void ContentHeader(PolicyUiState state, O.s_2 composer, int changed) {
        column(composer, null, () -> {
            line(state.userName, TextStyles.subtitle, composer);
            line(state.deviceNo, TextStyles.label, composer);
        });
    }

    /** List rows: a button with the row's text. */
    public static final void SelectableItem(int changed, O.Composer composer, kotlin.jvm.functions.Function0 onClick, String text,
            boolean enabled) {
        button(text, run(enabled ? onClick : null), null, (O.s_2) composer);
    }

    public static final void labeledToggle(int changed, O.Composer composer, kotlin.jvm.functions.Function0 onClick, String text,
            boolean enabled) {
        button(text, run(enabled ? onClick : null), null, (O.s_2) composer);
    }

    public static final void renderActionButton(int changed, O.Composer composer, kotlin.jvm.functions.Function0 onClick,
            String text, boolean enabled) {
        button(text, run(enabled ? onClick : null), null, (O.s_2) composer);
    }

    /** A status card: the text as a button that runs onOpen, with the hotkey code while it is armed. */
    public static final void showStatusCard(String text, app.bitmap.QuizConfig hotkey, W3.a_2 onOpen, boolean animated,
            O.s_2 composer, int changed) {
        column(composer, null, () -> {
            button(text, onOpen, null, composer);
            if (hotkey != null && hotkey.armed) {
                line(hotkey.code, TextStyles.label, composer);
            }
        });
    }

    public static final void SectionTitle(String text, app.bitmap.QuizConfig hotkey, W3.a_2 onOpen, boolean animated,
            O.s_2 composer, int changed) {
        showStatusCard(text, hotkey, onOpen, animated, composer, changed);
    }

    /** A confirm step: confirm runs onConfirm, cancel runs onCancel; onDismiss is the step's Back. */
    public static final void ConfirmDialog(W3.a_2 onConfirm, W3.a_2 onCancel, W3.a_2 onDismiss, O.s_2 composer, int changed) {
        column(composer, null, () -> {
            button(PolicyHelpers.getString(app.orchard.tv.R.string.action_confirm, composer), onConfirm, null, composer);
            button(PolicyHelpers.getString(app.orchard.tv.R.string.action_cancel, composer), onCancel, null, composer);
        });
    }

    /** A labelled button drawn as the primary one when primary is set; a disabled one does nothing. */
    public static final void LabelButton(String label, W3.a_2 onClick, boolean primary, boolean enabled, f0.s_2 focus,
            W3.c_2 onKey, float width, K0.P_2 style, O.s_2 composer, int changed, int defaults) {
        ClockPanelKt.labeledButton(label, enabled ? onClick : run(null), width > 0.0F ? width : 320.0F, focus, primary, false,
                false, 0.0F, style, false, null, null, composer, 0, 0, 0);
    }

    /** The media subject of the home intro (a member id, a session key, or null for the shared one). */
    public static final String rememberProfileKey(O.s_2 composer) {
        android.content.Context context = (android.content.Context) composer.k(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b);
        Object subject = app.policy5.PolicyMediaStore.INSTANCE.subjectState(context.getApplicationContext());
        return subject instanceof app.policy5.ReadyResult ? ((app.policy5.ReadyResult) subject).id : null;
    }

    /** The home intro's ambient track: loops entry's file while play holds; stops when left. */
    public static final void AmbientAudio(app.policy5.PolicyAudioEntry entry, boolean play, O.s_2 composer, int changed) {
        O.b_2.d(entry, Boolean.valueOf(play), (W3.c_2) scope -> {
            if (!play || entry == null || entry.file == null) {
                return (O.G_2) () -> { };
            }
            android.media.MediaPlayer player = new android.media.MediaPlayer();
            try {
                player.setDataSource(entry.file.getPath());
                player.setLooping(true);
                player.prepare();
                player.start();
            } catch (java.io.IOException | RuntimeException e) {
                android.util.Log.w("AmbientAudio", "cannot play " + entry.id, e);
            }
            return (O.G_2) player::release;
        }, composer);
    }

    /** A dialog's button, height dp tall; primary draws it as the main action. */
    public static final void DialogButton(int height, O.s_2 composer, W3.a_2 onClick, String label, boolean primary) {
        ClockPanelKt.labeledButton(label, onClick, 320.0F, null, primary, !primary, false, height, null, false, null, null,
                composer, 0, 0, 0);
    }

    /** A numbered step's heading: number and title, the subtitle and, when given, a hint. */
    public static final void StepHeader(String number, String title, String subtitle, String hint, Object icon,
            O.s_2 composer, int changed, int defaults) {
        column(composer, null, () -> {
            line(number + ". " + title, TextStyles.subtitle, composer);
            line(subtitle, TextStyles.body, composer);
            if (hint != null) {
                line(hint, TextStyles.label, composer);
            }
        });
    }

    /**
     * The QR code of the web admin's address, size dp square, with label under it; only the label
     * while the admin is not running.
     */
    public static final void SizedPreview(float size, String label, O.s_2 composer, int changed) {
        android.content.Context context = (android.content.Context) composer.k(
                androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b);
        String address = remote.WebEmbedFactory.INSTANCE.q(context);
        column(composer, null, () -> {
            if (address != null) {
                try {
                    h0.g_2 code = new h0.g_2(remote.WebEmbedFactory.INSTANCE.createBitmap(4, address));
                    j4.j_2.c(code, label, androidx.compose.foundation.layout.d_2.d(
                            androidx.compose.foundation.layout.d_2.l(a0.m_2.a, size), size), null, 0, composer, 0, 0);
                } catch (com.google.zxing.WriterException e) {
                    line(address, TextStyles.label, composer);
                }
            }
            line(label, TextStyles.label, composer);
        });
    }

    /** The link code the phone asks for, size dp wide. */
    public static final void ConfigPanel(app.bitmap.QuizConfig config, float size, O.s_2 composer, int changed) {
        line(config == null ? "" : config.code, TextStyles.TITLE, composer);
    }

    /** The code under the panel and the button that runs onAction (nothing while disabled). */
    public static final void ActionSection(String code, app.bitmap.QuizConfig config, W3.a_2 onAction, boolean enabled,
            O.s_2 composer, int changed) {
        column(composer, null, () -> {
            if (code != null && (config == null || !code.equals(config.code))) {
                line(code, TextStyles.body, composer);
            }
            button(PolicyHelpersText.change(composer), enabled ? onAction : run(null), null, composer);
        });
    }

    /** Both steps of the phone set-up one under the other, for a narrow screen. */
    public static final void CompactContent(String code, app.bitmap.QuizConfig config, W3.a_2 onAction, float previewSize,
            float panelSize, int gap, O.s_2 composer, int changed) {
        column(composer, null, () -> {
            StepHeader("1", i3.r.m0(2131493354, composer), i3.r.m0(2131493355, composer), i3.r.m0(2131493362, composer),
                    null, composer, 6, 16);
            SizedPreview(previewSize, i3.r.m0(2131493549, composer), composer, 0);
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(a0.m_2.a, gap));
            StepHeader("2", i3.r.m0(2131493520, composer), i3.r.m0(2131493358, composer), null, null, composer, 6, 24);
            ConfigPanel(config, panelSize, composer, 0);
            ActionSection(code, config, onAction, true, composer, 3072);
        });
    }
}
