/*
 * Runs a settings screen built with Jetpack Compose that edits local rules (weekday and weekend
 * allowance windows, rest and buffer minutes, allowed and study app sets), toggles quiz and source
 * settings, and drives linking to a remote policy. ShowSettingsScreen creates every O.a0_2 state
 * holder once and passes them, with a shared scope and focus map, to the static helpers, which
 * change the holders so that the next pass draws the new values. Every rule change goes through
 * applyRules, which validates, saves through RulesStore and only then publishes the rules and a
 * message. Every move between destinations goes through navigateTo, which first drops any armed
 * end-session prompt or pending remove confirmation. Two-tap confirmations keep their pending key
 * or prompt in one holder and its job in another, and clearPending or clearPendingAction must run
 * before a new one is armed.
 */
package app.quiz3;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.dialogs.ConsentAcceptAction;
import app.dialogs.FocusRequestTask;
import app.lock.CloudFeatures;
import app.lock.LockManager;
import app.lock.SourcePrefs;
import app.policy.ActiveState;
import app.policy.Allowance;
import app.policy.DataSource;
import app.policy.DeviceState;
import app.policy.HandoffState;
import app.policy.LinkRepository;
import app.policy.LocalRules;
import app.policy.OverrideSource;
import app.policy.KeyValueStore;
import app.policy.RemotePolicy;
import app.policy.GrantSource;
import app.policy.ValidationError;
import app.quiz.QuizSettings;
import app.settings.ClearLaterTask;
import app.settings.RefreshTask;
import app.store.RulesStore;
import app.tasks.QuizToggleTask;
import app.theme.Palette;
import app.theme.TextStyles;
import app.ui.RestartCallback;

import com.tencent.mmkv.MMKV;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static helpers. The screen's mutable state lives in holders that callers pass in, so
 * helpers share state only through those arguments and never through fields.
 */
public abstract class MainScreenKt {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Each reader casts a holder's value to the type the screen stores in it. A holder with some
     * other type throws ClassCastException, and the Boolean and Number readers also unbox, so a
     * null in those holders throws NullPointerException.
     */
    public static final LocalRules readRules(O.a0_2 state) {
        return (LocalRules) state.getValue();
    }

    /**
     * The holder must never hold null, because the value is unboxed.
     */
    public static final boolean isUnlocked(O.a0_2 state) {
        return (Boolean) state.getValue();
    }

    /**
     * Null means no confirm dialog. ShowSettingsScreen draws a MessageDialog only for a non-null
     * request, and isDialogOpen counts a non-null request as an open dialog.
     */
    public static final LabeledEntry readConfirmRequest(O.a0_2 state) {
        return (LabeledEntry) state.getValue();
    }

    /**
     * The value is compared with SessionEnded for the headline and with EndSessionPending in
     * handleAction. Null means no prompt is armed.
     */
    public static final SessionPrompt readSessionPrompt(O.a0_2 state) {
        return (SessionPrompt) state.getValue();
    }

    /**
     * Holds the link code as typed. handleLaunch skips the confirm step only when this is verified
     * and exactly six characters long.
     */
    public static final String readCode(O.a0_2 state) {
        return (String) state.getValue();
    }

    /**
     * Shared guard for connection work: handleLaunch, connect and handleSwitch all return at once
     * while it reads true.
     */
    public static final boolean isBusy(O.a0_2 state) {
        return (Boolean) state.getValue();
    }

    /**
     * Opens the app picker for either the allow list (study false) or the study set (study true).
     * It resets the pending prompts, selection and messages, places the highlight on the first
     * entry already chosen for that list, and starts loading installed apps unless a load is
     * already running.
     */
    public static final void openAppPicker(O.a0_2 sessionJob, O.a0_2 sessionPrompt, O.a0_2 editJob, O.a0_2 editKey,
            O.a0_2 selectedSlot, O.a0_2 error, O.a0_2 message, O.a0_2 pickerMessage, O.a0_2 studyPicking,
            O.a0_2 pickerOpen, O.a0_2 installedApps, O.a0_2 rules, O.a0_2 selectedIndex, h4.x_2 scope,
            O.a0_2 appsLoading, O.a0_2 appsLoadFailed, Context context, boolean study) {
        // Both pending two-tap states are dropped first, so a tap made while the picker is open
        // cannot confirm an earlier remove or end-session prompt.
        clearPending(sessionJob, sessionPrompt);
        clearPendingAction(editJob, editKey);
        selectedSlot.setValue(null);
        error.setValue(null);
        message.setValue(null);
        pickerMessage.setValue(null);
        // studyPicking decides which set later taps edit in selectItem, and which section
        // handleToggle returns to when the picker closes.
        studyPicking.setValue(study);
        pickerOpen.setValue(Boolean.TRUE);
        List apps = (List) installedApps.getValue();
        // Uses the same builder and the same inputs as the entries list kept by
        // ShowSettingsScreen, so startIndex refers to the list the picker shows.
        J3.c_2 entries = SettingsComponents.buildAppEntries(apps == null ? I3.w_2.i : apps,
                (LocalRules) rules.getValue(), study);
        LocalRules current = (LocalRules) rules.getValue();
        // Start on the first entry that is already chosen for this list.
        int startIndex = 0;
        Set chosen = null;
        // In study mode the study set is searched. Otherwise the allow list is searched only when
        // one exists; with no allow list, chosen stays null and the picker opens on index 0.
        if (study) {
            chosen = current.studyPackages;
        } else if (current.restrictsPackages()) {
            chosen = current.allowedPackages;
        }
        if (chosen != null) {
            // Linear scan in which found counts the entries passed. It ends at the first AppItem
            // whose package is in chosen, or is set to -1 when none matches, which leaves
            // startIndex at 0. Example: entries [AllAppsEntry, appA, appB] with only appB chosen
            // give 2.
            ListIterator iterator = entries.listIterator(0);
            int found = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    found = -1;
                    break;
                }
                AppEntry entry = (AppEntry) iterator.next();
                if (entry instanceof AppItem && chosen.contains(((AppItem) entry).packageName)) {
                    break;
                }
                found++;
            }
            if (found >= 0) {
                startIndex = found;
            }
        }
        selectedIndex.setValue(startIndex);
        // A running load is never started twice. When no load is running, the apps are fetched
        // again on every open, even if installedApps already holds a list.
        if ((Boolean) appsLoading.getValue()) {
            return;
        }
        // The loading flag is raised and the failure flag reset before the C.N_2 task is handed to
        // scope, and that task receives both flags and installedApps.
        appsLoading.setValue(Boolean.TRUE);
        appsLoadFailed.setValue(Boolean.FALSE);
        h4.z_2.t(scope, null, new C.N_2(context, appsLoading, appsLoadFailed, installedApps, null, 10), 3);
    }

    /**
     * Maps a ProvisioningState to the destinations setMode navigates through, by ordinal. Ordinals 0, 2
     * and 6 give the same list openAppPicker uses when no apps are loaded. Ordinal 1 gives one
     * KeyRequest per pairing-step key, in the order of the steps. Ordinals 3, 4 and 5 give
     * a single pending, wait-config or summary destination. Any other ordinal throws F0.e_2.
     */
    public static final List entriesForMode(LocalRules rules, boolean localActive, boolean remote, ProvisioningState mode) {
        switch (mode.ordinal()) {
            case 0:
            case 2:
            case 6:
                return I3.w_2.i;
            case 1:
                {
                    // The pairing steps depend on the rules, on whether local rules are active and
                    // on the remote link, so the listed sections change with them.
                    J3.c_2 steps = SettingsComponents.buildPairingSteps(rules, localActive, remote);
                    ArrayList destinations = new ArrayList<>(I3.q_2.t0(steps, 10));
                    ListIterator iterator = steps.listIterator(0);
                    while (true) {
                        if (!iterator.hasNext()) {
                            return destinations;
                        }
                        String key = (String) iterator.next();
                        destinations.add(new KeyRequest(key));
                    }
                }
            case 3:
                return i3.r.M(PendingDestination.INSTANCE);
            case 4:
                return i3.r.M(WaitConfigDestination.INSTANCE);
            case 5:
                return i3.r.M(SummaryDestination.INSTANCE);
            default:
                throw new F0.e_2(0);
        }
    }

    /**
     * Builds the rail entries. HomeDestination always comes first, and RemoteDestination is added
     * only when configured and remoteAllowed are both true. selectDefault relies on this when it
     * falls back to Home.
     */
    public static final J3.c_2 defaultEntries(boolean configured, boolean remoteAllowed) {
        J3.c_2 entries = i3.r.r();
        entries.add(HomeDestination.INSTANCE);
        if (configured && remoteAllowed) {
            entries.add(RemoteDestination.INSTANCE);
        }
        return i3.r.k(entries);
    }

    /**
     * Picks the remote mode from link state. Unlinked gives BIND, linked without a policy gives
     * WAIT_CONFIG, and a linked policy gives SUMMARY whatever its handoff state is.
     */
    public static final ProvisioningState modeFor(boolean linked, RemotePolicy remotePolicy) {
        if (!linked) {
            return ProvisioningState.BIND;
        }
        if (remotePolicy == null) {
            return ProvisioningState.WAIT_CONFIG;
        }
        HandoffState handoff = remotePolicy.handoffState;
        return ProvisioningState.SUMMARY;
    }

    /**
     * Deletes one allowance window from the weekday list (day code 1) or the weekend list (day
     * code 6). It does nothing when the list holds one window or fewer, or when index is outside
     * the list, so each list always keeps at least one window. Example: windows [a, b, c] with
     * index 1 leave [a, c].
     */
    public static final void removeInterval(O.a0_2 rules, O.a0_2 selectedSlot, boolean locked, O.a0_2 error,
            O.a0_2 deviceState, h4.x_2 scope, O.a0_2 messageJob, O.a0_2 message, O.a0_2 sessionJob,
            O.a0_2 sessionPrompt, O.a0_2 editJob, O.a0_2 editKey, O.a0_2 destination, O.a0_2 layout, Map focusMap,
            f0.s_2 focusRequester, boolean weekday, int index) {
        int weekendDay = 6;
        List windows;
        if (weekday) {
            windows = ((LocalRules) rules.getValue()).windowsFor(1);
        } else {
            windows = ((LocalRules) rules.getValue()).windowsFor(6);
        }
        // The size check must pass before the copy, so the last remaining window can never be
        // removed.
        if (windows.size() > 1 && index >= 0 && index < windows.size()) {
            ArrayList remaining = new ArrayList<>();
            Iterator iterator = windows.iterator();
            int position = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int next = position + 1;
                if (position < 0) {
                    i3.r.q0();
                    throw null;
                }
                Allowance allowance = (Allowance) item;
                // Copies every window except the one at index and keeps their order.
                if (position != index) {
                    remaining.add(item);
                }
                position = next;
            }
            // The selection is cleared before saving, because the selected key may name the window
            // being removed or a window whose index shifts down.
            selectedSlot.setValue(null);
            // Mask 262144 is 0x40000. Bit 0x20000 is clear, so on success applyRules moves to the
            // first window's start key of the edited list (wd-0-start or we-0-start). Bit 0x40000
            // is set, so the message depends on the device state. When validation or the save
            // fails, the rules and the list stay unchanged.
            applyRules(locked, error, rules, deviceState, scope, messageJob, message, sessionJob, sessionPrompt,
                    editJob, editKey, destination, selectedSlot, layout, focusMap, focusRequester,
                    ((LocalRules) rules.getValue()).withDayWindows(weekday ? 1 : weekendDay, remaining),
                    (weekday ? "wd" : "we").concat("-0-start"), 262144);
        }
    }

    /**
     * Starts linking with the typed code and returns while a connection is busy. A verified
     * six-character code goes straight to connect with DataSource.NONE. Any other code stores a
     * LabeledEntry holding the prompt text and a PinEntryHandler, and ShowSettingsScreen shows
     * it as a MessageDialog until it is confirmed or dismissed.
     */
    public static final void handleLaunch(Context context, O.a0_2 busy, O.a0_2 codeVerified, O.a0_2 codeText,
            h4.x_2 scope, O.a0_2 errorMessage, O.a0_2 infoMessage, O.a0_2 pendingLink, boolean remote,
            RemotePolicy remotePolicy, O.a0_2 mode, O.a0_2 sessionJob, O.a0_2 sessionPrompt, O.a0_2 editJob,
            O.a0_2 editKey, O.a0_2 destination, O.a0_2 selectedSlot, O.a0_2 layout, Map focusMap,
            f0.s_2 focusRequester, O.a0_2 confirmRequest) {
        if (isBusy(busy)) {
            return;
        }
        // Both conditions are needed: a verified code of any other length still goes through the
        // confirm prompt.
        if ((Boolean) codeVerified.getValue() && ((String) codeText.getValue()).length() == 6) {
            String code = (String) codeText.getValue();
            connect(scope, busy, errorMessage, infoMessage, pendingLink, remote, remotePolicy, mode, sessionJob,
                    sessionPrompt, editJob, editKey, destination, selectedSlot, layout, focusMap, focusRequester,
                    codeVerified, codeText, DataSource.NONE, code);
            return;
        }
        String prompt = context.getString(2131493419);
        PinEntryHandler confirmAction = new PinEntryHandler(codeText, codeVerified, scope, busy, errorMessage,
                infoMessage, pendingLink, remote, remotePolicy, mode, sessionJob, sessionPrompt, editJob, editKey,
                destination, selectedSlot, layout, focusMap, focusRequester);
        confirmRequest.setValue(new LabeledEntry(prompt, confirmAction));
    }

    /**
     * refreshing is set before the RefreshTask is handed to scope, so later calls return at the
     * guard while it stays true. Both message holders are cleared first, so old text is not shown
     * during the refresh.
     */
    public static final void refreshStatus(h4.x_2 scope, O.a0_2 refreshing, O.a0_2 errorMessage,
            O.a0_2 infoMessage) {
        if ((Boolean) refreshing.getValue()) {
            return;
        }
        refreshing.setValue(Boolean.TRUE);
        errorMessage.setValue(null);
        infoMessage.setValue(null);
        h4.z_2.t(scope, null, new RefreshTask(refreshing, errorMessage, null, 1), 3);
    }

    /**
     * Shows one message id at a time. A job already held in messageJob gets a(null) before the new
     * id is stored, and the new ClearLaterTask replaces it in messageJob, so only the latest task
     * is kept.
     */
    public static final void showMessage(h4.x_2 scope, O.a0_2 messageJob, O.a0_2 message, int messageId) {
        h4.a0_2 job = (h4.a0_2) messageJob.getValue();
        if (job != null) {
            job.a(null);
        }
        message.setValue(messageId);
        messageJob.setValue(h4.z_2.t(scope, null, new ClearLaterTask(message, null, 6), 3));
    }

    /**
     * Single path for connect attempts with a source and a code. busy is raised before the
     * ConnectTask is handed to scope, so any call made meanwhile returns at the guard. Both
     * message holders are cleared so earlier text is gone when the task starts. The task receives
     * every holder it may need to change, including mode, navigation and code state.
     */
    public static final void connect(h4.x_2 scope, O.a0_2 busy, O.a0_2 errorMessage, O.a0_2 infoMessage,
            O.a0_2 pendingLink, boolean remote, RemotePolicy remotePolicy, O.a0_2 mode, O.a0_2 sessionJob,
            O.a0_2 sessionPrompt, O.a0_2 editJob, O.a0_2 editKey, O.a0_2 destination, O.a0_2 selectedSlot,
            O.a0_2 layout, Map focusMap, f0.s_2 focusRequester, O.a0_2 codeVerified, O.a0_2 codeText,
            DataSource source, String code) {
        if (isBusy(busy)) {
            return;
        }
        busy.setValue(Boolean.TRUE);
        errorMessage.setValue(null);
        infoMessage.setValue(null);
        h4.z_2.t(scope, null,
                new ConnectTask(source, code, busy, pendingLink, remote, remotePolicy, mode, scope, sessionJob,
                sessionPrompt, editJob, editKey, destination, selectedSlot, layout, focusMap, focusRequester,
                codeVerified, codeText, errorMessage, null), 3);
    }

    /**
     * Handles a picker tap at index. An index with no entry does nothing. In study mode only
     * AppItem taps change the rules. Otherwise AllAppsEntry replaces the allow list, and an
     * AppItem is toggled in it. Every change goes through applyRules with mask 131072 (0x20000),
     * which stays on the current destination and posts the plain saved message. A rejected change
     * puts an id into pickerMessage instead.
     */
    public static final void selectItem(List entries, O.a0_2 selectedIndex, O.a0_2 pickerMessage,
            O.a0_2 studyPicking, O.a0_2 rules, boolean locked, O.a0_2 error, O.a0_2 deviceState, h4.x_2 scope,
            O.a0_2 messageJob, O.a0_2 message, O.a0_2 sessionJob, O.a0_2 sessionPrompt, O.a0_2 editJob,
            O.a0_2 editKey, O.a0_2 destination, O.a0_2 selectedSlot, O.a0_2 layout, Map focusMap,
            f0.s_2 focusRequester, int index) {
        // Error id shown in the picker whenever applyRules returns false, whether validation or
        // the save failed.
        Integer saveFailed = 2131493441;
        AppEntry entry = (AppEntry) I3.p_2.I0(index, entries);
        if (entry != null) {
            // The highlight moves to the tapped entry, and the old picker note is cleared before
            // the change is tried, so a failure note always belongs to this tap.
            selectedIndex.setValue(index);
            pickerMessage.setValue(null);
            if ((Boolean) studyPicking.getValue()) {
                if (entry instanceof AppItem) {
                    Set studyApps = ((LocalRules) rules.getValue()).studyPackages;
                    String packageName = ((AppItem) entry).packageName;
                    // The study set is rebuilt with U when the package is absent and with R when
                    // it is present, so one tap toggles membership.
                    boolean contains = studyApps.contains(packageName);
                    LinkedHashSet newStudyApps = !contains ? I3.G_2.U(studyApps, packageName)
                            : I3.G_2.R(studyApps, packageName);
                    // When a package joins the study set it is also taken out of the allowed set,
                    // which keeps the two sets apart. When it leaves the study set, allowed stays
                    // as it is.
                    Set allowed = !contains && ((LocalRules) rules.getValue()).allowedPackages.contains(packageName)
                            ? I3.G_2.R(((LocalRules) rules.getValue()).allowedPackages, packageName)
                            : ((LocalRules) rules.getValue()).allowedPackages;
                    // Compared with the mask 1032191 used when only allowed changes, 999423 has
                    // one more bit cleared (32768), which matches the extra study set passed to
                    // copy$default.
                    if (!applyRules(locked, error, rules, deviceState, scope, messageJob, message, sessionJob,
                            sessionPrompt, editJob, editKey, destination, selectedSlot, layout, focusMap,
                            focusRequester,
                            LocalRules.copy((LocalRules) rules.getValue(), null, 0, 0, 0, 0, false, false,
                            false, 0, 0, 0, false, 0, allowed, newStudyApps, null, null, 999423), null, 131072)) {
                        pickerMessage.setValue(saveFailed);
                        return;
                    }
                    // On success in study mode, a study-specific id replaces the saved message
                    // that applyRules just posted, through the same messageJob.
                    showMessage(scope, messageJob, message, 2131494054);
                    return;
                }
            } else {
                // AllAppsEntry is matched with equals against its single instance.
                boolean isAllApps = entry.equals(AllAppsEntry.INSTANCE);
                Set apps = I3.y_2.i;
                if (isAllApps) {
                    // With an allow list in place, the allowed set becomes the one-element set
                    // from Z3.a_2.I; without one it becomes the set apps starts as. The study set
                    // is not touched on this path.
                    Set allowed = ((LocalRules) rules.getValue()).restrictsPackages() ? Z3.a_2.I("all_valid_app") : apps;
                    if (!applyRules(locked, error, rules, deviceState, scope, messageJob, message, sessionJob,
                            sessionPrompt, editJob, editKey, destination, selectedSlot, layout, focusMap,
                            focusRequester,
                            LocalRules.copy((LocalRules) rules.getValue(), null, 0, 0, 0, 0, false, false,
                            false, 0, 0, 0, false, 0, allowed, null, null, null, 1032191), null, 131072)) {
                        pickerMessage.setValue(saveFailed);
                        return;
                    }
                } else {
                    // Any entry that is neither AllAppsEntry nor AppItem throws F0.e_2.
                    if (!(entry instanceof AppItem)) {
                        throw new F0.e_2(0);
                    }
                    // Without an allow list, the toggle starts from the initial value of apps
                    // rather than from allowedApps().
                    if (((LocalRules) rules.getValue()).restrictsPackages()) {
                        apps = ((LocalRules) rules.getValue()).allowedPackages;
                    }
                    String packageName = ((AppItem) entry).packageName;
                    boolean contains = apps.contains(packageName);
                    // An app chosen for study cannot also be allowed.
                    if (!contains && ((LocalRules) rules.getValue()).studyPackages.contains(packageName)) {
                        // Rejected before anything is saved, so the rules stay unchanged and the
                        // picker shows this note in place of a save.
                        pickerMessage.setValue(2131493944);
                        return;
                    }
                    // Same toggle as the study set: U when absent, R when present.
                    LinkedHashSet allowed = !contains ? I3.G_2.U(apps, packageName) : I3.G_2.R(apps, packageName);
                    if (!applyRules(locked, error, rules, deviceState, scope, messageJob, message, sessionJob,
                            sessionPrompt, editJob, editKey, destination, selectedSlot, layout, focusMap,
                            focusRequester,
                            LocalRules.copy((LocalRules) rules.getValue(), null, 0, 0, 0, 0, false, false,
                            false, 0, 0, 0, false, 0, allowed, null, null, null, 1032191), null, 131072)) {
                        // On success here, only the message posted by applyRules is shown.
                        pickerMessage.setValue(saveFailed);
                    }
                }
            }
        }
    }

    /**
     * Ignored while locked or while a toggle is in flight. busy is raised and error cleared before
     * the QuizToggleTask gets enable, the inverse of the current flag. enabled itself is not
     * changed here; the task receives the holder.
     */
    public static final void toggleQuiz(boolean locked, h4.x_2 scope, O.a0_2 busy, O.a0_2 enabled, O.a0_2 error,
            O.a0_2 messageJob, O.a0_2 message) {
        if (!(Boolean) busy.getValue() && !locked) {
            boolean enable = !(Boolean) enabled.getValue();
            busy.setValue(Boolean.TRUE);
            error.setValue(null);
            h4.z_2.t(scope, null, new QuizToggleTask(enable, busy, enabled, scope, messageJob, message, error, null),
                    3);
        }
    }

    /**
     * The inverted flag is written through SourcePrefs first. The holder changes, and the
     * confirmation shows, only after setEnabled returns true; on false the switch keeps its old
     * value and error gets an id.
     */
    public static final void toggleSources(boolean locked, O.a0_2 sourcesEnabled, O.a0_2 error, h4.x_2 scope,
            O.a0_2 messageJob, O.a0_2 message) {
        if (locked) {
            return;
        }
        boolean enable = !(Boolean) sourcesEnabled.getValue();
        if (!SourcePrefs.setEnabled(enable)) {
            error.setValue(2131494026);
            return;
        }
        sourcesEnabled.setValue(enable);
        showMessage(scope, messageJob, message, 2131494033);
    }

    /**
     * Draws one focusable settings row through SettingsComponents.SettingRow, with a RowContent
     * body showing title and subtitle and a background built from Palette.MUTED and 0.55.
     */
    public static final void FocusableRow(String title, String subtitle, f0.s_2 focusRequester, boolean enabled,
            W3.a_2 onClick, W3.a_2 onLeft, W3.a_2 onRight, W3.a_2 onFocus, O.s_2 composer, int changed) {
        composer.d0(-1946423917);
        // dirty gives each parameter a group of bits and sets the larger value of the pair when
        // the composer check reports a difference, for example 4 or 2 for title and 32 or 16 for
        // subtitle. focusRequester has no check here, so its group comes only from changed.
        int dirty = changed | (composer.g(title) ? 4 : 2) | (composer.g(subtitle) ? 32 : 16)
                | (composer.h(enabled) ? 2048 : 1024) | (composer.i(onClick) ? 16384 : 8192)
                | (composer.i(onLeft) ? 131072 : 65536) | (composer.i(onRight) ? 1048576 : 524288)
                | (composer.i(onFocus) ? 8388608 : 4194304);
        // 0x492493 keeps bit 0 and the low bit of every group. The compare value 0x492492 is
        // reached only when every group took its smaller value and bit 0 is clear, and in that
        // case T decides on skipping and W runs instead.
        if (composer.T(dirty & 1, (0x492493 & dirty) != 4793490)) {
            long background = h0.t_2.c(0.55F, Palette.MUTED);
            W.e_2 content = W.k_2.e(-1836954297, new RowContent(title, 0, subtitle), composer);
            // Shifting right by nine moves the groups of the later parameters to the positions
            // SettingRow expects, and these are combined with fixed bits in the first flag
            // argument.
            int shifted = dirty >> 9;
            SettingsComponents.SettingRow(focusRequester, onClick, onLeft, onRight, null, onFocus, null, null,
                    background, enabled, false, false, content, composer,
                    dirty >> 6 & 0x70000 | (shifted & 0x1c00 | (shifted & 0x70 | 0x6000006 | shifted & 0x380))
                    | dirty << 18 & 0x70000000,
                    384, 3280);
        } else {
            composer.W();
        }
        // When a restart scope exists, it gets a FocusableRowRestart holding the original
        // arguments and changed.
        O.s0_2 restartScope = composer.u();
        if (restartScope != null) {
            restartScope.d = new FocusableRowRestart(title, subtitle, focusRequester, enabled, onClick, onLeft,
                    onRight, onFocus, changed);
        }
    }

    /**
     * Draws a column: a row with the label weighted to fill and the value text after a spacer,
     * then the detail text, and, only when note is non-null, a spacer and the note in
     * Palette.HINT.
     */
    public static final void ShowDetailRow(String label, String value, long valueColor, String detail,
            long detailColor, String note, O.s_2 composer, int changed) {
        composer.d0(-1445468374);
        // Six groups, one per parameter: 4 or 2 for label, 32 or 16 for value, 256 or 128 for
        // valueColor, and so on up to 131072 or 65536 for note.
        int dirty = changed | (composer.g(label) ? 4 : 2) | (composer.g(value) ? 32 : 16)
                | (composer.f(valueColor) ? 256 : 128) | (composer.g(detail) ? 2048 : 1024)
                | (composer.f(detailColor) ? 16384 : 8192) | (composer.g(note) ? 131072 : 65536);
        // 0x12493 keeps bit 0 and the low bit of each of the six groups. 74898 (0x12492) means
        // every group took its smaller value.
        if (composer.T(dirty & 1, (0x12493 & dirty) != 74898)) {
            a0.m_2 modifier = a0.m_2.a;
            a0.p_2 paddedModifier = androidx.compose.foundation.layout.d_2.f(modifier, 54, 0.0F, 2);
            u.r columnPolicy = u.p_2.a(u.h_2.c, a0.c_2.u, composer, 0);
            // The 64-bit composer.T value is folded to an int by XORing its two halves. The row
            // below repeats the same step for its own key.
            long columnKeyBits = composer.T;
            int columnKey = (int) (columnKeyBits ^ columnKeyBits >>> 32);
            O.n0_2 columnLocals = composer.m();
            a0.p_2 columnModifier = a0.a_2.c(composer, paddedModifier);
            z0.i_2 nodeFactory = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.p0();
            }
            z0.h_2 setPolicy = z0.j_2.f;
            O.b_2.F(composer, setPolicy, columnPolicy);
            z0.h_2 setLocals = z0.j_2.e;
            O.b_2.F(composer, setLocals, columnLocals);
            z0.h_2 setKey = z0.j_2.g;
            // The key is written when composer.S is true or when the stored value differs from
            // columnKey; otherwise the existing value is kept.
            if (composer.S || !X3.j_2.a(composer.Q(), columnKey)) {
                e1.b_2.G(columnKey, composer, columnKey, setKey);
            }
            z0.h_2 setModifier = z0.j_2.d;
            O.b_2.F(composer, setModifier, columnModifier);
            a0.g_2 centerVertically = a0.c_2.r;
            u.Z_2 rowPolicy = u.Y_2.a(u.h_2.a, centerVertically, composer, 48);
            long rowKeyBits = composer.T;
            int rowKey = (int) (rowKeyBits ^ rowKeyBits >>> 32);
            O.n0_2 rowLocals = composer.m();
            a0.p_2 rowModifier = a0.a_2.c(composer, modifier);
            composer.f0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setPolicy, rowPolicy);
            O.b_2.F(composer, setLocals, rowLocals);
            if (composer.S || !X3.j_2.a(composer.Q(), rowKey)) {
                e1.b_2.G(rowKey, composer, rowKey, setKey);
            }
            O.b_2.F(composer, setModifier, rowModifier);
            K0.P_2 labelStyle = K0.P_2.a(TextStyles.TITLE, 0L, O0.s_2.H(21), null, 0L, null, 0, 0L, 16777213);
            if (!(1.0F > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            // LayoutWeightElement with weight 1 and fill true makes the label take the width the
            // spacer and value text leave, so the value stays at the row's end.
            C.k0_2.b(label, new LayoutWeightElement(1.0F, true), labelStyle, null, 2, false, 2, 0, composer,
                    dirty & 0xe | 0x186000, 936);
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.l(modifier, 10));
            // dirty >> 3 & 0x7e moves value's group (bits 4 to 6) and valueColor's group (bits 7
            // to 9) to bits 1 to 6 for ValueText.
            SettingsComponents.ValueText(value, valueColor, composer, dirty >> 3 & 0x7e);
            composer.q(true);
            float spacing = 4;
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifier, spacing));
            K0.P_2 bodyStyle = TextStyles.BODY;
            // dirty >> 9 & 0xe brings detail's group from bits 10 to 12 down to bits 1 to 3, in
            // the position of C.k0_2.b's first parameter.
            C.k0_2.b(detail, null, K0.P_2.a(bodyStyle, detailColor, O0.s_2.H(14), null, 0L, null, 0, 0L, 16777212),
                    null, 2, false, 2, 0, composer, dirty >> 9 & 0xe | 0x186000, 938);
            // A null note emits nothing but a c0 call, so both branches leave the same group
            // structure.
            if (note != null) {
                R2.p_2.B(spacing, -276158128, composer, composer, modifier);
                long noteSize = O0.s_2.H(14);
                // dirty >> 15 & 0xe moves note's group from bits 16 to 18 to bits 1 to 3.
                C.k0_2.b(note, null, K0.P_2.a(bodyStyle, Palette.HINT, noteSize, null, 0L, null, 0, 0L, 16777212),
                        null, 2, false, 2, 0, composer, dirty >> 15 & 0xe | 0x186000, 938);
            } else {
                composer.c0(-356982878);
            }
            composer.q(false);
            composer.q(true);
        } else {
            composer.W();
        }
        O.s0_2 restartScope = composer.u();
        if (restartScope != null) {
            restartScope.d = new CloudSetupContent(label, value, valueColor, detail, detailColor, note, changed);
        }
    }

    /**
     * Root composable of the screen. It creates every state holder once, derives link and rule
     * status on each pass, attaches the effects, and then draws either the PIN setup dialog, the
     * PIN screen, or the full layout: rail, pane, remote panel and any open dialogs. The helpers
     * in this class receive these holders and change them, and the next pass reads the new values.
     */
    public static final void ShowSettingsScreen(W3.a_2 onClose, O.s_2 composer, int changed) {
        composer.d0(1592855970);
        int dirty = changed | (composer.i(onClose) ? 4 : 2);
        // Only onClose feeds dirty here: its group is 4 or 2, and the body is skipped only when it
        // holds 2 and bit 0 is clear.
        if (composer.T(dirty & 1, (dirty & 3) != 2)) {
            LockManager lockManager = LockManager.INSTANCE;
            // Device state, link state and the remote policy come from the LockManager and
            // LinkRepository flows through O.b_2.o, so they are read again on every pass.
            O.a0_2 deviceState = O.b_2.o(LockManager.stateFlow(), composer);
            LinkRepository linkRepository = LinkRepository.INSTANCE;
            O.a0_2 linkState = O.b_2.o(LinkRepository.linkFlow(), composer);
            RemotePolicy remotePolicy = readRemotePolicy(O.b_2.o(LinkRepository.remotePolicyFlow(), composer));
            // Pattern used for all state below: a slot is read with Q(), and only when it returns
            // the empty marker is the value created and stored with m0. Later passes get the same
            // object back, so the order of these reads must stay fixed.
            Object configuredAtStart = composer.Q();
            DataSource noSource = DataSource.NONE;
            O.V_2 empty = O.n_2.a;
            if (configuredAtStart == empty) {
                // configuredAtStart is computed once, as whether the device source differed from
                // NONE on the first pass. Unlike configured further down, it does not follow later
                // source changes.
                configuredAtStart = readDeviceState(deviceState).getSource() != noSource;
                composer.m0(configuredAtStart);
            }
            boolean wasConfigured = (Boolean) configuredAtStart;
            O.Q0_2 lockRequired = O.b_2.o(LockManager.lockFlow(), composer);
            Object unlockedSlot = composer.Q();
            if (unlockedSlot == empty) {
                // unlocked starts true when the device was not configured at the first pass or
                // when lockFlow reads true then. Only the initial value depends on these; later
                // changes come through the effect below.
                unlockedSlot = O.b_2.x(!wasConfigured || (Boolean) lockRequired.getValue());
                composer.m0(unlockedSlot);
            }
            O.a0_2 unlocked = (O.a0_2) unlockedSlot;
            Object codeTextSlot = composer.Q();
            String detailText = "";
            if (codeTextSlot == empty) {
                codeTextSlot = O.b_2.x("");
                composer.m0(codeTextSlot);
            }
            O.a0_2 codeText = (O.a0_2) codeTextSlot;
            Object codeVerifiedSlot = composer.Q();
            if (codeVerifiedSlot == empty) {
                codeVerifiedSlot = O.b_2.x(Boolean.FALSE);
                composer.m0(codeVerifiedSlot);
            }
            O.a0_2 codeVerified = (O.a0_2) codeVerifiedSlot;
            Boolean lockValue = (Boolean) lockRequired.getValue();
            boolean lockChanged = composer.g(lockRequired);
            Object lockEffect = composer.Q();
            if (lockChanged || lockEffect == empty) {
                // The lock effect (ScreensaverTask kind 5) is rebuilt whenever lockRequired changes and receives unlocked,
                // codeText and codeVerified. It is handed to O.b_2.g together with the current
                // lock value.
                lockEffect = new app.background.ScreensaverTask(lockRequired, unlocked, codeText, codeVerified, null, 5);
                composer.m0(lockEffect);
            }
            O.b_2.g(composer, (W3.e_2) lockEffect, lockValue);
            Object pinInputSlot = composer.Q();
            if (pinInputSlot == empty) {
                pinInputSlot = O.b_2.x("");
                composer.m0(pinInputSlot);
            }
            O.a0_2 pinInput = (O.a0_2) pinInputSlot;
            Object pinErrorSlot = composer.Q();
            if (pinErrorSlot == empty) {
                pinErrorSlot = O.b_2.x(null);
                composer.m0(pinErrorSlot);
            }
            O.a0_2 pinError = (O.a0_2) pinErrorSlot;
            Object pinSavingSlot = composer.Q();
            if (pinSavingSlot == empty) {
                pinSavingSlot = O.b_2.x(Boolean.FALSE);
                composer.m0(pinSavingSlot);
            }
            O.a0_2 pinSaving = (O.a0_2) pinSavingSlot;
            Object pinSetupSlot = composer.Q();
            if (pinSetupSlot == empty) {
                pinSetupSlot = O.b_2.x(Boolean.FALSE);
                composer.m0(pinSetupSlot);
            }
            O.a0_2 pinSetupShown = (O.a0_2) pinSetupSlot;
            Object pinFocusSlot = composer.Q();
            // Each focus requester comes from B1.f_2.g when its slot is empty; otherwise the
            // slot's object is reused.
            f0.s_2 pinFocus = (f0.s_2) (pinFocusSlot == empty ? B1.f_2.g(composer) : pinFocusSlot);
            Object rulesSlot = composer.Q();
            if (rulesSlot == empty) {
                RulesStore rulesStore = RulesStore.INSTANCE;
                // Saved rules win, and defaultRules() is used only when nothing was saved. Later
                // changes reach this holder only through applyRules.
                LocalRules savedRules = RulesStore.loadSaved();
                if (savedRules == null) {
                    List defaults = LocalRules.defaultDayGroups;
                    savedRules = LocalRules.defaultRules;
                }
                rulesSlot = O.b_2.x(savedRules);
                composer.m0(rulesSlot);
            }
            O.a0_2 rules = (O.a0_2) rulesSlot;
            Object quizEnabledSlot = composer.Q();
            if (quizEnabledSlot == empty) {
                quizEnabledSlot = O.b_2.x(QuizSettings.isEnabled());
                composer.m0(quizEnabledSlot);
            }
            O.a0_2 quizEnabled = (O.a0_2) quizEnabledSlot;
            Object quizBusySlot = composer.Q();
            if (quizBusySlot == empty) {
                quizBusySlot = O.b_2.x(Boolean.FALSE);
                composer.m0(quizBusySlot);
            }
            O.a0_2 quizBusy = (O.a0_2) quizBusySlot;
            Object sourcesSlot = composer.Q();
            if (sourcesSlot == empty) {
                sourcesSlot = O.b_2.x(SourcePrefs.isEnabled());
                composer.m0(sourcesSlot);
            }
            O.a0_2 sourcesEnabled = (O.a0_2) sourcesSlot;
            Object infoMessageSlot = composer.Q();
            if (infoMessageSlot == empty) {
                infoMessageSlot = O.b_2.x(null);
                composer.m0(infoMessageSlot);
            }
            O.a0_2 infoMessage = (O.a0_2) infoMessageSlot;
            Object errorMessageSlot = composer.Q();
            if (errorMessageSlot == empty) {
                errorMessageSlot = O.b_2.x(null);
                composer.m0(errorMessageSlot);
            }
            O.a0_2 errorMessage = (O.a0_2) errorMessageSlot;
            Object pendingLinkSlot = composer.Q();
            if (pendingLinkSlot == empty) {
                pendingLinkSlot = O.b_2.x(null);
                composer.m0(pendingLinkSlot);
            }
            O.a0_2 pendingLink = (O.a0_2) pendingLinkSlot;
            Object uploadAskedSlot = composer.Q();
            if (uploadAskedSlot == empty) {
                uploadAskedSlot = O.b_2.x(Boolean.FALSE);
                composer.m0(uploadAskedSlot);
            }
            O.a0_2 uploadAsked = (O.a0_2) uploadAskedSlot;
            Object resetDialogSlot = composer.Q();
            if (resetDialogSlot == empty) {
                resetDialogSlot = O.b_2.x(Boolean.FALSE);
                composer.m0(resetDialogSlot);
            }
            O.a0_2 resetDialogShown = (O.a0_2) resetDialogSlot;
            Object unbindDialogSlot = composer.Q();
            if (unbindDialogSlot == empty) {
                unbindDialogSlot = O.b_2.x(Boolean.FALSE);
                composer.m0(unbindDialogSlot);
            }
            O.a0_2 unbindDialogShown = (O.a0_2) unbindDialogSlot;
            Object pinStageSlot = composer.Q();
            if (pinStageSlot == empty) {
                pinStageSlot = O.b_2.x(SpeechNoticeMode.INITIAL_PIN);
                composer.m0(pinStageSlot);
            }
            O.a0_2 pinStage = (O.a0_2) pinStageSlot;
            Object uploadConsentSlot = composer.Q();
            if (uploadConsentSlot == empty) {
                MMKV mmkv = KeyValueStore.mmkv;
                boolean consent;
                // Consent is read from MMKV under cloud_upload_consent_v1 when KeyValueStore.mmkv exists,
                // otherwise from SharedPreferences under the same key, and is false when neither
                // store is present.
                if (mmkv != null) {
                    consent = mmkv.decodeBool("cloud_upload_consent_v1", false);
                } else {
                    SharedPreferences preferences = KeyValueStore.prefs;
                    consent = preferences != null ? preferences.getBoolean("cloud_upload_consent_v1", false) : false;
                }
                uploadConsentSlot = O.b_2.x(consent);
                composer.m0(uploadConsentSlot);
            }
            O.a0_2 uploadConsent = (O.a0_2) uploadConsentSlot;
            Object consentDialogSlot = composer.Q();
            if (consentDialogSlot == empty) {
                consentDialogSlot = O.b_2.x(Boolean.FALSE);
                composer.m0(consentDialogSlot);
            }
            O.a0_2 consentDialogShown = (O.a0_2) consentDialogSlot;
            Object consentAcceptedSlot = composer.Q();
            if (consentAcceptedSlot == empty) {
                consentAcceptedSlot = O.b_2.x(Boolean.FALSE);
                composer.m0(consentAcceptedSlot);
            }
            O.a0_2 consentAccepted = (O.a0_2) consentAcceptedSlot;
            Object confirmSlot = composer.Q();
            if (confirmSlot == empty) {
                confirmSlot = O.b_2.x(null);
                composer.m0(confirmSlot);
            }
            O.a0_2 confirmRequest = (O.a0_2) confirmSlot;
            Object dialogHostSlot = composer.Q();
            if (dialogHostSlot == empty) {
                // One PendingItems per screen, shared by DialogStateTask, QuizKeyHandler, ConsentDialog
                // and MessageDialog.
                dialogHostSlot = new PendingItems();
                composer.m0(dialogHostSlot);
            }
            PendingItems dialogHost = (PendingItems) dialogHostSlot;
            Object sessionPromptSlot = composer.Q();
            if (sessionPromptSlot == empty) {
                sessionPromptSlot = O.b_2.x(null);
                composer.m0(sessionPromptSlot);
            }
            O.a0_2 sessionPrompt = (O.a0_2) sessionPromptSlot;
            Object sessionJobSlot = composer.Q();
            if (sessionJobSlot == empty) {
                sessionJobSlot = O.b_2.x(null);
                composer.m0(sessionJobSlot);
            }
            O.a0_2 sessionJob = (O.a0_2) sessionJobSlot;
            Object editKeySlot = composer.Q();
            if (editKeySlot == empty) {
                editKeySlot = O.b_2.x(null);
                composer.m0(editKeySlot);
            }
            O.a0_2 editKey = (O.a0_2) editKeySlot;
            Object editJobSlot = composer.Q();
            if (editJobSlot == empty) {
                editJobSlot = O.b_2.x(null);
                composer.m0(editJobSlot);
            }
            O.a0_2 editJob = (O.a0_2) editJobSlot;
            Object selectedSlotSlot = composer.Q();
            if (selectedSlotSlot == empty) {
                selectedSlotSlot = O.b_2.x(null);
                composer.m0(selectedSlotSlot);
            }
            O.a0_2 selectedSlot = (O.a0_2) selectedSlotSlot;
            Object remoteStatusSlot = composer.Q();
            if (remoteStatusSlot == empty) {
                remoteStatusSlot = O.b_2.x(null);
                composer.m0(remoteStatusSlot);
            }
            O.a0_2 remoteStatus = (O.a0_2) remoteStatusSlot;
            Object connectingSlot = composer.Q();
            if (connectingSlot == empty) {
                connectingSlot = O.b_2.x(Boolean.FALSE);
                composer.m0(connectingSlot);
            }
            O.a0_2 connecting = (O.a0_2) connectingSlot;
            Object refreshingSlot = composer.Q();
            if (refreshingSlot == empty) {
                refreshingSlot = O.b_2.x(Boolean.FALSE);
                composer.m0(refreshingSlot);
            }
            O.a0_2 refreshing = (O.a0_2) refreshingSlot;
            Object modeSlot = composer.Q();
            if (modeSlot == empty) {
                modeSlot = O.b_2.x(ProvisioningState.OFF);
                composer.m0(modeSlot);
            }
            O.a0_2 mode = (O.a0_2) modeSlot;
            Object layoutSlot = composer.Q();
            if (layoutSlot == empty) {
                layoutSlot = O.b_2.x(NavigationStyle.RAIL);
                composer.m0(layoutSlot);
            }
            O.a0_2 layout = (O.a0_2) layoutSlot;
            Object controlStyleSlot = composer.Q();
            if (controlStyleSlot == empty) {
                controlStyleSlot = O.b_2.x(ControlMode.SWITCH);
                composer.m0(controlStyleSlot);
            }
            O.a0_2 controlStyle = (O.a0_2) controlStyleSlot;
            Object destinationSlot = composer.Q();
            if (destinationSlot == empty) {
                destinationSlot = O.b_2.x(HomeDestination.INSTANCE);
                composer.m0(destinationSlot);
            }
            O.a0_2 destination = (O.a0_2) destinationSlot;
            Object pickerOpenSlot = composer.Q();
            if (pickerOpenSlot == empty) {
                pickerOpenSlot = O.b_2.x(Boolean.FALSE);
                composer.m0(pickerOpenSlot);
            }
            O.a0_2 pickerOpen = (O.a0_2) pickerOpenSlot;
            Object studyPickingSlot = composer.Q();
            if (studyPickingSlot == empty) {
                studyPickingSlot = O.b_2.x(Boolean.FALSE);
                composer.m0(studyPickingSlot);
            }
            O.a0_2 studyPicking = (O.a0_2) studyPickingSlot;
            Object installedAppsSlot = composer.Q();
            if (installedAppsSlot == empty) {
                installedAppsSlot = O.b_2.x(null);
                composer.m0(installedAppsSlot);
            }
            O.a0_2 installedApps = (O.a0_2) installedAppsSlot;
            Object appsLoadingSlot = composer.Q();
            if (appsLoadingSlot == empty) {
                appsLoadingSlot = O.b_2.x(Boolean.FALSE);
                composer.m0(appsLoadingSlot);
            }
            O.a0_2 appsLoading = (O.a0_2) appsLoadingSlot;
            Object appsFailedSlot = composer.Q();
            if (appsFailedSlot == empty) {
                appsFailedSlot = O.b_2.x(Boolean.FALSE);
                composer.m0(appsFailedSlot);
            }
            O.a0_2 appsLoadFailed = (O.a0_2) appsFailedSlot;
            Object selectedIndexSlot = composer.Q();
            if (selectedIndexSlot == empty) {
                selectedIndexSlot = O.b_2.x(0);
                composer.m0(selectedIndexSlot);
            }
            O.a0_2 selectedIndex = (O.a0_2) selectedIndexSlot;
            Object pickerMessageSlot = composer.Q();
            if (pickerMessageSlot == empty) {
                pickerMessageSlot = O.b_2.x(null);
                composer.m0(pickerMessageSlot);
            }
            O.a0_2 pickerMessage = (O.a0_2) pickerMessageSlot;
            Object scopeSlot = composer.Q();
            if (scopeSlot == empty) {
                // The scope comes from O.b_2.p once and is then passed to every helper that hands
                // out tasks.
                scopeSlot = O.b_2.p(composer);
                composer.m0(scopeSlot);
            }
            h4.x_2 scope = (h4.x_2) scopeSlot;
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
            List appsValue = (List) installedApps.getValue();
            LocalRules currentRules = readRules(rules);
            boolean studyValue = (Boolean) studyPicking.getValue();
            boolean appsChanged = composer.g(appsValue);
            // The entries are rebuilt when installedApps, the rules or the study flag change,
            // using the same builder as openAppPicker, so indexes stored by openAppPicker and
            // selectItem stay valid.
            boolean entriesChanged = composer.g(currentRules) | appsChanged | composer.h(studyValue);
            Object entriesSlot = composer.Q();
            if (entriesChanged || entriesSlot == empty) {
                List apps = (List) installedApps.getValue();
                entriesSlot = SettingsComponents.buildAppEntries(apps == null ? I3.w_2.i : apps, readRules(rules),
                        (Boolean) studyPicking.getValue());
                composer.m0(entriesSlot);
            }
            List entries = (List) entriesSlot;
            Object contentFocusSlot = composer.Q();
            f0.s_2 contentFocus = (f0.s_2) (contentFocusSlot == empty ? B1.f_2.g(composer) : contentFocusSlot);
            Object railFocusSlot = composer.Q();
            f0.s_2 railFocus = (f0.s_2) (railFocusSlot == empty ? B1.f_2.g(composer) : railFocusSlot);
            Object paneFocusSlot = composer.Q();
            f0.s_2 paneFocus = (f0.s_2) (paneFocusSlot == empty ? B1.f_2.g(composer) : paneFocusSlot);
            Object detailFocusSlot = composer.Q();
            f0.s_2 detailFocus = (f0.s_2) (detailFocusSlot == empty ? B1.f_2.g(composer) : detailFocusSlot);
            Object pickerFocusSlot = composer.Q();
            f0.s_2 pickerFocus = (f0.s_2) (pickerFocusSlot == empty ? B1.f_2.g(composer) : pickerFocusSlot);
            Object actionFocusSlot = composer.Q();
            f0.s_2 actionFocus = (f0.s_2) (actionFocusSlot == empty ? B1.f_2.g(composer) : actionFocusSlot);
            Object paneFocusMapSlot = composer.Q();
            if (paneFocusMapSlot == empty) {
                // Two focus maps: paneFocusMap goes only to PolicyContent, while entryFocusMap is
                // the focusMap passed on to navigateTo, which gives it to the A0.S0_2 task for
                // section destinations.
                paneFocusMapSlot = new LinkedHashMap<>();
                composer.m0(paneFocusMapSlot);
            }
            Map paneFocusMap = (Map) paneFocusMapSlot;
            Object entryFocusMapSlot = composer.Q();
            if (entryFocusMapSlot == empty) {
                entryFocusMapSlot = new LinkedHashMap<>();
                composer.m0(entryFocusMapSlot);
            }
            Map entryFocusMap = (Map) entryFocusMapSlot;
            // Recomputed on every pass from the current device source, unlike configuredAtStart.
            boolean configured = readDeviceState(deviceState).getSource() != noSource;
            CloudFeatures cloudFeatures = CloudFeatures.INSTANCE;
            boolean remote = ((DeviceState) linkState.getValue()).remoteLinked;
            HandoffState handoff;
            if (remotePolicy != null) {
                handoff = remotePolicy.getHandoffState();
            } else {
                handoff = null;
            }
            HandoffState done = HandoffState.DONE;
            // remoteDone and remotePending need both a remote link and a matching handoff, so a
            // missing policy makes both false.
            boolean remoteDone = remote && handoff == done;
            HandoffState pending = HandoffState.PENDING;
            boolean remotePending = remote && handoff == pending;
            int cloudUnlinked;
            // Set when no remote link exists but the device source still reads CLOUD. The headline
            // checks this before the plain unlinked case.
            if (!remote && readDeviceState(deviceState).getSource() == DataSource.CLOUD) {
                cloudUnlinked = 1;
            } else {
                cloudUnlinked = 0;
            }
            boolean localActive;
            // Local rules count as active only for source LOCAL together with ActiveState.ACTIVE.
            if (readDeviceState(deviceState).getSource() == DataSource.LOCAL
                    && readDeviceState(deviceState).getActiveState() == ActiveState.ACTIVE) {
                localActive = true;
            } else {
                localActive = false;
            }
            LocalRules effectiveRules;
            // The remote policy's rules are used only when remote is linked, the handoff is DONE,
            // the policy exists and its rules are non-null; the assignment inside the condition
            // keeps them in that case. In every other case the local rules are shown.
            if (!remote || handoff != done || remotePolicy == null || (effectiveRules = remotePolicy.getRules()) == null) {
                effectiveRules = readRules(rules);
            }
            Object roleSlot = composer.Q();
            if (roleSlot == empty) {
                // The role is seeded from remote on the first pass only; after that only
                // RoleSetter changes it.
                roleSlot = O.b_2.x(remote ? LinkRole.REMOTE : LinkRole.CHILD);
                composer.m0(roleSlot);
            }
            O.a0_2 role = (O.a0_2) roleSlot;
            Object connectDialogSlot = composer.Q();
            if (connectDialogSlot == empty) {
                connectDialogSlot = O.b_2.x(Boolean.FALSE);
                composer.m0(connectDialogSlot);
            }
            O.a0_2 connectDialogShown = (O.a0_2) connectDialogSlot;
            Object consentDetailsSlot = composer.Q();
            if (consentDetailsSlot == empty) {
                consentDetailsSlot = O.b_2.x(Boolean.FALSE);
                composer.m0(consentDetailsSlot);
            }
            O.a0_2 consentDetailsShown = (O.a0_2) consentDetailsSlot;
            // dialogOpen is true when any of the five dialog holders is set. A change in it, or a
            // new dialogHost, rebuilds DialogStateTask, which is attached keyed on the same flag.
            boolean dialogOpen = isDialogOpen(resetDialogShown, unbindDialogShown, consentDialogShown, confirmRequest,
                    connectDialogShown);
            Boolean dialogOpenKey = dialogOpen;
            boolean dialogChanged = composer.h(dialogOpen) | composer.i(dialogHost);
            Object dialogTask = composer.Q();
            if (dialogChanged || dialogTask == empty) {
                dialogTask = new app.sync.StoreWriteTask(2, null, dialogHost, dialogOpen);
                composer.m0(dialogTask);
            }
            O.b_2.g(composer, (W3.e_2) dialogTask, dialogOpenKey);
            // While locked with PIN setup requested, only the setup dialog is drawn and the
            // function returns early.
            if (!isUnlocked(unlocked) && isPinSetupShown(pinSetupShown)) {
                composer.c0(2008151961);
                Object setupBack = composer.Q();
                if (setupBack == empty) {
                    // Tags 14, 16, 17 and 15 give separate ActionCallback instances for pinSetupShown
                    // and connectDialogShown.
                    setupBack = new ActionCallback(14, pinSetupShown);
                    composer.m0(setupBack);
                }
                O0.s_2.a(false, (W3.a_2) setupBack, composer, 48, 1);
                Object setupDismiss = composer.Q();
                if (setupDismiss == empty) {
                    setupDismiss = new ActionCallback(17, pinSetupShown);
                    composer.m0(setupDismiss);
                }
                W3.a_2 onSetupDismiss = (W3.a_2) setupDismiss;
                Object setupDone = composer.Q();
                if (setupDone == empty) {
                    setupDone = new IntroVideoEntry(pinSetupShown, pinInput, pinError, 3);
                    composer.m0(setupDone);
                }
                SettingsComponents.PinSetupDialog(onSetupDismiss, (W3.a_2) setupDone, composer, 54);
                composer.t();
                O.s0_2 setupRestart = composer.u();
                if (setupRestart != null) {
                    // The early return still registers a restart callback, with tag 5, so the
                    // setup view can run again with the same onClose.
                    setupRestart.f(new RestartCallback(onClose, changed, 5));
                    return;
                }
                return;
            }
            composer.c0(1968142400);
            composer.t();
            // locked is the inverse of unlocked and is passed to O0.s_2.a along with
            // closeCallback.
            boolean locked = !isUnlocked(unlocked);
            int closeBits = dirty & 0xe;
            int closeChanged = closeBits == 4 ? 1 : 0;
            Object closeCallback = composer.Q();
            if (closeChanged != 0 || closeCallback == empty) {
                closeCallback = new PinPanelErase(onClose, 6);
                composer.m0(closeCallback);
            }
            O0.s_2.a(locked, (W3.a_2) closeCallback, composer, 0, 0);
            boolean backEnabled;
            // backEnabled requires the screen to be unlocked with no dialog open, so closeAction
            // does not act over an open dialog.
            if (isUnlocked(unlocked) && !dialogOpen) {
                backEnabled = true;
            } else {
                backEnabled = false;
            }
            // closeBits == 4 joins the change check, so a new onClose lambda rebuilds closeAction,
            // and likewise the other captured values.
            boolean backChanged = composer.i(scope) | composer.i(entryFocusMap) | composer.h(dialogOpen)
                    | closeBits == 4 | composer.h(configured) | composer.h(true) | composer.h(remote)
                    | composer.g(deviceState) | composer.i(remotePolicy);
            Object closeAction = composer.Q();
            if (backChanged || closeAction == empty) {
                closeAction = new CloseAction(dialogOpen, onClose, pickerOpen, studyPicking, pickerMessage, scope,
                        sessionJob, sessionPrompt, editJob, editKey, destination, selectedSlot, layout, entryFocusMap,
                        contentFocus, configured, controlStyle, mode, remote, deviceState, remotePolicy);
                composer.m0(closeAction);
            }
            O0.s_2.a(backEnabled, (W3.a_2) closeAction, composer, 0, 0);
            // While locked, the PIN screen is drawn and nothing below it runs.
            if (!isUnlocked(unlocked)) {
                composer.c0(2008633422);
                composer.c0(2008806619);
                String pinText = readPinInput(pinInput);
                Integer pinMessage = readPinError(pinError);
                boolean saving = (Boolean) pinSaving.getValue();
                boolean scopeChanged = composer.i(scope);
                Object submitAction = composer.Q();
                if (scopeChanged || submitAction == empty) {
                    // PolicyTypeHandler gets unlocked, codeText and codeVerified along with the PIN
                    // holders, and is rebuilt only when scope changes.
                    PolicyTypeHandler pinSubmit = new PolicyTypeHandler(pinSaving, unlocked, pinInput, pinError, scope,
                            codeText, codeVerified, 0);
                    composer.m0(pinSubmit);
                    submitAction = pinSubmit;
                }
                W3.c_2 onSubmit = (W3.c_2) submitAction;
                Object clearAction = composer.Q();
                if (clearAction == empty) {
                    clearAction = new app.home.MenuActionHandler(8, pinInput, pinError);
                    composer.m0(clearAction);
                }
                W3.a_2 onClear = (W3.a_2) clearAction;
                Object setupAction = composer.Q();
                if (setupAction == empty) {
                    setupAction = new ActionCallback(16, pinSetupShown);
                    composer.m0(setupAction);
                }
                // onClose's group from dirty is moved into position with dirty << 15 & 0x70000.
                SettingsComponents.PinScreen(pinText, pinMessage, saving, onSubmit, onClear, onClose,
                        (W3.a_2) setupAction, composer, 0x70000 & dirty << 15 | 0x186000);
                composer.t();
                composer.t();
                O.s0_2 pinRestart = composer.u();
                if (pinRestart != null) {
                    // Tag 3 marks the PIN-screen restart, in contrast to 5 for setup and 4 for the
                    // full screen.
                    pinRestart.f(new RestartCallback(onClose, changed, 3));
                    return;
                }
                return;
            }
            composer.c0(1968142400);
            composer.t();
            String linkCode = ((DeviceState) linkState.getValue()).linkCode;
            boolean backTargetChanged = composer.i(scope) | composer.i(entryFocusMap);
            Object backTarget = composer.Q();
            if (backTargetChanged || backTarget == empty) {
                backTarget = new ConfigLoadAction(pendingLink, mode, controlStyle, scope, sessionJob, sessionPrompt, editJob,
                        editKey, destination, selectedSlot, layout, entryFocusMap, contentFocus);
                composer.m0(backTarget);
            }
            // backCallback comes from the link code and ConfigLoadAction, and is passed on only to
            // PolicyContent.
            app.bitmap.QuizConfig backCallback = SettingsComponents.rememberBackCallback(0, composer, (W3.a_2) backTarget, linkCode,
                    false);
            Boolean unlockedKey = isUnlocked(unlocked);
            Boolean configuredKey = configured;
            Boolean remoteKey = remote;
            Boolean remoteDoneKey = remoteDone;
            Destination destinationValue = (Destination) destination.getValue();
            NavigationStyle layoutValue = (NavigationStyle) layout.getValue();
            ProvisioningState modeValue = (ProvisioningState) mode.getValue();
            LocalRules rulesValue = readRules(rules);
            Boolean remoteKey2 = remote;
            Boolean localActiveKey = localActive;
            // The layout effect runs again when any of these eleven values changes.
            Object[] layoutKeys = new Object[11];
            layoutKeys[0] = unlockedKey;
            layoutKeys[1] = configuredKey;
            layoutKeys[2] = remoteKey;
            layoutKeys[3] = remoteDoneKey;
            layoutKeys[4] = destinationValue;
            layoutKeys[5] = layoutValue;
            layoutKeys[6] = modeValue;
            layoutKeys[7] = rulesValue;
            layoutKeys[8] = effectiveRules;
            layoutKeys[9] = remoteKey2;
            layoutKeys[10] = localActiveKey;
            // Only these captured values force a new LayoutSyncEffect instance; the holders it
            // also receives are the same slot objects on every pass.
            boolean layoutChanged = composer.h(configured) | composer.i(scope) | composer.i(entryFocusMap)
                    | composer.h(true) | composer.i(effectiveRules) | composer.h(localActive) | composer.h(remote);
            Object layoutEffect = composer.Q();
            if (layoutChanged || layoutEffect == empty) {
                layoutEffect = new LayoutSyncEffect(configured, unlocked, destination, scope, sessionJob, sessionPrompt,
                        editJob, editKey, selectedSlot, layout, entryFocusMap, contentFocus, mode, effectiveRules,
                        localActive, remote, controlStyle, null);
                composer.m0(layoutEffect);
            }
            O.b_2.j(layoutKeys, (W3.e_2) layoutEffect, composer);
            // The mode effect is keyed on lock state, layout, destination, link, policy, source,
            // handoff, mode and control style. ModeSyncEffect is rebuilt only when configured,
            // remote, the policy or deviceState change.
            Object[] modeKeys = {isUnlocked(unlocked), (NavigationStyle) layout.getValue(),
                    (Destination) destination.getValue(), configured, remote, remotePolicy,
                    readDeviceState(deviceState).getSource(), handoff, (ProvisioningState) mode.getValue(),
                    readControlStyle(controlStyle)};
            boolean modeChanged = composer.h(configured) | composer.h(remote) | composer.i(remotePolicy)
                    | composer.g(deviceState);
            Object modeEffect = composer.Q();
            if (modeChanged || modeEffect == empty) {
                ModeSyncEffect modeSync = new ModeSyncEffect(configured, remote, unlocked, mode, selectedSlot,
                        sessionJob, sessionPrompt, editJob, editKey, layout, destination, controlStyle, uploadConsent,
                        remotePolicy, deviceState, null);
                composer.m0(modeSync);
                modeEffect = modeSync;
            }
            O.b_2.j(modeKeys, (W3.e_2) modeEffect, composer);
            Boolean unlockKey = isUnlocked(unlocked);
            boolean unlockChanged = composer.i(scope) | composer.i(entryFocusMap);
            Object unlockEffect = composer.Q();
            if (unlockChanged || unlockEffect == empty) {
                // StateObserverContinuation is keyed on the unlocked value alone and gets the navigation
                // holders it needs to move focus and destination.
                StateObserverContinuation unlockSync = new StateObserverContinuation(unlocked, scope, sessionJob, sessionPrompt, editJob, editKey,
                        destination, selectedSlot, layout, entryFocusMap, contentFocus, null);
                composer.m0(unlockSync);
                unlockEffect = unlockSync;
            }
            O.b_2.g(composer, (W3.e_2) unlockEffect, unlockKey);
            Boolean pickerKey = isPickerOpen(pickerOpen);
            Integer entryCount = entries.size();
            boolean entriesKeyChanged = composer.i(entries);
            Object pickerEffect = composer.Q();
            if (entriesKeyChanged || pickerEffect == empty) {
                // The C.v0_2 picker effect is keyed on the picker flag and the entry count and is
                // rebuilt when the entries list changes, so it always holds the current list.
                pickerEffect = new C.v0_2(entries, pickerOpen, selectedIndex, null, 8);
                composer.m0(pickerEffect);
            }
            O.b_2.h(pickerKey, entryCount, (W3.e_2) pickerEffect, composer);
            Boolean statusUnlockedKey = isUnlocked(unlocked);
            Boolean statusRemoteKey = remote;
            String code = readCode(codeText);
            Boolean consentValue = (Boolean) uploadConsent.getValue();
            // RemoteStatusEffect runs again when lock state, link, handoff, the typed code or
            // consent change.
            Object[] statusKeys = {statusUnlockedKey, statusRemoteKey, handoff, code, consentValue};
            // A null handoff is fed as -1, so it never matches an ordinal.
            boolean statusChanged = composer.h(remote) | composer.e(handoff == null ? -1 : handoff.ordinal())
                    | composer.i(scope) | composer.i(remotePolicy) | composer.i(entryFocusMap);
            Object statusEffect = composer.Q();
            if (statusChanged || statusEffect == empty) {
                statusEffect = new RemoteStatusEffect(remote, handoff, unlocked, uploadConsent, uploadAsked, codeText,
                        scope, pendingLink, remoteStatus, infoMessage, remotePolicy, mode, controlStyle, sessionJob,
                        sessionPrompt, editJob, editKey, destination, selectedSlot, layout, entryFocusMap,
                        contentFocus, null);
                composer.m0(statusEffect);
            }
            O.b_2.j(statusKeys, (W3.e_2) statusEffect, composer);
            Boolean focusUnlockedKey = isUnlocked(unlocked);
            Boolean focusDialogKey = dialogOpen;
            boolean focusChanged = composer.h(dialogOpen);
            Object dialogFocus = composer.Q();
            if (focusChanged || dialogFocus == empty) {
                // DialogFocusEffect is keyed on unlocked and dialogOpen together and gets
                // contentFocus.
                dialogFocus = new DialogFocusEffect(dialogOpen, unlocked, contentFocus, null);
                composer.m0(dialogFocus);
            }
            O.b_2.h(focusUnlockedKey, focusDialogKey, (W3.e_2) dialogFocus, composer);
            Boolean unlockFocusKey = isUnlocked(unlocked);
            Object unlockFocus = composer.Q();
            if (unlockFocus == empty) {
                // Created once, since it holds only stable holders, and keyed on the unlocked
                // value.
                unlockFocus = new UnlockFocusEffect(unlocked, contentFocus, null, 0);
                composer.m0(unlockFocus);
            }
            O.b_2.g(composer, (W3.e_2) unlockFocus, unlockFocusKey);
            // The rail always allows the remote entry here, so RemoteDestination shows as soon as
            // the device is configured.
            J3.c_2 railEntries = defaultEntries(configured, true);
            String headline;
            // Headline priority, first match wins: an ended session, a parent override, not
            // configured, cloud source without a link, no link, pending handoff, no policy, DONE
            // with RULE, DONE with REDEEM, then the same id as for no policy. Example: linked,
            // configured, no override, handoff DONE and requestType REDEEM picks the REDEEM id.
            if (X3.j_2.a(readSessionPrompt(sessionPrompt), SessionEnded.INSTANCE)) {
                headline = R2.p_2.o(composer, 1727792663, 2131494057, composer);
            } else if (readDeviceState(deviceState).override == OverrideSource.PARENT_OVERRIDE) {
                headline = R2.p_2.o(composer, 1727796666, 2131493370, composer);
            } else if (!configured) {
                headline = R2.p_2.o(composer, 1727799119, 2131494045, composer);
            } else if (cloudUnlinked != 0) {
                headline = R2.p_2.o(composer, 1727801371, 2131493371, composer);
            } else if (!remote) {
                headline = R2.p_2.o(composer, 1727803793, 2131494044, composer);
            } else if (handoff == pending) {
                headline = R2.p_2.o(composer, 1727806899, 2131494046, composer);
            } else if (remotePolicy == null) {
                headline = R2.p_2.o(composer, 1727809335, 2131494050, composer);
            } else {
                GrantSource requestType = remotePolicy.mode;
                if (handoff == done && requestType == GrantSource.RULE) {
                    headline = R2.p_2.o(composer, 1727814192, 2131494049, composer);
                } else if (handoff == done && requestType == GrantSource.REDEEM) {
                    headline = R2.p_2.o(composer, 1727818898, 2131494048, composer);
                } else {
                    headline = R2.p_2.o(composer, 1727820983, 2131494050, composer);
                }
            }
            String remoteLabel;
            // Unlinked gets its own label. A pending or done handoff shares one id, and any other
            // handoff uses the no-policy id.
            if (!remote) {
                remoteLabel = R2.p_2.o(composer, 1727824499, 2131494020, composer);
            } else if (handoff == pending) {
                composer.c0(1727828310);
                composer.c0(2023205561);
                remoteLabel = i3.r.m0(2131494016, composer);
                composer.t();
                composer.t();
            } else {
                remoteLabel = handoff == done ? R2.p_2.o(composer, 1727839408, 2131494016, composer)
                        : R2.p_2.o(composer, 1727841431, 2131494050, composer);
            }
            // An error id takes priority over an info id, so an error hides info text.
            Number messageId = (Integer) errorMessage.getValue();
            if (messageId == null) {
                messageId = (Integer) infoMessage.getValue();
            }
            String messageText;
            if (messageId == null) {
                composer.c0(2023607909);
                composer.t();
                messageText = null;
            } else {
                composer.c0(2023607910);
                messageText = i3.r.m0(messageId.intValue(), composer);
                composer.t();
            }
            long detailColor;
            // Starting detail color, which some mode cases overwrite below.
            if ((Integer) errorMessage.getValue() != null) {
                detailColor = Palette.error();
            } else {
                detailColor = Palette.onSurface();
            }
            String modeTitle;
            String modeStatus;
            long statusColor;
            // Builds the pane's title, status, status color and detail line from the mode ordinal.
            // detailText starts as the empty string, so cases 2 to 5 show a detail line only when
            // a message or an out-of-sync note exists.
            switch (((ProvisioningState) mode.getValue()).ordinal()) {
                case 0:
                    composer.c0(2023916856);
                    modeTitle = i3.r.m0(2131493995, composer);
                    modeStatus = i3.r.m0(2131494045, composer);
                    statusColor = Palette.muted();
                    detailText = i3.r.m0(2131493994, composer);
                    detailColor = Palette.muted();
                    composer.t();
                    break;
                case 1:
                    composer.c0(2024307549);
                    modeTitle = i3.r.m0(2131493980, composer);
                    // In case 1, a linked remote prefers the info text, and otherwise a fixed id.
                    // Unlinked shows the error text, then the info text, then a default, each with
                    // a fixed fallback id.
                    if (remote && (Integer) infoMessage.getValue() != null) {
                        composer.c0(2024446336);
                        if (messageText == null) {
                            modeStatus = R2.p_2.o(composer, 1727873140, 2131494047, composer);
                        } else {
                            composer.c0(1727872706);
                            composer.t();
                            modeStatus = messageText;
                        }
                        composer.t();
                    } else if (remote) {
                        modeStatus = R2.p_2.o(composer, 1727875828, 2131494047, composer);
                    } else if ((Integer) errorMessage.getValue() != null) {
                        composer.c0(2024632708);
                        if (messageText == null) {
                            modeStatus = R2.p_2.o(composer, 1727879152, 2131494026, composer);
                        } else {
                            composer.c0(1727878718);
                            composer.t();
                            modeStatus = messageText;
                        }
                        composer.t();
                    } else if ((Integer) infoMessage.getValue() != null) {
                        composer.c0(2024731846);
                        if (messageText == null) {
                            modeStatus = R2.p_2.o(composer, 1727882350, 2131493444, composer);
                        } else {
                            composer.c0(1727881916);
                            composer.t();
                            modeStatus = messageText;
                        }
                        composer.t();
                    } else {
                        modeStatus = R2.p_2.o(composer, 1727884561, 2131494044, composer);
                    }
                    // Example: unlinked with an error id gives Palette.error(); linked with no
                    // info id gives Palette.muted(); linked with an info id gives
                    // Palette.onSurface().
                    statusColor = remote && (Integer) infoMessage.getValue() != null ? Palette.onSurface()
                            : remote ? Palette.muted()
                            : (Integer) errorMessage.getValue() != null ? Palette.error() : Palette.onSurface();
                    if (remote) {
                        detailText = R2.p_2.o(composer, 1727897170, 2131494013, composer);
                    } else {
                        // Unlinked, the detail line and its accent color depend on whether a slot
                        // is selected, so selecting or clearing a slot switches the hint.
                        detailText = (String) selectedSlot.getValue() != null
                                ? R2.p_2.o(composer, 1727899950, 2131493972, composer)
                                : R2.p_2.o(composer, 1727902159, 2131493979, composer);
                    }
                    detailColor = remote ? Palette.muted()
                            : (String) selectedSlot.getValue() != null ? Palette.accent() : Palette.muted();
                    composer.t();
                    break;
                case 2:
                    composer.c0(2025673223);
                    modeTitle = i3.r.m0(2131493195, composer);
                    modeStatus = i3.r.m0(2131493471, composer);
                    statusColor = Palette.accent();
                    if (messageText != null) {
                        detailText = messageText;
                    }
                    composer.t();
                    break;
                case 3:
                    composer.c0(2025988958);
                    modeTitle = i3.r.m0(2131493989, composer);
                    modeStatus = i3.r.m0(2131494046, composer);
                    statusColor = Palette.accent();
                    if (messageText != null) {
                        detailText = messageText;
                    }
                    composer.t();
                    break;
                case 4:
                    composer.c0(2026315388);
                    modeTitle = i3.r.m0(2131494064, composer);
                    modeStatus = i3.r.m0(2131494050, composer);
                    statusColor = Palette.accent();
                    if (messageText != null) {
                        detailText = messageText;
                    }
                    composer.t();
                    break;
                case 5:
                    {
                        composer.c0(2026654714);
                        modeTitle = i3.r.m0(2131494056, composer);
                        int outOfSync;
                        // In sync only when a policy exists and both appliedType matches
                        // requestType and appliedRevision matches revision. Example: revision 7
                        // with appliedRevision 6 is out of sync.
                        if (remotePolicy != null && (remotePolicy.appliedMode == remotePolicy.mode
                                && remotePolicy.appliedVersion == remotePolicy.configVersion)) {
                            outOfSync = 0;
                        } else {
                            outOfSync = 1;
                        }
                        modeStatus = outOfSync != 0 ? R2.p_2.o(composer, 2026861267, 2131494062, composer)
                                : R2.p_2.o(composer, 2026943758, 2131494055, composer);
                        statusColor = outOfSync != 0 ? Palette.accent() : Palette.onSurface();
                        if (messageText != null) {
                            composer.c0(1727960588);
                            composer.t();
                            detailText = messageText;
                        } else if (outOfSync != 0) {
                            detailText = R2.p_2.o(composer, 1727961844, 2131494063, composer);
                        } else {
                            composer.c0(2027282524);
                            composer.t();
                        }
                        // The color from above is kept when any message exists; otherwise the
                        // detail line is muted.
                        detailColor = messageId != null ? detailColor : Palette.muted();
                        composer.t();
                        break;
                    }
                case 6:
                    composer.c0(2027449647);
                    modeTitle = i3.r.m0(2131493936, composer);
                    modeStatus = i3.r.m0(2131493934, composer);
                    statusColor = Palette.onSurface();
                    detailText = i3.r.m0(2131493935, composer);
                    detailColor = Palette.muted();
                    composer.t();
                    break;
                default:
                    composer.c0(1727857714);
                    composer.t();
                    throw new F0.e_2();
            }
            String qrHint;
            // The QR hint is non-null only in PARENT_WEB_QR mode.
            if ((ProvisioningState) mode.getValue() == ProvisioningState.PARENT_WEB_QR) {
                qrHint = R2.p_2.o(composer, 2027945399, 2131493933, composer);
            } else {
                composer.c0(2028022124);
                composer.t();
                qrHint = null;
            }
            // The root box is bound to contentFocus, which is the requester navigateTo's
            // FocusRequestTask targets after each navigation.
            a0.p_2 focusModifier = androidx.compose.foundation.a_2.i(androidx.compose.ui.focus.a_2.b(
                    androidx.compose.foundation.layout.d_2.c, contentFocus), false, 3);
            // Any change in the values QuizKeyHandler captures rebuilds it, so key handling never acts
            // on stale link, rule or dialog state.
            boolean keysChanged = composer.i(dialogHost) | composer.i(scope) | composer.i(entryFocusMap)
                    | composer.i(entries) | composer.h(remote) | composer.g(deviceState) | composer.h(dialogOpen)
                    | closeBits == 4 | composer.h(configured) | composer.h(true) | composer.h(remote)
                    | composer.i(remotePolicy) | composer.i(context) | composer.h(remotePending)
                    | composer.i(effectiveRules) | composer.h(localActive);
            Object keyHandler = composer.Q();
            // Reused for the onClose change check of the consent dismiss action.
            int closeFlag = 1;
            if (keysChanged || keyHandler == empty) {
                // QuizKeyHandler receives nearly every holder, because key presses can reach the same
                // actions as taps: navigation, picker, dialogs, connection, consent, refresh and
                // the toggles.
                keyHandler = new QuizKeyHandler(dialogHost, entries, connectDialogShown, consentDialogShown,
                        resetDialogShown, unbindDialogShown, confirmRequest, pickerOpen, studyPicking, pickerMessage,
                        scope, sessionJob, sessionPrompt, editJob, editKey, destination, selectedSlot, layout,
                        entryFocusMap, contentFocus, selectedIndex, rules, remote, errorMessage, deviceState,
                        remoteStatus, infoMessage, dialogOpen, onClose, configured, controlStyle, mode, remote,
                        remotePolicy, connecting, pendingLink, codeVerified, codeText, pinStage, context,
                        remotePending, effectiveRules, localActive, uploadConsent, consentAccepted, uploadAsked,
                        refreshing, quizBusy, quizEnabled, sourcesEnabled, installedApps, appsLoading,
                        appsLoadFailed);
                composer.m0(keyHandler);
            }
            // The key handler is attached on top of the focus modifier, so it receives keys while
            // the box holds focus.
            a0.p_2 keyModifier = androidx.compose.ui.input.key.a_2.b(focusModifier, (W3.c_2) keyHandler);
            x0.K_2 boxPolicy = u.l_2.d(a0.c_2.m, false);
            int boxKey = R2.p_2.j(O.b_2.s(composer));
            O.n0_2 boxLocals = composer.A();
            a0.p_2 boxModifier = a0.a_2.c(composer, keyModifier);
            z0.i_2 nodeFactory = z0.j_2.a();
            if (!R2.p_2.E(composer.z())) {
                O.b_2.u();
                throw null;
            }
            composer.f0();
            if (composer.E()) {
                composer.l(nodeFactory);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, z0.j_2.c(), boxPolicy);
            O.b_2.F(composer, z0.j_2.e(), boxLocals);
            z0.h_2 setBoxKey = z0.j_2.b();
            if (composer.E() || !X3.j_2.a(composer.Q(), boxKey)) {
                e1.b_2.G(boxKey, composer, boxKey, setBoxKey);
            }
            O.b_2.F(composer, z0.j_2.d(), boxModifier);
            composer.c0(1008578042);
            composer.t();
            // Rail and pane are emitted inside the box, both built from the values derived above;
            // the pane also gets the mode texts and colors.
            W.e_2 rail = W.k_2.e(1403626503,
                    new MainScreenContent(configured, railFocus, remote, scope, remotePolicy, entryFocusMap, context,
                    remotePending, headline, effectiveRules, localActive, remote, deviceState, remoteLabel, paneFocus,
                    sessionPrompt, destination, railEntries, sessionJob, editJob, editKey, selectedSlot, layout,
                    contentFocus, connecting, errorMessage, infoMessage, pendingLink, mode, codeVerified, codeText,
                    pinStage, unbindDialogShown, resetDialogShown, confirmRequest, controlStyle, uploadConsent,
                    consentAccepted, consentDialogShown), composer);
            W.e_2 pane = W.k_2.e(1847967857,
                    new PolicyContent(modeTitle, modeStatus, statusColor, detailText, detailColor, qrHint,
                    effectiveRules, localActive, remote, paneFocusMap, entryFocusMap, scope, configured, deviceState,
                    context, backCallback, detailFocus, remotePending, remote, remotePolicy, pickerFocus, actionFocus,
                    mode, quizEnabled, sourcesEnabled, selectedSlot, editKey, sessionPrompt, destination, sessionJob,
                    editJob, layout, contentFocus, controlStyle, rules, errorMessage, remoteStatus, infoMessage,
                    quizBusy, pickerMessage, studyPicking, pickerOpen, installedApps, selectedIndex, appsLoading,
                    appsLoadFailed, linkState, uploadAsked, pendingLink, uploadConsent, consentAccepted,
                    consentDialogShown, codeText, refreshing), composer);
            // The rail and, to its right, the pane, as the first commit's other shells place their two slots.
            QuizComposables.TwoSlotLayout(null, rail, pane, null, composer, 0);
            composer.c0(1077766942);
            // RemotePanel is fed the current device, consent, link code, message text and role,
            // and is drawn on every unlocked pass inside its own group.
            DeviceState currentDevice = readDeviceState(deviceState);
            boolean consentGiven = (Boolean) uploadConsent.getValue();
            String panelLinkCode = ((DeviceState) linkState.getValue()).linkCode;
            boolean hasError = (Integer) errorMessage.getValue() != null;
            LinkRole currentRole = readRole(role);
            Object roleSetter = composer.Q();
            if (roleSetter == empty) {
                // Created once with tag 4; it only writes role.
                roleSetter = new StateUpdateAction(4, role);
                composer.m0(roleSetter);
            }
            W3.c_2 onRoleChange = (W3.c_2) roleSetter;
            boolean linkChanged = composer.h(configured) | composer.h(remote) | composer.i(scope)
                    | composer.i(remotePolicy) | composer.i(entryFocusMap);
            Object linkAction = composer.Q();
            if (linkChanged || linkAction == empty) {
                // RemoteLinkAction is rebuilt on changes to configured, remote, policy, scope or
                // focus map, and receives the dialog and code holders it may change.
                linkAction = new RemoteLinkAction(configured, connectDialogShown, connecting, remote, scope,
                        errorMessage, infoMessage, pendingLink, remotePolicy, mode, sessionJob, sessionPrompt, editJob,
                        editKey, destination, selectedSlot, layout, entryFocusMap, contentFocus, codeVerified,
                        codeText, pinStage, unbindDialogShown, resetDialogShown);
                composer.m0(linkAction);
            }
            W3.a_2 onLink = (W3.a_2) linkAction;
            boolean unbindChanged = composer.h(remote) | composer.i(scope) | composer.i(remotePolicy)
                    | composer.i(entryFocusMap);
            Object unbindAction = composer.Q();
            if (unbindChanged || unbindAction == empty) {
                QuizMicActions unbind = new QuizMicActions(remotePolicy, connecting, errorMessage, infoMessage,
                        pendingLink, mode, sessionJob, sessionPrompt, editJob, editKey, destination, selectedSlot,
                        layout, codeVerified, codeText, pinStage, unbindDialogShown, resetDialogShown, contentFocus,
                        scope, entryFocusMap, remote);
                composer.m0(unbind);
                unbindAction = unbind;
            }
            W3.a_2 onUnbind = (W3.a_2) unbindAction;
            Object consentDetailsAction = composer.Q();
            if (consentDetailsAction == empty) {
                // Tag 9 selects the callback that works on consentDetailsShown and
                // consentDialogShown.
                consentDetailsAction = new app.home.MenuActionHandler(9, consentDetailsShown, consentDialogShown);
                composer.m0(consentDetailsAction);
            }
            W3.a_2 onConsentDetails = (W3.a_2) consentDetailsAction;
            boolean refreshScopeChanged = composer.i(scope);
            Object refreshAction = composer.Q();
            if (refreshScopeChanged || refreshAction == empty) {
                // RefreshAction gets the holders that refreshStatus guards and clears.
                refreshAction = new RetryOrAppendAction(scope, refreshing, errorMessage, infoMessage, 0);
                composer.m0(refreshAction);
            }
            SettingsComponents.RemotePanel(configured, headline, remoteLabel, remote, remotePolicy, currentDevice,
                    consentGiven, panelLinkCode, messageText, hasError, currentRole, onClose, onRoleChange, onLink,
                    onUnbind, onConsentDetails, (W3.a_2) refreshAction, composer, 0, dirty << 6 & 0x380 | 0x180c00);
            composer.t();
            // The picker draws over the layout only while pickerOpen is true, using the same
            // entries list the key handler and picker effect use.
            if (isPickerOpen(pickerOpen)) {
                composer.c0(1079599817);
                LocalRules pickerRules = readRules(rules);
                boolean loading = (Boolean) appsLoading.getValue();
                boolean loadFailed = isLoadFailed(appsLoadFailed);
                int index = readSelectedIndex(selectedIndex);
                Integer pickerNote = readPickerMessage(pickerMessage);
                boolean studying = (Boolean) studyPicking.getValue();
                boolean selectChanged = composer.i(entries) | composer.h(remote) | composer.i(scope)
                        | composer.g(deviceState) | composer.i(entryFocusMap);
                Object selectAction = composer.Q();
                if (selectChanged || selectAction == empty) {
                    // PolicyParentCenterTogglePicker receives the same holders selectItem takes, including
                    // remoteStatus and infoMessage.
                    selectAction = new PolicyParentCenterTogglePicker(entries, selectedIndex, pickerMessage, studyPicking, rules,
                            remote, errorMessage, deviceState, scope, remoteStatus, infoMessage, sessionJob,
                            sessionPrompt, editJob, editKey, destination, selectedSlot, layout, entryFocusMap,
                            contentFocus);
                    composer.m0(selectAction);
                }
                W3.c_2 onSelect = (W3.c_2) selectAction;
                boolean pickerCloseChanged = composer.i(scope) | composer.i(entryFocusMap);
                Object pickerCloseAction = composer.Q();
                if (pickerCloseChanged || pickerCloseAction == empty) {
                    // CloseAppPickerAction gets the holders handleToggle uses to close the picker and
                    // return to its section.
                    pickerCloseAction = new CloseAppPickerAction(pickerOpen, studyPicking, pickerMessage, scope,
                            sessionJob, sessionPrompt, editJob, editKey, destination, selectedSlot, layout,
                            entryFocusMap, contentFocus);
                    composer.m0(pickerCloseAction);
                }
                SettingsComponents.AppPicker(pickerRules, entries, loading, loadFailed, index, pickerNote, studying,
                        onSelect, (W3.a_2) pickerCloseAction, composer, 0);
                composer.t();
            } else {
                composer.c0(1008578042);
                composer.t();
            }
            // The consent dialog shows while consentDialogShown is true. openRemoteMode sets it
            // when an unlinked remote mode is chosen without consent.
            if ((Boolean) consentDialogShown.getValue()) {
                composer.c0(1080136830);
                boolean acceptChanged = composer.h(remotePending) | composer.i(scope) | composer.h(remote)
                        | composer.i(remotePolicy) | composer.i(entryFocusMap) | composer.h(configured)
                        | composer.i(effectiveRules) | composer.h(localActive) | composer.h(remote);
                Object acceptAction = composer.Q();
                if (acceptChanged || acceptAction == empty) {
                    // ConsentAcceptAction receives consent, role, mode and navigation holders, so
                    // accepting can both record consent and continue into remote mode.
                    ConsentAcceptAction accept = new ConsentAcceptAction(uploadConsent, consentDialogShown,
                            consentAccepted, remotePending, uploadAsked, pendingLink, codeText, scope, remoteStatus,
                            infoMessage, remote, remotePolicy, mode, controlStyle, sessionJob, sessionPrompt, editJob,
                            editKey, destination, selectedSlot, layout, entryFocusMap, contentFocus,
                            consentDetailsShown, role, configured, errorMessage, effectiveRules, localActive, remote);
                    composer.m0(accept);
                    acceptAction = accept;
                }
                W3.a_2 onAccept = (W3.a_2) acceptAction;
                boolean declineChanged = composer.i(scope) | composer.i(entryFocusMap) | composer.h(remotePending);
                Object declineAction = composer.Q();
                if (declineChanged || declineAction == empty) {
                    // Decline reuses CloseAction with a different argument list and resets the
                    // consent and role holders it is given.
                    declineAction = new CloseAction(remotePending, consentDialogShown, consentAccepted, scope,
                            sessionJob, sessionPrompt, editJob, editKey, destination, selectedSlot, layout,
                            entryFocusMap, contentFocus, consentDetailsShown, role);
                    composer.m0(declineAction);
                }
                W3.a_2 onDecline = (W3.a_2) declineAction;
                composer.c0(1082584094);
                // Rebuilt only when onClose's group reports a change (closeBits == 4).
                int dismissChanged = closeBits != 4 ? 0 : closeFlag;
                Object dismissAction = composer.Q();
                if (dismissChanged != 0 || dismissAction == empty) {
                    app.motion.StateActionCallback dismiss = new app.motion.StateActionCallback(onClose, consentDialogShown,
                            consentDetailsShown, consentAccepted, 2);
                    composer.m0(dismiss);
                    dismissAction = dismiss;
                }
                W3.a_2 onDismiss = (W3.a_2) dismissAction;
                composer.t();
                PinScreenKt.PinDialog(dialogHost, onAccept, onDecline, onDismiss, composer, 0);
            } else {
                composer.c0(1008578042);
            }
            composer.t();
            boolean unbindDismissChanged = composer.i(scope) | composer.i(entryFocusMap);
            Object unbindDismiss = composer.Q();
            if (unbindDismissChanged || unbindDismiss == empty) {
                // The dismiss and confirm actions for the unbind and reset dialogs are prepared on
                // every pass, even while those dialogs are hidden.
                unbindDismiss = new ResetPlaybackAction(unbindDialogShown, scope, sessionJob, sessionPrompt, editJob,
                        editKey, destination, selectedSlot, layout, entryFocusMap, contentFocus, 0);
                composer.m0(unbindDismiss);
            }
            W3.a_2 onUnbindDismiss = (W3.a_2) unbindDismiss;
            boolean unbindConfirmChanged = composer.i(scope) | composer.h(remote) | composer.i(remotePolicy)
                    | composer.i(entryFocusMap);
            Object unbindConfirm = composer.Q();
            if (unbindConfirmChanged || unbindConfirm == empty) {
                // QuizMicActions gets the reset dialog flag and pinStage as well as the link
                // holders.
                ConfirmHandler confirmUnbind = new ConfirmHandler(remotePolicy, unbindDialogShown,
                        pinStage, resetDialogShown, connecting, errorMessage, infoMessage, pendingLink, mode,
                        sessionJob, sessionPrompt, editJob, editKey, destination, selectedSlot, layout, codeVerified,
                        codeText, contentFocus, scope, entryFocusMap, remote);
                composer.m0(confirmUnbind);
                unbindConfirm = confirmUnbind;
            }
            W3.c_2 onUnbindConfirm = (W3.c_2) unbindConfirm;
            if ((Boolean) unbindDialogShown.getValue()) {
                composer.c0(1083956712);
                composer.c0(1083977761);
                SettingsComponents.UnbindDialog(0, composer, onUnbindDismiss, onUnbindConfirm, dialogHost);
                composer.t();
            } else {
                composer.c0(1008578042);
            }
            composer.t();
            boolean resetDismissChanged = composer.i(scope) | composer.i(entryFocusMap);
            Object resetDismiss = composer.Q();
            if (resetDismissChanged || resetDismiss == empty) {
                resetDismiss = new ResetPlaybackAction(resetDialogShown, scope, sessionJob, sessionPrompt, editJob, editKey,
                        destination, selectedSlot, layout, entryFocusMap, contentFocus, 1);
                composer.m0(resetDismiss);
            }
            W3.a_2 onResetDismiss = (W3.a_2) resetDismiss;
            boolean resetConfirmChanged = composer.i(scope) | composer.h(remote) | composer.i(remotePolicy)
                    | composer.i(entryFocusMap);
            Object resetConfirm = composer.Q();
            if (resetConfirmChanged || resetConfirm == empty) {
                // VerifyPinAction gets codeText and codeVerified along with the connection
                // holders.
                resetConfirm = new VerifyPinAction(scope, codeText, codeVerified, resetDialogShown, connecting,
                        errorMessage, infoMessage, pendingLink, remote, remotePolicy, mode, sessionJob, sessionPrompt,
                        editJob, editKey, destination, selectedSlot, layout, entryFocusMap, contentFocus);
                composer.m0(resetConfirm);
            }
            W3.f_2 onResetConfirm = (W3.f_2) resetConfirm;
            if ((Boolean) resetDialogShown.getValue()) {
                composer.c0(1085187722);
                composer.c0(1085209298);
                SettingsComponents.ResetDialog(onResetDismiss, onResetConfirm, composer, 0, dialogHost);
                composer.t();
            } else {
                composer.c0(1008578042);
            }
            composer.t();
            // A stored LabeledEntry shows a MessageDialog. The confirm action gets the request
            // and clears confirmRequest through ResetPlaybackAction, and both actions are rebuilt when
            // the request object changes.
            LabeledEntry request = readConfirmRequest(confirmRequest);
            if (request == null) {
                composer.c0(1085650489);
                composer.t();
            } else {
                composer.c0(1085650490);
                String requestMessage = request.getTitle();
                boolean requestChanged = composer.i(scope) | composer.i(entryFocusMap) | composer.i(request);
                Object requestConfirm = composer.Q();
                if (requestChanged || requestConfirm == empty) {
                    requestConfirm = new ResetPlaybackAction(request, confirmRequest, scope, sessionJob, sessionPrompt,
                            editJob, editKey, destination, selectedSlot, layout, entryFocusMap, contentFocus);
                    composer.m0(requestConfirm);
                }
                W3.a_2 onRequestConfirm = (W3.a_2) requestConfirm;
                boolean requestKeyChanged = composer.i(request);
                Object requestDismiss = composer.Q();
                if (requestKeyChanged || requestDismiss == empty) {
                    // Tag 27 selects the C.r0_2 variant used for dismissing the request.
                    requestDismiss = new app.background.ProtectionRepository(request, 27, confirmRequest);
                    composer.m0(requestDismiss);
                }
                PinScreenKt.MessageDialog(dialogHost, requestMessage, onRequestConfirm, (W3.c_2) requestDismiss, composer,
                        0);
                composer.t();
            }
            if ((Boolean) connectDialogShown.getValue()) {
                composer.c0(1086613102);
                // The connect dialog reads busy from connecting, so it reflects a connection
                // already in progress.
                boolean busy = isBusy(connecting);
                boolean connectChanged = composer.i(context) | composer.h(remotePending) | composer.i(scope)
                        | composer.h(remote) | composer.i(remotePolicy) | composer.i(entryFocusMap);
                Object connectAction = composer.Q();
                if (connectChanged || connectAction == empty) {
                    // RecordingResetAction gets confirmRequest, so confirming may lead to the
                    // prompt that handleLaunch stores.
                    RecordingResetAction confirmConnect = new RecordingResetAction(connectDialogShown, context,
                            remotePending, connecting, codeVerified, codeText, scope, errorMessage, infoMessage,
                            pendingLink, remote, remotePolicy, mode, sessionJob, sessionPrompt, editJob, editKey,
                            destination, selectedSlot, layout, entryFocusMap, contentFocus, confirmRequest);
                    composer.m0(confirmConnect);
                    connectAction = confirmConnect;
                }
                W3.a_2 onConnect = (W3.a_2) connectAction;
                Object connectDismiss = composer.Q();
                if (connectDismiss == empty) {
                    // Created once with tag 15; it works only on connectDialogShown.
                    connectDismiss = new ActionCallback(15, connectDialogShown);
                    composer.m0(connectDismiss);
                }
                SettingsComponents.ConnectDialog(384, composer, onConnect, (W3.a_2) connectDismiss, busy);
            } else {
                composer.c0(1008578042);
            }
            composer.t();
            // Closes the box node that holds the rail, pane and dialogs.
            composer.s();
        } else {
            composer.W();
        }
        O.s0_2 restartScope = composer.u();
        // Tag 4 marks the restart of the full screen.
        if (restartScope != null) {
            restartScope.f(new RestartCallback(onClose, changed, 4));
        }
    }

    /**
     * Dispatches a tap on a pane key while unlocked; when locked, nothing happens. Keys ending in
     * -remove need a second tap to confirm. quiz, sources, apps, study and end-session trigger
     * their actions, and slot keys (ending in -start or -end, or equal to rest or buffer) toggle
     * the selection. Unknown keys are ignored.
     */
    public static final void handleAction(boolean locked, O.a0_2 editKey, O.a0_2 editJob, O.a0_2 rules,
            O.a0_2 selectedSlot, O.a0_2 error, O.a0_2 deviceState, h4.x_2 scope, O.a0_2 messageJob, O.a0_2 message,
            O.a0_2 sessionJob, O.a0_2 sessionPrompt, O.a0_2 destination, O.a0_2 layout, Map focusMap,
            f0.s_2 focusRequester, O.a0_2 quizBusy, O.a0_2 quizEnabled, O.a0_2 sourcesEnabled,
            O.a0_2 pickerMessage, O.a0_2 studyPicking, O.a0_2 pickerOpen, O.a0_2 installedApps,
            O.a0_2 selectedIndex, O.a0_2 appsLoading, O.a0_2 appsLoadFailed, Context context, String key) {
        String target = key;
        if (!locked) {
            // The key is taken apart on "-": a first part of wd means the weekday list, and the
            // second part must read as an Integer index, or the tap is ignored.
            if (f4.o_2.f0(key, "-remove")) {
                List parts = f4.h_2.N0(key, new String[]{"-"});
                boolean weekday = X3.j_2.a(I3.p_2.H0(parts), "wd");
                String indexText = (String) I3.p_2.I0(1, parts);
                if (indexText != null) {
                    Integer parsed = f4.o_2.o0(indexText);
                    if (parsed != null) {
                        int index = parsed;
                        // A second tap on the same remove key confirms it.
                        if (X3.j_2.a((String) editKey.getValue(), key)) {
                            // The pending state is cleared before removing, so the armed key and
                            // its job are gone even when the removal is rejected.
                            clearPendingAction(editJob, editKey);
                            removeInterval(rules, selectedSlot, locked, error, deviceState, scope, messageJob, message,
                                    sessionJob, sessionPrompt, editJob, editKey, destination, layout, focusMap,
                                    focusRequester, weekday, index);
                            return;
                        }
                        // First tap: any other armed key is dropped, this key is stored, and an
                        // A0.g0_2 job with the key and editKey is kept in editJob so that
                        // clearPendingAction can reach it later.
                        clearPendingAction(editJob, editKey);
                        editKey.setValue(key);
                        editJob.setValue(h4.z_2.t(scope, null, new A0.g0_2(key, editKey, null, 22), 3));
                        return;
                    }
                }
            } else {
                if (key.equals("quiz")) {
                    toggleQuiz(locked, scope, quizBusy, quizEnabled, error, messageJob, message);
                    return;
                }
                if (key.equals("sources")) {
                    toggleSources(locked, sourcesEnabled, error, scope, messageJob, message);
                    return;
                }
                if (key.equals("apps")) {
                    // apps opens the allow-list picker and study opens the study-set picker;
                    // handleToggle later returns to the section with the same key.
                    openAppPicker(sessionJob, sessionPrompt, editJob, editKey, selectedSlot, error, message,
                            pickerMessage, studyPicking, pickerOpen, installedApps, rules, selectedIndex, scope,
                            appsLoading, appsLoadFailed, context, false);
                    return;
                }
                if (key.equals("study")) {
                    openAppPicker(sessionJob, sessionPrompt, editJob, editKey, selectedSlot, error, message,
                            pickerMessage, studyPicking, pickerOpen, installedApps, rules, selectedIndex, scope,
                            appsLoading, appsLoadFailed, context, true);
                    return;
                }
                if (key.equals("end-session")) {
                    SessionPrompt prompt = (SessionPrompt) sessionPrompt.getValue();
                    EndSessionPending armed = EndSessionPending.INSTANCE;
                    // The first tap arms the prompt, the second one ends the session.
                    if (X3.j_2.a(prompt, armed)) {
                        // Second tap: the prompt and its job are cleared, the session is ended
                        // through RulesStore, and the screen moves to the rest section.
                        clearPending(sessionJob, sessionPrompt);
                        RulesStore.INSTANCE.endSession();
                        navigateTo(scope, sessionJob, sessionPrompt, editJob, editKey, destination, selectedSlot,
                                layout, focusMap, focusRequester, new KeyRequest("rest"));
                        return;
                    }
                    // First tap: any previous prompt job is dropped before arming, so only one
                    // ClearLaterTask for the prompt exists.
                    clearPending(sessionJob, sessionPrompt);
                    sessionPrompt.setValue(armed);
                    sessionJob.setValue(h4.z_2.t(scope, null, new ClearLaterTask(sessionPrompt, null, 5), 3));
                    return;
                }
                // Selection toggles: tapping the selected key clears it, and any other slot key
                // selects it. Example: with wd-0-start selected, tapping it again gives null, and
                // tapping wd-0-end selects that key.
                if (key.endsWith("-start") || key.endsWith("-end") || key.equals("rest") || key.equals("buffer")) {
                    error.setValue(null);
                    selectedSlot.setValue(X3.j_2.a((String) selectedSlot.getValue(), key) ? null : target);
                    return;
                }
            }
        }
    }

    /**
     * Steps one value by delta. rest and buffer change minute counts, and keys ending in -start or
     * -end move a window edge within its neighbours. Results equal to the current value are not
     * saved. All saves use mask 393216 (0x60000): no navigation, and a message chosen by device
     * state.
     */
    public static final void adjustDuration(O.a0_2 rules, boolean locked, O.a0_2 error, O.a0_2 deviceState,
            h4.x_2 scope, O.a0_2 messageJob, O.a0_2 message, O.a0_2 sessionJob, O.a0_2 sessionPrompt,
            O.a0_2 editJob, O.a0_2 editKey, O.a0_2 destination, O.a0_2 selectedSlot, O.a0_2 layout, Map focusMap,
            f0.s_2 focusRequester, String key, int delta) {
        boolean startKey = f4.o_2.f0(key, "-start");
        int lowerBound = 0;
        if (!startKey && !key.endsWith("-end")) {
            if (key.equals("rest")) {
                int rest = ((LocalRules) rules.getValue()).restMinutes;
                // Bounds are 0 and max(60, rest). Example: rest 90 gives bounds 0 and 90, so a
                // stored value above 60 is kept as the upper bound instead of being forced to 60.
                int adjusted = P.M_2.w(rest + delta, 0, Math.max(60, rest));
                if (adjusted != rest) {
                    applyRules(locked, error, rules, deviceState, scope, messageJob, message, sessionJob,
                            sessionPrompt, editJob, editKey, destination, selectedSlot, layout, focusMap,
                            focusRequester,
                            LocalRules.copy((LocalRules) rules.getValue(), null, adjusted, 0, 0, 0, false,
                            false, false, 0, 0, 0, false, 0, null, null, null, null, 1048573), null, 393216);
                    return;
                }
            } else if (key.equals("buffer")) {
                int buffer = ((LocalRules) rules.getValue()).sessionScreenOffBufferMinutes;
                // Buffer uses fixed bounds 0 and 60.
                int adjusted = P.M_2.w(buffer + delta, 0, 60);
                if (adjusted != buffer) {
                    applyRules(locked, error, rules, deviceState, scope, messageJob, message, sessionJob,
                            sessionPrompt, editJob, editKey, destination, selectedSlot, layout, focusMap,
                            focusRequester,
                            LocalRules.copy((LocalRules) rules.getValue(), null, 0, adjusted, 0, 0, false,
                            false, false, 0, 0, 0, false, 0, null, null, null, null, 1048571), null, 393216);
                    return;
                }
            }
        } else {
            // Key layout is list-index-edge, as in wd-2-start. A missing or non-numeric index
            // ignores the adjustment, and an edge part other than start moves the end.
            List parts = f4.h_2.N0(key, new String[]{"-"});
            boolean weekday = X3.j_2.a(I3.p_2.H0(parts), "wd");
            int weekdayCode = 1;
            String indexText = (String) I3.p_2.I0(1, parts);
            if (indexText != null) {
                Integer parsed = f4.o_2.o0(indexText);
                if (parsed != null) {
                    int index = parsed;
                    boolean isStart = X3.j_2.a(I3.p_2.I0(2, parts), "start");
                    List windows;
                    if (weekday) {
                        windows = ((LocalRules) rules.getValue()).windowsFor(1);
                    } else {
                        windows = ((LocalRules) rules.getValue()).windowsFor(6);
                    }
                    // An index with no window does nothing.
                    Allowance window = (Allowance) I3.p_2.I0(index, windows);
                    if (window != null) {
                        int end = window.endMinute;
                        int start = window.startMinute;
                        Allowance adjusted;
                        // Windows keep at least 15 minutes and never overlap their neighbours.
                        if (isStart) {
                            // The lowest allowed start is the previous window's end, or 0 for the
                            // first window. The highest is end - 15. Example: window 480..540
                            // after one ending at 450 allows starts from 450 to 525; if the
                            // previous end were past 525 the adjustment would be dropped.
                            Allowance previous = (Allowance) I3.p_2.I0(index - 1, windows);
                            if (previous != null) {
                                lowerBound = previous.endMinute;
                            }
                            int latestStart = end - 15;
                            if (lowerBound > latestStart) {
                                return;
                            }
                            int newStart = P.M_2.w(start + delta, lowerBound, latestStart);
                            adjusted = new Allowance(newStart, end);
                        } else {
                            // The lowest allowed end is start + 15. The highest is the next
                            // window's start, or 1440 for the last window. Example: window
                            // 480..540 before one starting at 600 allows ends from 495 to 600.
                            int earliestEnd = start + 15;
                            Allowance next = (Allowance) I3.p_2.I0(index + 1, windows);
                            int upperBound;
                            if (next != null) {
                                upperBound = next.startMinute;
                            } else {
                                upperBound = 1440;
                            }
                            if (earliestEnd > upperBound) {
                                return;
                            }
                            int newEnd = P.M_2.w(end + delta, earliestEnd, upperBound);
                            adjusted = new Allowance(start, newEnd);
                        }
                        // An unchanged window, for instance when delta pushes against a bound that
                        // already holds, causes no save and no message.
                        if (!adjusted.equals(window)) {
                            ArrayList updated = I3.p_2.f1(windows);
                            updated.set(index, adjusted);
                            // Only the adjusted window is replaced, at its index, in a copy of the
                            // list, and day code 6 or 1 picks the weekend or weekday list to
                            // replace.
                            applyRules(locked, error, rules, deviceState, scope, messageJob, message, sessionJob,
                                    sessionPrompt, editJob, editKey, destination, selectedSlot, layout, focusMap,
                                    focusRequester,
                                    ((LocalRules) rules.getValue()).withDayWindows(!weekday ? 6 : weekdayCode, updated),
                                    null, 393216);
                        }
                    }
                }
            }
        }
    }

    /**
     * True when any dialog is showing: reset, unbind, consent, a pending confirm request, or
     * connect. ShowSettingsScreen uses it to block back handling and to key focus and dialog
     * effects.
     */
    public static final boolean isDialogOpen(O.a0_2 resetDialogShown, O.a0_2 unbindDialogShown,
            O.a0_2 consentDialogShown, O.a0_2 confirmRequest, O.a0_2 connectDialogShown) {
        return (Boolean) resetDialogShown.getValue() || (Boolean) unbindDialogShown.getValue()
                || (Boolean) consentDialogShown.getValue() || (LabeledEntry) confirmRequest.getValue() != null
                || (Boolean) connectDialogShown.getValue();
    }

    /**
     * Single path for changing rules. It returns false, leaving the holders unchanged, when
     * locked, when validation fails or when the save fails. On success it publishes newRules,
     * clears the error, shows a message and optionally navigates. Mask bit 0x20000 turns
     * navigation to nextKey off, and bit 0x40000 swaps the plain saved message for one chosen by
     * device state.
     */
    public static boolean applyRules(boolean locked, O.a0_2 error, O.a0_2 rules, O.a0_2 deviceState, h4.x_2 scope,
            O.a0_2 messageJob, O.a0_2 message, O.a0_2 sessionJob, O.a0_2 sessionPrompt, O.a0_2 editJob,
            O.a0_2 editKey, O.a0_2 destination, O.a0_2 selectedSlot, O.a0_2 layout, Map focusMap,
            f0.s_2 focusRequester, LocalRules newRules, String nextKey, int mask) {
        String target;
        if ((mask & 0x20000) != 0) {
            target = null;
        } else {
            target = nextKey;
        }
        // plainSaved is 1 only when bit 0x40000 is clear. Example: 131072 gives plainSaved 1 and
        // no navigation, 262144 gives plainSaved 0 with navigation, and 393216 gives plainSaved 0
        // without navigation.
        int plainSaved = (mask & 0x40000) != 0 ? 0 : 1;
        if (locked) {
            return false;
        }
        // Validation runs before anything is written, so invalid rules never reach the store.
        // Ordinal 1 maps to a second error id and every other failure to the general one.
        ValidationError validation = newRules.validate();
        ValidationError valid = ValidationError.NONE;
        int errorId = 2131493441;
        if (validation != valid) {
            switch (validation.ordinal()) {
                case 1:
                    errorId = 2131493442;
                    break;
                default:
                    break;
            }
            error.setValue(errorId);
            return false;
        }
        // Storage failure reports the general error id and leaves the rules holder at its old
        // value, so the screen and the stored rules stay in step.
        if (!RulesStore.INSTANCE.saveRules(newRules)) {
            error.setValue(2131493441);
            return false;
        }
        // The holder is updated only after a successful save.
        rules.setValue(newRules);
        error.setValue(null);
        // Message choice: the plain id when plainSaved is set; otherwise one id when the data
        // source is not LOCAL, another when the state is ACTIVE, and a third otherwise.
        showMessage(scope, messageJob, message,
                plainSaved != 0 ? 2131493348
                : ((DeviceState) deviceState.getValue()).dataSource != DataSource.LOCAL ? 2131493445
                : ((DeviceState) deviceState.getValue()).state == ActiveState.ACTIVE ? 2131493446 : 2131493444);
        // Navigation uses the key passed in as a KeyRequest, so the focus task in
        // navigateTo can target that section.
        if (target != null) {
            navigateTo(scope, sessionJob, sessionPrompt, editJob, editKey, destination, selectedSlot, layout, focusMap,
                    focusRequester, new KeyRequest(target));
        }
        return true;
    }

    /**
     * Clears a job holder together with its companion holder. A held job first gets a(null), and
     * then both holders are set to null. Used for the sessionJob and sessionPrompt pair.
     */
    public static final void clearPending(O.a0_2 status, O.a0_2 unlocked) {
        h4.a0_2 job = (h4.a0_2) status.getValue();
        if (job != null) {
            job.a(null);
        }
        status.setValue(null);
        unlocked.setValue(null);
    }

    /**
     * Same steps as clearPending; used for the editJob and editKey pair.
     */
    public static final void clearPendingAction(O.a0_2 status, O.a0_2 unlocked) {
        h4.a0_2 job = (h4.a0_2) status.getValue();
        if (job != null) {
            job.a(null);
        }
        status.setValue(null);
        unlocked.setValue(null);
    }

    /**
     * Closes the picker when it is open and returns to the section that opened it, study or apps,
     * matching the keys handleAction uses. The flags and note are reset before navigating, so the
     * next pass no longer draws the picker.
     */
    public static final void handleToggle(O.a0_2 pickerOpen, O.a0_2 studyPicking, O.a0_2 pickerMessage,
            h4.x_2 scope, O.a0_2 sessionJob, O.a0_2 sessionPrompt, O.a0_2 editJob, O.a0_2 editKey,
            O.a0_2 destination, O.a0_2 selectedSlot, O.a0_2 layout, Map focusMap, f0.s_2 focusRequester) {
        if (!isPickerOpen(pickerOpen)) {
            return;
        }
        String label = ((Boolean) studyPicking.getValue()).booleanValue() ? "study" : "apps";
        Boolean closed = Boolean.FALSE;
        pickerOpen.setValue(closed);
        pickerMessage.setValue(null);
        studyPicking.setValue(closed);
        navigateTo(scope, sessionJob, sessionPrompt, editJob, editKey, destination, selectedSlot, layout, focusMap,
                focusRequester, new KeyRequest(label));
    }

    public static final void handleSwitch(RemotePolicy remotePolicy, O.a0_2 busy, O.a0_2 errorMessage,
            O.a0_2 infoMessage, O.a0_2 pendingLink, O.a0_2 mode, O.a0_2 sessionJob, O.a0_2 sessionPrompt,
            O.a0_2 editJob, O.a0_2 editKey, O.a0_2 destination, O.a0_2 selectedSlot, O.a0_2 layout,
            O.a0_2 codeVerified, O.a0_2 codeText, O.a0_2 localConsent, O.a0_2 localConsentAsked,
            O.a0_2 localConsentShown, f0.s_2 focusRequester, h4.x_2 scope, Map focusMap, boolean remote) {
        if (isBusy(busy) || (Boolean) busy.getValue()) {
            return;
        }
        DataSource local = DataSource.LOCAL;
        DataSource source;
        // A remote switch uses the CLOUD source and goes through connect with an empty code. A
        // local switch raises busy itself and hands SpeechNoticeChecker the local consent holders.
        if (remote) {
            CloudFeatures cloudFeatures = CloudFeatures.INSTANCE;
            source = DataSource.CLOUD;
        } else {
            source = local;
        }
        if (source != local) {
            // connect checks and raises busy on its own, so this path does not set it.
            connect(scope, busy, errorMessage, infoMessage, pendingLink, remote, remotePolicy, mode, sessionJob,
                    sessionPrompt, editJob, editKey, destination, selectedSlot, layout, focusMap, focusRequester,
                    codeVerified, codeText, source, "");
            return;
        }
        busy.setValue(Boolean.TRUE);
        // SpeechNoticeChecker shows the notice or the PIN prompt first, else connects with the LOCAL source.
        h4.z_2.t(scope, null,
                new SpeechNoticeChecker(busy, localConsent, localConsentAsked, localConsentShown, scope, errorMessage,
                infoMessage, pendingLink, remote, remotePolicy, mode, sessionJob, sessionPrompt, editJob, editKey,
                destination, selectedSlot, layout, focusMap, focusRequester, codeVerified, codeText), 3);
    }

    /**
     * Applies a remote mode and style, then moves to the first destination that mode lists. When
     * remoteEnabled is false or newMode is OFF, it only navigates Home and leaves mode and style
     * unchanged.
     */
    public static final void setMode(boolean remoteEnabled, h4.x_2 scope, O.a0_2 sessionJob, O.a0_2 sessionPrompt,
            O.a0_2 editJob, O.a0_2 editKey, O.a0_2 destination, O.a0_2 selectedSlot, O.a0_2 layout, Map focusMap,
            f0.s_2 focusRequester, O.a0_2 mode, O.a0_2 controlStyle, O.a0_2 errorMessage, O.a0_2 infoMessage,
            LocalRules rules, boolean localActive, boolean remote, ProvisioningState newMode, ControlMode style) {
        Destination fallback = HomeDestination.INSTANCE;
        if (remoteEnabled && newMode != ProvisioningState.OFF) {
            mode.setValue(newMode);
            controlStyle.setValue(style);
            errorMessage.setValue(null);
            infoMessage.setValue(null);
            selectedSlot.setValue(null);
            // The first entry of entriesForMode wins. An empty list falls back by style ordinal: 0
            // gives Home, 1 gives RemoteDestination, and any other ordinal throws F0.e_2.
            Destination first = (Destination) I3.p_2.H0(entriesForMode(rules, localActive, remote, newMode));
            if (first != null) {
                navigateTo(scope, sessionJob, sessionPrompt, editJob, editKey, destination, selectedSlot, layout,
                        focusMap, focusRequester, first);
                return;
            }
            int ordinal = style.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new F0.e_2(0);
                }
                fallback = RemoteDestination.INSTANCE;
            }
            navigateTo(scope, sessionJob, sessionPrompt, editJob, editKey, destination, selectedSlot, layout, focusMap,
                    focusRequester, fallback);
            return;
        }
        navigateTo(scope, sessionJob, sessionPrompt, editJob, editKey, destination, selectedSlot, layout, focusMap,
                focusRequester, fallback);
    }

    /**
     * Entry point for the remote option. When disabled it navigates Home. When linked it applies
     * modeFor's choice with the REMOTE style. When unlinked it applies that choice only once
     * upload consent exists, and otherwise opens the consent dialog without changing mode.
     */
    public static final void openRemoteMode(boolean enabled, boolean linked, h4.x_2 scope, O.a0_2 sessionJob,
            O.a0_2 sessionPrompt, O.a0_2 editJob, O.a0_2 editKey, O.a0_2 destination, O.a0_2 selectedSlot,
            O.a0_2 layout, Map focusMap, f0.s_2 focusRequester, RemotePolicy remotePolicy, O.a0_2 mode,
            O.a0_2 controlStyle, O.a0_2 errorMessage, O.a0_2 infoMessage, LocalRules rules, boolean localActive,
            boolean remote, O.a0_2 uploadConsent, O.a0_2 consentAccepted, O.a0_2 consentDialogShown) {
        if (enabled) {
            CloudFeatures cloudFeatures = CloudFeatures.INSTANCE;
            ControlMode style = ControlMode.REMOTE;
            if (linked) {
                setMode(enabled, scope, sessionJob, sessionPrompt, editJob, editKey, destination, selectedSlot, layout,
                        focusMap, focusRequester, mode, controlStyle, errorMessage, infoMessage, rules, localActive,
                        remote, modeFor(linked, remotePolicy), style);
                return;
            }
            // Without upload consent, ask for it first.
            if (!(Boolean) uploadConsent.getValue()) {
                // Pending prompts and the selection are dropped, and consentAccepted is reset, so
                // the dialog always starts unaccepted.
                clearPending(sessionJob, sessionPrompt);
                clearPendingAction(editJob, editKey);
                selectedSlot.setValue(null);
                consentAccepted.setValue(Boolean.FALSE);
                consentDialogShown.setValue(Boolean.TRUE);
                return;
            }
            setMode(enabled, scope, sessionJob, sessionPrompt, editJob, editKey, destination, selectedSlot, layout,
                    focusMap, focusRequester, mode, controlStyle, errorMessage, infoMessage, rules, localActive,
                    remote, modeFor(linked, remotePolicy), style);
            return;
        }
        navigateTo(scope, sessionJob, sessionPrompt, editJob, editKey, destination, selectedSlot, layout, focusMap,
                focusRequester, HomeDestination.INSTANCE);
    }

    /**
     * Common navigation step. It drops both pending two-tap states, keeps the selected slot only
     * when staying in the same section key, sets the destination, and sets the layout to RAIL for
     * Home and Remote and to PANE for everything else. It then hands scope a focus task for
     * section targets and always a FocusRequestTask.
     */
    public static final void navigateTo(h4.x_2 scope, O.a0_2 sessionJob, O.a0_2 sessionPrompt, O.a0_2 editJob,
            O.a0_2 editKey, O.a0_2 destination, O.a0_2 selectedSlot, O.a0_2 layout, Map focusMap,
            f0.s_2 focusRequester, Destination target) {
        clearPending(sessionJob, sessionPrompt);
        clearPendingAction(editJob, editKey);
        Destination current = (Destination) destination.getValue();
        // O0.m_2.u() runs only when the destination actually changes.
        if (!X3.j_2.a(current, target)) {
            O0.m_2.u();
        }
        // Leaving a section, or moving to a section with a different key, clears the selection.
        // Example: from section rest to section rest keeps it; from rest to apps or to Home clears
        // it.
        if (current instanceof KeyRequest && (!(target instanceof KeyRequest)
                || !X3.j_2.a(((KeyRequest) target).key, ((KeyRequest) current).key))) {
            selectedSlot.setValue(null);
        }
        destination.setValue(target);
        layout.setValue(!X3.j_2.a(target, HomeDestination.INSTANCE) && !X3.j_2.a(target, RemoteDestination.INSTANCE)
                ? NavigationStyle.PANE : NavigationStyle.RAIL);
        if (target instanceof KeyRequest) {
            // The A0.S0_2 task gets the target and focusMap and is started only for section
            // destinations.
            h4.z_2.t(scope, null, new A0.S0_2(target, focusMap, null, 21), 3);
        }
        h4.z_2.t(scope, null, new FocusRequestTask(focusRequester, null, 6), 3);
    }

    /**
     * Chooses the start destination. The REMOTE style goes to RemoteDestination when
     * defaultEntries lists it for configured and remote; every other case goes Home.
     */
    public static final void selectDefault(boolean configured, boolean remote, O.a0_2 controlStyle, h4.x_2 scope,
            O.a0_2 sessionJob, O.a0_2 sessionPrompt, O.a0_2 editJob, O.a0_2 editKey, O.a0_2 destination,
            O.a0_2 selectedSlot, O.a0_2 layout, Map focusMap, f0.s_2 focusRequester) {
        AbstractCollection available = defaultEntries(configured, remote);
        Destination target;
        if ((ControlMode) controlStyle.getValue() == ControlMode.REMOTE) {
            target = RemoteDestination.INSTANCE;
            if (!available.contains(target)) {
                target = HomeDestination.INSTANCE;
            }
        } else {
            target = HomeDestination.INSTANCE;
        }
        navigateTo(scope, sessionJob, sessionPrompt, editJob, editKey, destination, selectedSlot, layout, focusMap,
                focusRequester, target);
    }

    /**
     * Source of the device's data source, active state and override, which the headline and mode
     * logic read.
     */
    public static final DeviceState readDeviceState(O.a0_2 state) {
        return (DeviceState) state.getValue();
    }

    public static final ControlMode readControlStyle(O.a0_2 state) {
        return (ControlMode) state.getValue();
    }

    public static final boolean isPickerOpen(O.a0_2 state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isLoadFailed(O.a0_2 state) {
        return (Boolean) state.getValue();
    }

    /**
     * Read through Number, so any numeric boxed value works; a null value throws.
     */
    public static final int readSelectedIndex(O.a0_2 state) {
        return ((Number) state.getValue()).intValue();
    }

    public static final Integer readPickerMessage(O.a0_2 state) {
        return (Integer) state.getValue();
    }

    /**
     * Boxes value into the holder; callers pass the flag holders of the screen.
     */
    public static final void setFlag(O.a0_2 state, boolean value) {
        state.setValue(value);
    }

    public static final LinkRole readRole(O.a0_2 state) {
        return (LinkRole) state.getValue();
    }

    public static final String readPinInput(O.a0_2 state) {
        return (String) state.getValue();
    }

    public static final Integer readPinError(O.a0_2 state) {
        return (Integer) state.getValue();
    }

    public static final RemotePolicy readRemotePolicy(O.a0_2 state) {
        return (RemotePolicy) state.getValue();
    }

    public static final boolean isPinSetupShown(O.a0_2 state) {
        return (Boolean) state.getValue();
    }
}
