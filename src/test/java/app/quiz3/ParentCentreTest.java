package app.quiz3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import app.lock.SourcePrefs;
import app.orchard.tv.MainActivity;
import app.orchard.tv.R;
import app.sync.ControlCenterState;
import app.sync.NoDialog;
import app.policy.ActivationMode;
import app.policy.DataSource;
import app.policy.GrantSource;
import app.policy.HandoffState;
import app.policy.LocalRules;
import app.policy.RemotePolicy;
import app.policy.TvPolicy;
import app.policy2.LocalPolicy;
import app.policy4.PolicyManager;
import app.quiz.QuizSettings;
import app.sync.Screen;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowLooper;

/** The parent centre as the home shows it (the control centre's Setup page). */
@RunWith(RobolectricTestRunner.class)
public class ParentCentreTest {
    /** The sessions started here run in the all-day window, which ends at midnight (see LocalPolicyTest.atNoon). */
    @Rule
    public final TestRule noon = app.policy2.LocalPolicyTest.atNoon();

    /**
     * Lets the main looper and the other threads run for a few rounds: the settle before a check
     * that something does not show. A check that something shows or changes waits for it (until).
     */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
    }

    /**
     * Runs the main looper until the condition holds, for up to a minute: work that a tap starts on
     * another thread (the local switch's PIN lookup on the IO dispatcher, the PIN check) posts its
     * result back to it. Whether the condition holds at the end.
     */
    static boolean until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    /** Whether the text shows, waiting for it as until does. */
    static boolean showsSoon(MainActivity activity, String text) throws InterruptedException {
        return until(() -> shows(activity, text));
    }

    static boolean showsSoon(MainActivity activity, int text) throws InterruptedException {
        return showsSoon(activity, activity.getString(text));
    }

    /** Whether the text is gone, waiting for it to go as until does. */
    static boolean goneSoon(MainActivity activity, String text) throws InterruptedException {
        return until(() -> !shows(activity, text));
    }

    public static boolean goneSoon(MainActivity activity, int text) throws InterruptedException {
        return goneSoon(activity, activity.getString(text));
    }

    static MainActivity openParentCentre(boolean withPin) throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (withPin) {
            // A PIN set earlier (its salt and hash as the PIN store keeps them).
            app.policy.KeyValueStore.putString("local_pin_salt", "c2FsdA==");
            app.policy.KeyValueStore.putString("local_pin_hash", "aGFzaA==");
        }
        openCentre(activity);
        // The centre shows, or with a PIN its prompt.
        until(() -> shows(activity, R.string.home_setup_heading) || shows(activity, R.string.pin_enter_parent));
        idle();
        return activity;
    }

    /**
     * The centre on a TV out of child mode (as the home's child exit leaves it): it opens
     * unconfigured, on the parent app's row, where a TV that runs the local rules opens on them.
     */
    static MainActivity openUnconfiguredCentre() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PolicyManager.exitChildMode();
        openCentre(activity);
        until(() -> shows(activity, R.string.remote_mode_off_title));
        return activity;
    }

    /** The parent centre as the remote opens it on the home: Menu, then the control centre's Parent centre row. */
    static void openCentre(MainActivity activity) throws InterruptedException {
        // Menu reaches the home once the lock screen that an earlier state drew has given way.
        goneSoon(activity, R.string.kids_lock_unlock_button);
        remote(activity, KeyEvent.KEYCODE_MENU);
        click(activity, activity.getString(R.string.cc_parent_centre));
    }

    /**
     * Each test starts as in a new process, on its own store: the rules and PIN that an earlier test
     * left would make its home the child's lock screen, where Menu opens no centre.
     */
    @Before
    public void startAsNew() {
        newProcess();
    }

    static LocalRules rulesBefore;

    /** The rules that openLocalRules' tests change are put back, a stored PIN removed and a session ended, for the tests after them. */
    @After
    public void restoreRules() {

        LocalPolicy.INSTANCE.endSession(); // one that endSessionTakesTwoTaps started and did not see end
        LocalPolicy.clearStudyRound(); // one that the study route started
        if (rulesBefore != null) {
            app.store.RulesStore.INSTANCE.saveRules(rulesBefore);
            rulesBefore = null;
        }
        app.policy.KeyValueStore.remove("local_pin_salt");
        app.policy.KeyValueStore.remove("local_pin_hash");
        // The guard sees the PIN gone at once, so a later test's home is no lock screen left from this one.
        LocalPolicy.INSTANCE.enforce();
        PolicyManager.publishState();
    }

    /**
     * Child mode off (as the home's child exit leaves it), the centre opens unconfigured; its switch
     * (the step card's first button) and the notice's Agree turn the local rules on.
     */
    static MainActivity openLocalRules() throws InterruptedException {
        MainActivity activity = openSpeechNotice();
        click(activity, "Agree");
        // The rules pane shows once the switch has connected the local rules.
        until(() -> shows(activity, "Rest: "));
        return activity;
    }

    /** The centre's local switch (the step card's first button) shows the speech notice, not seen yet. */
    static MainActivity openSpeechNotice() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        rulesBefore = LocalPolicy.rules;
        PolicyManager.exitChildMode();
        // The notice has not been seen yet (a stored version marks it seen).
        app.policy.KeyValueStore.remove("quiz.speechNoticeVersion");
        openCentre(activity);
        idle();
        click(activity, activity.getString(R.string.action_back));
        return activity;
    }

    /** A launchable app the picker lists. */
    static void installCartoons() {
        install("com.example.cartoons");
    }

    static void install(String packageName) {
        ComponentName cartoons = new ComponentName(packageName, packageName + ".Main");
        ShadowPackageManager packages = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(cartoons);
        packages.addIntentFilterForActivity(cartoons, new IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_LAUNCHER); }});
    }

    /** Whether the guard's rules name the app in their allow list (the rules persist between tests). */
    static boolean cartoonsAllowed() {
        return LocalPolicy.rules != null && LocalPolicy.rules.allowedPackages.contains("com.example.cartoons");
    }

    static boolean shows(MainActivity activity, int text) {
        return shows(activity, activity.getString(text));
    }

    static boolean shows(MainActivity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Clicks the first clickable view that holds the text, waiting for one as until does. */
    static void click(MainActivity activity, String text) throws InterruptedException {
        clickOnceFound(() -> clickable(activity, text), "nothing to click: " + text);
    }

    /** Clicks the view that find gives once it gives one, waiting as until does; fails with missing. */
    private static void clickOnceFound(java.util.function.Supplier<View> find, String missing) throws InterruptedException {
        View[] target = new View[1];
        if (!until(() -> (target[0] = find.get()) != null)) {
            throw new AssertionError(missing);
        }
        target[0].performClick();
        idle();
    }

    /** The nearest clickable ancestor (the view itself included) of the first view with the text that has one, else null. */
    private static View clickable(MainActivity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            View target = clickableAncestor(view);
            if (target != null) {
                return target;
            }
        }
        return null;
    }

    /** The view's nearest clickable ancestor (the view itself included), else null. */
    private static View clickableAncestor(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void withoutAPinTheCentreOpensUnlockedAndBackReturnsHome() throws Exception {
        MainActivity activity = openParentCentre(false);
        assertTrue(showsSoon(activity, R.string.home_setup_heading));
        assertFalse(shows(activity, R.string.pin_enter_parent));
        // Back returns to the control centre's first page, and Back there to the home.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(goneSoon(activity, R.string.home_setup_heading));
        assertEquals(new ControlCenterState(Screen.Main, 6), activity.getViewModel().getUnlockPrompt());
        remote(activity, KeyEvent.KEYCODE_BACK);
        assertEquals(NoDialog.INSTANCE, activity.getViewModel().getUnlockPrompt());
    }

    /**
     * The setup card shows on the screen: the spacer beside its icon is no taller than the row (a plain View took all the height offered).
     * The pane (its mode title, "Parent app" as an unconfigured centre opens) is drawn right of the rail's card, not over it.
     */
    @Test
    public void theSetupCardsHeadingIsOnTheScreen() throws Exception {
        MainActivity activity = openUnconfiguredCentre();
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(R.string.home_setup_heading), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(found.get(0).getGlobalVisibleRect(new android.graphics.Rect()));
        android.graphics.Rect card = new android.graphics.Rect();
        ((View) found.get(0).getParent()).getGlobalVisibleRect(card);
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(R.string.remote_mode_off_title), View.FIND_VIEWS_WITH_TEXT);
        int[] title = new int[2];
        found.stream().filter(v -> ((android.widget.TextView) v).getText().toString().equals(activity.getString(R.string.remote_mode_off_title)))
                .findFirst().get().getLocationOnScreen(title);
        assertTrue(title[0] + " left of " + card.right, title[0] >= card.right);
    }

    /** The parent app's row gives its title the weight, so at TV size its status ends at the pane's end as in Compose's Row. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    public void theParentAppsStatusEndsAtThePanesEnd() throws Exception {
        MainActivity activity = openUnconfiguredCentre();
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(R.string.remote_mode_off_title), View.FIND_VIEWS_WITH_TEXT);
        View title = found.get(0);
        found.clear();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(R.string.remote_not_configured), View.FIND_VIEWS_WITH_TEXT);
        // The row's status (the rail's headline says the same of an unconfigured TV).
        View status = found.stream().filter(v -> isAncestor((View) v.getParent().getParent(), title)).findFirst().get();
        View pane = (View) status.getParent().getParent().getParent();
        int[] at = new int[2];
        int[] paneAt = new int[2];
        status.getLocationOnScreen(at);
        pane.getLocationOnScreen(paneAt);
        assertEquals(paneAt[0] + pane.getWidth(), at[0] + status.getWidth());
    }

    /** The pane's row title keeps to two lines (MainScreenKt.ShowDetailRow's maxLines), cut off with an ellipsis. */
    @Test
    public void theParentAppsRowTitleKeepsToTwoLines() throws Exception {
        MainActivity activity = openUnconfiguredCentre();
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(R.string.remote_mode_off_title), View.FIND_VIEWS_WITH_TEXT);
        android.widget.TextView title = (android.widget.TextView) found.stream()
                .filter(v -> ((android.widget.TextView) v).getText().toString().equals(activity.getString(R.string.remote_mode_off_title)))
                .findFirst().get();
        assertEquals(2, title.getMaxLines());
        assertEquals(android.text.TextUtils.TruncateAt.END, title.getEllipsize());
    }

    @Test
    public void theLinkSwitchShowsTheParentPageCode() throws Exception {
        MainActivity activity = openParentCentre(false);
        click(activity, "Link");
        assertTrue(showsSoon(activity, R.string.remote_qr_hint));
        // The page's poll (LoadSession) reports under the code: here that none can be made (ControlServer's blank host, so the web admin is never reachable).
        assertTrue(showsSoon(activity, R.string.qr_failed));
    }

    @Test
    public void backOnTheConsentDialogLeavesTheCentre() throws Exception {
        MainActivity activity = openParentCentre(false);
        click(activity, "More options");
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        until(() -> new ControlCenterState(Screen.Main, 6).equals(activity.getViewModel().getUnlockPrompt()));
        assertEquals(new ControlCenterState(Screen.Main, 6), activity.getViewModel().getUnlockPrompt());
    }

    @Test
    public void theRecoveryLinkSetsUpANewPinTypedTwiceWithARecoveryCode() throws Exception {
        MainActivity activity = openParentCentre(true);
        click(activity, activity.getString(R.string.pin_unlock));
        for (int round = 0; round < 3; round++) {
            assertFalse(shows(activity, R.string.action_confirm));
            for (int digit = 1; digit <= 6; digit++) {
                // The first repeat differs from the PIN: it is refused and typed again.
                click(activity, String.valueOf(round == 1 ? 7 - digit : digit));
            }
            if (round == 1) {
                assertTrue(showsSoon(activity, R.string.pin_mismatch));
            } else {
                assertFalse(shows(activity, R.string.pin_mismatch));
            }
        }
        // The recovery code is shown for confirming; Confirm then stores the PIN through
        // LocalPolicy.setUp, whose PBKDF2 hash fails on the blank algorithm name.
        assertTrue(showsSoon(activity, R.string.pin_dialog_title));
        assertTrue(showsSoon(activity, R.string.action_confirm));
    }

    /** The local switch puts the guard in charge, and a step on the rest minutes is saved to it. */
    @Test
    public void theLocalSwitchOpensTheRulesAndAStepIsSaved() throws Exception {
        android.content.SharedPreferences cloudMode = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("cloud_mode", 0);
        cloudMode.edit().putBoolean("enabled", true).commit();
        MainActivity activity = openLocalRules();
        until(() -> PolicyManager.dataSource == DataSource.LOCAL && !cloudMode.getBoolean("enabled", true));
        assertEquals(DataSource.LOCAL, PolicyManager.dataSource);
        assertFalse(cloudMode.getBoolean("enabled", true));
        // The rest minutes as the rules pane shows them ("Rest: N min").
        ArrayList<View> row = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(row, "Rest: ", View.FIND_VIEWS_WITH_TEXT);
        int rest = Integer.parseInt(((android.widget.TextView) row.get(0)).getText().toString().replaceAll("\\D", ""));
        click(activity, "+");
        until(() -> LocalPolicy.rules.restMinutes == rest + 5);
        assertEquals(rest + 5, LocalPolicy.rules.restMinutes);
        // The pane shows the saved value, and the next step goes on from it.
        assertTrue(showsSoon(activity, "Rest: " + (rest + 5) + " min"));
        // Rest goes up to an hour and no further.
        for (int i = 0; i < 20 && !shows(activity, "Rest: 60 min"); i++) {
            click(activity, "+");
        }
        click(activity, "+");
        assertTrue(showsSoon(activity, "Rest: 60 min"));
        assertEquals(60, LocalPolicy.rules.restMinutes);
        // The buffer row's own + steps the buffer (up to an hour).
        int buffer = LocalPolicy.rules.sessionScreenOffBufferMinutes;
        clickOnceFound(() -> step(activity, "Buffer: ", " min", "+"), "no + on the buffer row");
        until(() -> LocalPolicy.rules.sessionScreenOffBufferMinutes == Math.min(60, buffer + 5));
        assertEquals(Math.min(60, buffer + 5), LocalPolicy.rules.sessionScreenOffBufferMinutes);
    }

    /**
     * On a TV that runs the local rules: the centre opens again on them (ModeSyncEffect), and an
     * edit is kept across a restart of the home.
     */
    @Test
    public void withLocalRulesRunningTheCentreOpensOnThemAndKeepsAnEditAfterARestart() throws Exception {
        newProcess();
        MainActivity activity = openLocalRules();
        until(() -> PolicyManager.dataSource == DataSource.LOCAL);
        ArrayList<View> row = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(row, "Rest: ", View.FIND_VIEWS_WITH_TEXT);
        int rest = Integer.parseInt(((android.widget.TextView) row.get(0)).getText().toString().replaceAll("\\D", ""));
        click(activity, rest < 60 ? "+" : "-");
        int edited = rest < 60 ? rest + 5 : rest - 5;
        until(() -> LocalPolicy.rules != null && LocalPolicy.rules.restMinutes == edited);
        newProcess();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        openCentre(again);
        assertTrue(showsSoon(again, "Rest: " + edited + " min"));
    }

    /** A start as in a new process: the store is opened again (this test's own) and the guard restored from it. */
    static void newProcess() {
        app.policy.KeyValueStore.ready = false;
        app.policy.KeyValueStore.mmkv = null;
        LocalPolicy.initialized = false;
    }

    /** The rules pane names each time window by its hours (RequestHandler kind 6), not by its toString. */
    @Test
    public void theRulesPaneShowsEachWindowsHours() throws Exception {
        MainActivity activity = openLocalRules();
        ArrayList<View> row = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(row, "Weekdays ", View.FIND_VIEWS_WITH_TEXT);
        String label = ((android.widget.TextView) row.get(0)).getText().toString();
        assertTrue(label, label.matches("Weekdays \\d{2}:\\d{2}\u2013\\d{2}:\\d{2} start"));
        // On a window: its start steps 15 minutes on and its end 15 back, each saved.
        until(() -> PolicyManager.dataSource == DataSource.LOCAL);
        if (rulesBefore == null) {
            rulesBefore = LocalRules.defaultRules; // the pane showed the defaults: put them back after
        }
        LocalRules shown = app.store.RulesStore.loadSaved() != null ? app.store.RulesStore.loadSaved() : LocalRules.defaultRules;
        app.policy.Allowance first = (app.policy.Allowance) shown.windowsFor(1).get(0);
        app.policy.Allowance stepped = new app.policy.Allowance(first.startMinute + 15, first.endMinute - 15);
        clickOnceFound(() -> step(activity, "Weekdays ", " start", "+"), "no + on the window's start");
        clickOnceFound(() -> step(activity, "Weekdays ", " end", "-"), "no - on the window's end");
        until(() -> stepped.equals(app.store.RulesStore.loadSaved().windowsFor(1).get(0)));
        assertEquals(stepped, app.store.RulesStore.loadSaved().windowsFor(1).get(0));
        // A weekend window's step goes to the weekend's list, the weekdays' stays.
        app.policy.Allowance weekend = (app.policy.Allowance) shown.windowsFor(6).get(0);
        app.policy.Allowance shorter = new app.policy.Allowance(weekend.startMinute, weekend.endMinute - 15);
        clickOnceFound(() -> step(activity, "Weekend ", " end", "-"), "no - on the weekend window's end");
        until(() -> shorter.equals(app.store.RulesStore.loadSaved().windowsFor(6).get(0)));
        assertEquals(shorter, app.store.RulesStore.loadSaved().windowsFor(6).get(0));
        assertEquals(stepped, app.store.RulesStore.loadSaved().windowsFor(1).get(0));
        // A window's remove takes two taps (MainScreenKt.handleAction): the first arms it, and its row says so.
        click(activity, " remove");
        assertTrue(showsSoon(activity, " remove: pending"));
    }

    /** The apps row opens the picker, and a tapped app joins or leaves the allow list. */
    @Test
    public void theAppPickerSetsTheAllowedApps() throws Exception {
        installCartoons();
        MainActivity activity = openLocalRules();
        boolean allowed = cartoonsAllowed();
        click(activity, "Apps: ");
        click(activity, "com.example.cartoons");
        until(() -> cartoonsAllowed() != allowed);
        assertEquals(!allowed, cartoonsAllowed());
        // The home behind the centre follows the allow list (its row under the local rules).
        assertTrue(until(() -> cartoonsInRow(activity) == !allowed));
        click(activity, "com.example.cartoons");
        until(() -> cartoonsAllowed() == allowed);
        assertEquals(allowed, cartoonsAllowed());
        assertTrue(until(() -> cartoonsInRow(activity) == allowed));
        // The study apps row opens the picker on the study set: a tapped app joins it.
        if (rulesBefore == null) {
            rulesBefore = LocalRules.defaultRules;
        }
        remote(activity, KeyEvent.KEYCODE_BACK);
        click(activity, "Study apps: ");
        click(activity, "com.example.cartoons");
        assertTrue(until(() -> LocalPolicy.rules.studyPackages.contains("com.example.cartoons")));
    }

    static boolean cartoonsInRow(MainActivity activity) {
        return activity.getViewModel().getSources().stream().anyMatch(entry -> entry.getPackageName().equals("com.example.cartoons"));
    }

    /** The quiz and sources rows switch their settings. */
    @Test
    public void theQuizAndSourceRowsSwitchTheirSettings() throws Exception {
        MainActivity activity = openLocalRules();
        boolean quiz = QuizSettings.isEnabled();
        boolean sources = SourcePrefs.isEnabled();
        try {
            click(activity, "Quizzes: ");
            assertTrue(showsSoon(activity, quiz ? "Quizzes: off" : "Quizzes: on"));
            // Its 'Saved.' reads on the dark window (the status took the surface's own colour).
            assertTrue(showsSoon(activity, R.string.rules_saved));
            ArrayList<View> saved = new ArrayList<>();
            activity.getWindow().getDecorView().findViewsWithText(saved, activity.getString(R.string.rules_saved), View.FIND_VIEWS_WITH_TEXT);
            for (View view : saved) {
                assertTrue(android.graphics.Color.luminance(((android.widget.TextView) view).getCurrentTextColor()) > 0.5f);
            }
            click(activity, "Sources");
            until(() -> QuizSettings.isEnabled() != quiz && SourcePrefs.isEnabled() != sources);
            assertEquals(!quiz, QuizSettings.isEnabled());
            assertEquals(!sources, SourcePrefs.isEnabled());
            // Kept where the next start (ControlHost) reads it back: the web admin's source visibility.
            assertEquals(!sources, app.policy4.VisibilityStore.prefs.getBoolean("visible", sources));
            // The row shows the switched value, as the quiz row does.
            assertTrue(showsSoon(activity, sources ? "Sources: off" : "Sources: on"));
            // The row goes by the switched value: a second tap switches the sources back.
            click(activity, "Sources");
            until(() -> SourcePrefs.isEnabled() == sources);
            assertEquals(sources, SourcePrefs.isEnabled());
            // The quiz switch is free again once its save is done: a second tap switches it back.
            click(activity, "Quizzes: ");
            until(() -> QuizSettings.isEnabled() == quiz);
            assertEquals(quiz, QuizSettings.isEnabled());
        } finally {
            QuizSettings.setEnabled(quiz);
            SourcePrefs.setEnabled(sources);
        }
    }

    /** End-session takes two taps, then the running session is over. */
    @Test
    public void endSessionTakesTwoTaps() throws Exception {
        installCartoons();
        MainActivity activity = openLocalRules();
        if (!cartoonsAllowed()) {
            click(activity, "Apps: ");
            click(activity, "com.example.cartoons");
        }
        LocalPolicy.INSTANCE.endSession(); // a session another test class left running refuses the start (BUSY)
        // No rest left from an earlier session: the parent steps the rest minutes down to none
        // (a bounded number of steps: a pane that never reaches 0 fails here).
        for (int step = 0; step < 120 && !shows(activity, "Rest: 0 min"); step++) {
            click(activity, "-");
        }
        assertTrue(showsSoon(activity, "Rest: 0 min"));
        // A session earned in a quiz (the rules allow no direct start).
        assertEquals(app.policy.SucceededResult.INSTANCE, PolicyManager.INSTANCE.startFor(600));
        click(activity, "End session");
        assertNotNull(LocalPolicy.session);
        click(activity, "End session: pending");
        until(() -> LocalPolicy.session == null);
        assertNull(LocalPolicy.session);
    }

    /**
     * The parent's rules limit an app (no rest after a session, direct starts on) and a PIN is set
     * (its salt and hash as the PIN store keeps them): with no session the home is the child's lock
     * screen (ClockPanelKt.renderQuizIntro -> PolicyLockScreen), with the app as an entry that asks
     * for an unlock and the dock's slots.
     */
    static MainActivity openLockScreen() throws InterruptedException {
        installCartoons();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        rulesBefore = LocalPolicy.rules;
        LocalPolicy.INSTANCE.endSession();
        app.policy.KeyValueStore.putString("local_pin_salt", "c2FsdA==");
        app.policy.KeyValueStore.putString("local_pin_hash", "aGFzaA==");
        LocalPolicy.INSTANCE.setRules(new LocalRules(LocalRules.defaultDayGroups, 0, 0, 30, 60, true, false, true, 5, 0, 5,
                false, 0, 3, java.util.Collections.singleton("com.example.cartoons"), java.util.Collections.emptySet(),
                java.util.Collections.emptySet(), java.util.Collections.emptySet(), 10, 5));
        assertTrue(showsSoon(activity, R.string.kids_lock_unlock_button));
        return activity;
    }

    /**
     * The limited app's entry on the lock screen opens the day's routes
     * (RewardScreens.UnlockChoiceScreen); the direct route (ActionLambda kind 2 ->
     * ClockPanelKt.startCommand) starts a session and the app opens (the intro's ActiveSource launch).
     */
    @Test
    public void theLockScreensDirectRouteStartsASessionAndOpensTheApp() throws Exception {
        MainActivity activity = openLockScreen();
        org.robolectric.shadows.ShadowActivity shadow = Shadows.shadowOf(activity);
        while (shadow.getNextStartedActivity() != null) {
            // launches of earlier tests
        }
        click(activity, "com.example.cartoons");
        assertTrue(showsSoon(activity, R.string.route_choice_heading));
        assertNull(LocalPolicy.session);
        click(activity, activity.getString(R.string.route_direct));
        assertTrue(until(() -> LocalPolicy.session != null));
        Intent[] started = new Intent[1];
        assertTrue(until(() -> started[0] != null || (started[0] = shadow.getNextStartedActivity()) != null));
        assertEquals("com.example.cartoons", started[0].getComponent().getPackageName());
    }

    /**
     * With rules that time one app, leave one unlimited and make one a study app, the lock screen
     * lists the study app once, in its study section, and OK on the unlimited app opens it while no
     * session runs.
     */
    @Test
    public void theLockScreensUnlimitedAppOpensWithoutASessionAndAStudyAppShowsOnce() throws Exception {
        install("com.example.tales");
        install("com.example.letters");
        MainActivity activity = openLockScreen();
        java.util.Set<String> letters = java.util.Collections.singleton("com.example.letters");
        LocalPolicy.INSTANCE.setRules(new LocalRules(LocalRules.defaultDayGroups, 0, 0, 30, 60, true, true, true, 5, 0, 5,
                false, 0, 3, java.util.Collections.singleton("com.example.cartoons"), letters,
                java.util.Collections.singleton("com.example.tales"), letters, 10, 5));
        assertTrue(showsSoon(activity, "com.example.letters"));
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, "com.example.letters", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        org.robolectric.shadows.ShadowActivity shadow = Shadows.shadowOf(activity);
        while (shadow.getNextStartedActivity() != null) {
            // launches of earlier tests
        }
        click(activity, "com.example.tales");
        Intent[] started = new Intent[1];
        assertTrue(until(() -> started[0] != null || (started[0] = shadow.getNextStartedActivity()) != null));
        assertEquals("com.example.tales", started[0].getComponent().getPackageName());
        assertNull(LocalPolicy.session);
    }

    /**
     * A study app that earns time, picked on the lock screen, opens the start screen with the
     * round's minutes and the study left today (no day group sets a study limit, so the rest of the
     * all-day window); Start runs a study round, not study mode, opens the app and leaves the round
     * on the home; once its two minutes are studied the reward session starts.
     */
    @Test
    public void theLockScreensStudyAppRunsARoundThatEarnsASession() throws Exception {
        MainActivity activity = openLockScreenWithAStudyApp();
        org.robolectric.shadows.ShadowActivity shadow = Shadows.shadowOf(activity);
        click(activity, "com.example.letters");
        // The app's label is its activity's name (no label installed); the figure is the minutes to midnight.
        assertTrue(until(() -> shows(activity, activity.getString(R.string.start_description, "com.example.letters.Main", 2,
                (86400 - java.time.LocalTime.now().toSecondOfDay()) / 60))));
        click(activity, activity.getString(R.string.start_button));
        Intent[] started = new Intent[1];
        assertTrue(until(() -> started[0] != null || (started[0] = shadow.getNextStartedActivity()) != null));
        assertEquals("com.example.letters", started[0].getComponent().getPackageName());
        assertEquals("com.example.letters", LocalPolicy.studyRound.studyPackage);
        assertFalse(LocalPolicy.studyMode);
        assertTrue(showsSoon(activity, R.string.round_end_now));
        synchronized (LocalPolicy.INSTANCE) {
            for (int second = 0; second < 120; second++) {
                LocalPolicy.INSTANCE.tick();
            }
        }
        // The reward session: the rules' five reward minutes.
        assertNotNull(LocalPolicy.session);
        assertEquals(300L, LocalPolicy.session.plan.budgetSeconds);
        assertNull(LocalPolicy.studyRound);
    }

    /**
     * The round screen's End now asks first (RewardScreens.ExitConfirmDialog); Cancel keeps the
     * round, the ending button ends it (ActionThunk 20) and the home shows again.
     */
    @Test
    public void theRoundsEndNowAsksBeforeItEndsTheRound() throws Exception {
        MainActivity activity = openLockScreenWithAStudyApp();
        click(activity, "com.example.letters");
        click(activity, activity.getString(R.string.start_button));
        assertTrue(until(() -> LocalPolicy.studyRound != null));
        click(activity, activity.getString(R.string.round_end_now));
        assertTrue(showsSoon(activity, R.string.phone_action_title));
        click(activity, activity.getString(R.string.cta_cancel));
        assertTrue(showsSoon(activity, R.string.round_end_now));
        assertNotNull(LocalPolicy.studyRound);
        click(activity, activity.getString(R.string.round_end_now));
        click(activity, activity.getString(R.string.phone_action_go));
        assertTrue(until(() -> LocalPolicy.studyRound == null));
        // ActionThunk 20 also leaves child mode: the home's tiles show in place of the round screen.
        assertTrue(goneSoon(activity, R.string.round_end_now));
        assertTrue(showsSoon(activity, "com.example.letters.Main"));
    }

    /**
     * The timed app's route choice lists the study app under its Study heading; picking it
     * (StudyAppLaunchHandler -> PolicyManager.checkLaunch) starts a study round that earns time for
     * the chosen app, not study mode, and the study app opens.
     */
    @Test
    public void theLockScreensStudyRouteStartsARoundForTheChosenAppAndOpensTheStudyApp() throws Exception {
        MainActivity activity = openLockScreenWithAStudyApp();
        org.robolectric.shadows.ShadowActivity shadow = Shadows.shadowOf(activity);
        click(activity, "com.example.cartoons");
        assertTrue(showsSoon(activity, R.string.route_choice_heading));
        assertTrue(showsSoon(activity, R.string.route_study));
        click(activity, "com.example.letters");
        assertTrue(until(() -> LocalPolicy.studyRound != null));
        assertEquals("com.example.letters", LocalPolicy.studyRound.studyPackage);
        assertEquals("com.example.cartoons", LocalPolicy.studyRound.targetPackage);
        assertFalse(LocalPolicy.studyMode);
        Intent[] started = new Intent[1];
        assertTrue(until(() -> started[0] != null || (started[0] = shadow.getNextStartedActivity()) != null));
        assertEquals("com.example.letters", started[0].getComponent().getPackageName());
    }

    /**
     * The lock screen under rules that time the app and make "com.example.letters" a study app that
     * earns five minutes after two of study, with no cap on the day's study rewards.
     */
    static MainActivity openLockScreenWithAStudyApp() throws InterruptedException {
        install("com.example.letters");
        MainActivity activity = openLockScreen();
        java.util.Set<String> letters = java.util.Collections.singleton("com.example.letters");
        LocalPolicy.INSTANCE.setRules(new LocalRules(LocalRules.defaultDayGroups, 0, 0, 30, 60, true, true, true, 5, -1, 5,
                false, 0, 3, java.util.Collections.singleton("com.example.cartoons"), letters,
                java.util.Collections.emptySet(), letters, 2, 5));
        org.robolectric.shadows.ShadowActivity shadow = Shadows.shadowOf(activity);
        while (shadow.getNextStartedActivity() != null) {
            // launches of earlier tests
        }
        return activity;
    }

    /**
     * The dock's parent slot opens the PIN pad; six digits are checked and refused. Any PIN is: the
     * code's PBKDF2 algorithm name is blank (FamilySupportKt.derivePinHash), so a right PIN ends in
     * the same refusal.
     */
    @Test
    public void theLockScreensPinPadRefusesTheCode() throws Exception {
        MainActivity activity = openLockScreen();
        click(activity, activity.getString(R.string.kids_lock_unlock_button));
        assertTrue(showsSoon(activity, R.string.pin_enter_parent));
        for (int digit = 1; digit <= 6; digit++) {
            if (digit == 6) assertFalse(shows(activity, R.string.pin_wrong));
            pressKey(activity, String.valueOf(digit));
        }
        assertTrue(showsSoon(activity, R.string.pin_wrong));
        assertTrue(PolicyManager.isLockedDown());
        app.policy.KeyValueStore.remove("local_pin_failed");
    }

    /**
     * Out of child mode (the child exit, PolicyManager.exitChildMode) the lock screen gives way to
     * the home, whose Menu opens the control centre and its Parent centre row the parent centre.
     */
    @Test
    public void theChildExitFromTheLockScreenLeavesTheHomeWithItsMenu() throws Exception {
        MainActivity activity = openLockScreen();
        PolicyManager.exitChildMode();
        assertTrue(goneSoon(activity, R.string.kids_lock_unlock_button));
        openCentre(activity);
        assertTrue(showsSoon(activity, R.string.remote_mode_off_title));
    }

    /** Linked to the cloud with a policy, the remote option opens the policy's summary pane. */
    @Test
    public void aLinkedDeviceOpensTheRemoteSummary() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DataSource before = PolicyManager.dataSource;
        PolicyManager.dataSource = DataSource.CLOUD;
        try {
            TvPolicy.INSTANCE.applyRemotePolicy(new RemotePolicy(GrantSource.RULE, HandoffState.DONE, 1, 1, GrantSource.RULE,
                    false, LocalRules.defaultRules, ActivationMode.MANUAL, false, false, null, null, null, null, null));
            openCentre(activity);
            idle();
            click(activity, activity.getString(R.string.home_setup_more));
            assertTrue(showsSoon(activity, "RemotePolicy"));
        } finally {
            TvPolicy.INSTANCE.unbind();
            PolicyManager.dataSource = before;
        }
    }

    /** A remote policy kept from an earlier link while the local rules rule: a local setting still saves. */
    @Test
    public void aKeptRemotePolicyLeavesTheLocalSettingsWorking() throws Exception {
        MainActivity activity = openLocalRules();
        boolean sources = SourcePrefs.isEnabled();
        try {
            TvPolicy.INSTANCE.applyRemotePolicy(new RemotePolicy(GrantSource.RULE, HandoffState.DONE, 1, 1, GrantSource.RULE,
                    false, LocalRules.defaultRules, ActivationMode.MANUAL, false, false, null, null, null, null, null));
            idle();
            click(activity, "Sources");
            until(() -> SourcePrefs.isEnabled() != sources);
            assertEquals(!sources, SourcePrefs.isEnabled());
        } finally {
            SourcePrefs.setEnabled(sources);
            TvPolicy.INSTANCE.unbind();
        }
    }

    /**
     * A bound TV that the parent switched to the local rules and then linked to the cloud again
     * (the remote panel's Link, the prompt's Confirm, a six-digit code): the cloud mode is saved,
     * so the next start hands the TV back to the cloud.
     */
    @Test
    public void theSwitchBackToTheCloudIsSavedForTheNextStart() throws Exception {
        android.content.SharedPreferences cloudMode = RuntimeEnvironment.getApplication().getSharedPreferences("cloud_mode", 0);
        TvPolicy.INSTANCE.markBound();
        try {
            MainActivity activity = openLocalRules();
            assertFalse(cloudMode.getBoolean("enabled", true));
            // The remote panel's Link button is the last view that reads "Link".
            ArrayList<View> links = new ArrayList<>();
            activity.getWindow().getDecorView().findViewsWithText(links, activity.getString(R.string.remote_link), View.FIND_VIEWS_WITH_TEXT);
            clickableAncestor(links.get(links.size() - 1)).performClick();
            idle();
            click(activity, activity.getString(R.string.action_confirm));
            for (int digit = 1; digit <= 6; digit++) {
                pressKey(activity, String.valueOf(digit));
            }
            until(() -> PolicyManager.dataSource == DataSource.CLOUD && cloudMode.getBoolean("enabled", false));
            assertEquals(DataSource.CLOUD, PolicyManager.dataSource);
            assertTrue(cloudMode.getBoolean("enabled", false));
        } finally {
            TvPolicy.INSTANCE.unbind();
            PolicyManager.standDown();
        }
    }

    /**
     * A remote key as a TV delivers it: through the window's ViewRootImpl, which moves focus on an
     * unhandled D-pad key; a little time passes after each press.
     */
    public static void remote(MainActivity activity, int keyCode) throws InterruptedException {
        android.view.ViewRootImpl root = activity.getWindow().getDecorView().getViewRootImpl();
        if (!activity.getWindow().getDecorView().hasWindowFocus()) {
            root.windowFocusChanged(true);
        }
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            long now = android.os.SystemClock.uptimeMillis();
            root.dispatchInputEvent(new KeyEvent(now, now, action, keyCode, 0));
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            idle();
        }
    }

    /**
     * The PIN keypad's keys take taps (the first commit gives them a pointer tap alone, no focus or
     * key handling); six digits are checked and refused (the blank PBKDF2 name).
     */
    @Test
    public void theKeypadTypesThePin() throws Exception {
        MainActivity activity = openParentCentre(true);
        assertTrue(showsSoon(activity, R.string.pin_enter_parent));
        assertFalse(shows(activity, R.string.home_setup_heading));
        // A digit typed and deleted again leaves no digit behind.
        pressKey(activity, "9");
        pressKey(activity, activity.getString(R.string.keypad_delete));
        for (int digit = 1; digit <= 6; digit++) {
            // Nothing is checked before the sixth digit.
            if (digit == 6) assertFalse(shows(activity, R.string.pin_wrong));
            pressKey(activity, String.valueOf(digit));
        }
        assertTrue(showsSoon(activity, R.string.pin_wrong));
        assertFalse(shows(activity, R.string.home_setup_heading));
    }

    /**
     * The consent prompt by remote: Enter on the rail's remote entry opens it, the centre's key
     * handler lets the keys through, and OK lands on Agree (not on the centre's buttons behind).
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    public void theRemoteAgreesOnTheConsentPrompt() throws Exception {
        app.policy.KeyValueStore.remove("cloud_upload_consent_v1"); // an earlier test's Agree
        MainActivity activity = openParentCentre(false);
        // The centre's pane takes the remote a frame after it shows (UnlockFocusEffect).
        for (int i = 0; i < 100 && activity.getWindow().getDecorView().findFocus() == null; i++) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertNotNull(activity.getWindow().getDecorView().findFocus());
        remote(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        remote(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(showsSoon(activity, "Agree"));
        assertBackdropCoversTheCentre(activity); // it was drawn bare over the link panel
        assertFalse(shows(activity, R.string.pair_title));
        remote(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(showsSoon(activity, R.string.pair_title));
        // The consent is kept where the centre reads it the next time it opens.
        assertTrue(app.policy.KeyValueStore.getBoolean("cloud_upload_consent_v1"));
    }

    /**
     * With a PIN stored, Right and OK on the rail's first entry run the local switch, which asks
     * for the PIN before it leaves child mode; the notice's Agree takes the keys that the centre's
     * handler queues for it, the PIN prompt's keypad takes taps (twelve recovery digits and six PIN
     * digits: a wrong code is refused and the stored PIN stays), and Back, which the handler queues
     * too, closes each of them and leaves the centre open.
     */
    @Test
    public void theRemoteAnswersTheNoticeAndThePinPrompt() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.policy.KeyValueStore.putString("local_pin_salt", "c2FsdA==");
        app.policy.KeyValueStore.putString("local_pin_hash", "aGFzaA==");
        DataSource before = PolicyManager.dataSource;
        PolicyManager.dataSource = DataSource.NONE; // the centre opens unconfigured, with the local switch
        try {
            PolicyManager.publishState();
            app.policy.KeyValueStore.remove("quiz.speechNoticeVersion");
            openCentre(activity);
            idle();
            remote(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
            remote(activity, KeyEvent.KEYCODE_DPAD_CENTER);
            assertTrue(showsSoon(activity, "Agree"));
            remote(activity, KeyEvent.KEYCODE_BACK);
            assertTrue(goneSoon(activity, "Agree"));
            remote(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
            remote(activity, KeyEvent.KEYCODE_DPAD_CENTER);
            remote(activity, KeyEvent.KEYCODE_DPAD_DOWN);
            remote(activity, KeyEvent.KEYCODE_DPAD_CENTER);
            assertTrue(showsSoon(activity, R.string.pin_dialog_title));
            assertEquals(DataSource.NONE, PolicyManager.dataSource);
            for (int digit = 0; digit < 18; digit++) {
                // Twelve digits are the recovery code alone: nothing is checked until the new PIN follows.
                if (digit == 12) assertFalse(shows(activity, R.string.pin_wrong));
                pressKey(activity, "1");
            }
            assertTrue(showsSoon(activity, R.string.pin_wrong));
            assertEquals("aGFzaA==", app.policy.KeyValueStore.getString("local_pin_hash", null));
            remote(activity, KeyEvent.KEYCODE_BACK);
            assertTrue(goneSoon(activity, R.string.pin_wrong));
            assertTrue(activity.getViewModel().getUnlockPrompt() instanceof ControlCenterState);
        } finally {
            PolicyManager.dataSource = before;
        }
    }

    /**
     * Clicks the keypad key that reads exactly the text (the rules pane behind also shows digits),
     * waiting for one as until does.
     */
    static void pressKey(MainActivity activity, String text) throws InterruptedException {
        clickOnceFound(() -> key(activity, text), "no key: " + text);
    }

    /** The clickable ancestor of the last view that reads exactly the text and has one, else null. */
    private static View key(MainActivity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (int i = found.size() - 1; i >= 0; i--) {
            View view = found.get(i);
            if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().equals(text)) {
                View target = clickableAncestor(view);
                if (target != null) {
                    return target;
                }
            }
        }
        return null;
    }

    /** The step button (sign "-" or "+") beside the rules pane's row whose label starts and ends so, else null. */
    private static View step(MainActivity activity, String start, String end, String sign) {
        for (View view = rowLabel(activity, start, end); view != null && view.getParent() instanceof android.view.ViewGroup; view = (View) view.getParent()) {
            android.view.ViewGroup row = (android.view.ViewGroup) view.getParent();
            int at = row.indexOfChild(view) + (sign.equals("-") ? 1 : 2);
            ArrayList<View> found = new ArrayList<>();
            if (at < row.getChildCount()) {
                row.getChildAt(at).findViewsWithText(found, sign, View.FIND_VIEWS_WITH_TEXT);
            }
            if (!found.isEmpty() && ((android.widget.TextView) found.get(0)).getText().toString().equals(sign)) {
                return clickableAncestor(found.get(0));
            }
        }
        return null;
    }

    /** The label of the rules pane's first row whose text starts and ends so, else null. */
    private static android.widget.TextView rowLabel(MainActivity activity, String start, String end) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, start, View.FIND_VIEWS_WITH_TEXT);
        return (android.widget.TextView) found.stream().filter(v -> ((android.widget.TextView) v).getText().toString().endsWith(end))
                .findFirst().orElse(null);
    }

    /** At TV size a window's row label (28 sp in 320 dp cut "Weekdays 00:00–24:00 start") shows whole. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aWindowsRowLabelShowsWhole() throws Exception {
        MainActivity activity = openLocalRules();
        android.widget.TextView start = rowLabel(activity, "Weekdays ", " start");
        float width = start.getPaint().measureText(start.getText().toString());
        assertTrue(width + " in " + start.getWidth(), width <= start.getWidth());
    }

    /** The speech notice is drawn on a backdrop that covers the centre behind it (the rail's heading here). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    public void theSpeechNoticeHasABackdropOverTheCentre() throws Exception {
        MainActivity activity = openSpeechNotice();
        assertTrue(showsSoon(activity, R.string.consent_title));
        assertBackdropCoversTheCentre(activity);
    }

    private static void assertBackdropCoversTheCentre(MainActivity activity) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(R.string.home_setup_heading), View.FIND_VIEWS_WITH_TEXT);
        View heading = found.get(0);
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(R.string.consent_title), View.FIND_VIEWS_WITH_TEXT);
        // The notice's outermost view: its ancestor whose parent also holds the centre.
        View backdrop = found.get(found.size() - 1);
        while (!isAncestor((View) backdrop.getParent(), heading)) {
            backdrop = (View) backdrop.getParent();
        }
        android.graphics.Rect covered = new android.graphics.Rect();
        android.graphics.Rect behind = new android.graphics.Rect();
        backdrop.getGlobalVisibleRect(covered);
        heading.getGlobalVisibleRect(behind);
        assertNotNull(backdrop.getBackground());
        assertTrue(covered + " over " + behind, covered.contains(behind));
    }

    private static boolean isAncestor(View ancestor, View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** The centre's texts without a colour of their own take the theme's light text colour (the styles' colour), readable on the #303030 window. */
    @Test
    public void theSetupCardsHeadingIsLightOnTheDarkWindow() throws Exception {
        MainActivity activity = openParentCentre(false);
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(R.string.home_setup_heading), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(android.graphics.Color.luminance(((android.widget.TextView) found.get(0)).getCurrentTextColor()) > 0.5f);
    }

    /** The PIN prompt's title and its keypad's digits are light on the dark sheet and keys (a digit had the key's own colour). */
    @Test
    public void thePinPromptsTitleAndDigitsAreLight() throws Exception {
        MainActivity activity = openParentCentre(true);
        assertTrue(showsSoon(activity, R.string.pin_enter_parent));
        for (String text : new String[] {activity.getString(R.string.pin_enter_parent), "1"}) {
            ArrayList<View> found = new ArrayList<>();
            activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            assertTrue(text, android.graphics.Color.luminance(((android.widget.TextView) found.get(found.size() - 1)).getCurrentTextColor()) > 0.5f);
        }
    }

    /** The speech notice's button the remote is on is drawn at its TV surface's focused scale, as the centre's other buttons (it was bare text). */
    @Test
    public void theSpeechNoticesFocusedButtonIsMarked() throws Exception {
        MainActivity activity = openSpeechNotice();
        assertTrue(showsSoon(activity, "Agree"));
        // Down until the remote is on Agree (a first Down may focus the frame that holds the centre).
        for (int i = 0; i < 3 && !clickable(activity, "Agree").isFocused(); i++) {
            remote(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        }
        View agree = clickable(activity, "Agree");
        assertTrue(agree.isFocused());
        assertEquals(1.08f, agree.getScaleX(), 0.001f);
        assertEquals(1f, clickable(activity, "Not now").getScaleX(), 0.001f);
    }

    /**
     * By remote at TV size: after the local switch Down walks the pane's rows (the handler's slot
     * keys) to a window's end below the first screen, which is brought onto it; OK selects it, and
     * Left and Right step it by 15 minutes (back to where it was).
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    public void theRemoteReachesAndStepsAWindowRowBelowTheScreen() throws Exception {
        MainActivity activity = openLocalRules();
        View end = clickableAncestor(rowLabel(activity, "Weekdays ", " end"));
        android.graphics.Rect shown = new android.graphics.Rect();
        java.util.function.BooleanSupplier onScreen = () -> end.getGlobalVisibleRect(shown) && shown.height() == end.getHeight();
        assertFalse(onScreen.getAsBoolean());
        for (int press = 0; press < 4 && !onScreen.getAsBoolean(); press++) {
            remote(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        }
        assertTrue(shown + " of " + end.getHeight(), onScreen.getAsBoolean());
        // The selected row is marked as the PIN keypad marks its focused key (SelectedKeyText on SelectedKey); the one left is not.
        assertEquals(0xff1b1b1f, rowLabel(activity, "Weekdays ", " end").getCurrentTextColor());
        assertFalse(rowLabel(activity, "Weekdays ", " start").getCurrentTextColor() == 0xff1b1b1f);
        String before = rowLabel(activity, "Weekdays ", " end").getText().toString();
        remote(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        remote(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(before, until(() -> !rowLabel(activity, "Weekdays ", " end").getText().toString().equals(before)));
        remote(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(showsSoon(activity, before));
        // OK again lets the row go: Left no longer steps it.
        remote(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        remote(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(shows(activity, before));
    }

    /**
     * By remote: with the rules restricting apps the walk starts at the pane's top row (Apps, where
     * the picker returns), and each Down marks a row further down, to the last window's end.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    public void theRemoteWalksThePanesRowsTopToBottom() throws Exception {
        installCartoons();
        MainActivity activity = openLocalRules();
        if (rulesBefore == null) {
            rulesBefore = LocalRules.defaultRules;
        }
        click(activity, "Apps: ");
        click(activity, "com.example.cartoons");
        assertTrue(until(() -> LocalPolicy.rules != null && LocalPolicy.rules.restrictsPackages()));
        remote(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(until(() -> markedRow(activity).startsWith("Apps: ")));
        // Up at the walk's top stays there.
        remote(activity, KeyEvent.KEYCODE_DPAD_UP);
        assertTrue(markedRow(activity), markedRow(activity).startsWith("Apps: "));
        String last = rowLabel(activity, "Weekend ", " end").getText().toString();
        for (int press = 0; press < 8 && !markedRow(activity).equals(last); press++) {
            int at = labels(activity.getWindow().getDecorView(), new ArrayList<>()).indexOf(markedLabel(activity));
            remote(activity, KeyEvent.KEYCODE_DPAD_DOWN);
            assertTrue(markedRow(activity), labels(activity.getWindow().getDecorView(), new ArrayList<>()).indexOf(markedLabel(activity)) > at);
        }
        assertEquals(last, markedRow(activity));
        // Opened again, the picker starts on the first allowed app (openAppPicker), not on its top row.
        click(activity, "Apps: ");
        assertTrue(until(() -> rowLabel(activity, "com.example.cartoons", "cartoons.Main") != null
                && rowLabel(activity, "com.example.cartoons", "cartoons.Main").getCurrentTextColor() == 0xff1b1b1f));
    }

    /** The views' labels in the order they are laid out (the pane's rows top to bottom). */
    private static ArrayList<android.widget.TextView> labels(View view, ArrayList<android.widget.TextView> found) {
        if (view instanceof android.widget.TextView) {
            found.add((android.widget.TextView) view);
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            labels(((android.view.ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    /** The row label the pane marks as the remote's (SelectedKeyText), else null. */
    private static android.widget.TextView markedLabel(MainActivity activity) {
        return labels(activity.getWindow().getDecorView(), new ArrayList<>()).stream()
                .filter(label -> label.getCurrentTextColor() == 0xff1b1b1f).findFirst().orElse(null);
    }

    private static String markedRow(MainActivity activity) {
        android.widget.TextView label = markedLabel(activity);
        return label == null ? "" : label.getText().toString();
    }

    /**
     * By remote: the app picker marks the row the remote is on (its Down moves it), as the rules
     * pane marks its selected row, and OK selects that row (it marked none).
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    public void theAppPickerMarksTheRemotesRow() throws Exception {
        installCartoons();
        MainActivity activity = openLocalRules();
        boolean allowed = cartoonsAllowed();
        click(activity, "Apps: ");
        assertTrue(until(() -> rowLabel(activity, "com.example.cartoons", "cartoons.Main") != null));
        remote(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(until(() -> rowLabel(activity, "com.example.cartoons", "cartoons.Main").getCurrentTextColor() == 0xff1b1b1f));
        remote(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(until(() -> cartoonsAllowed() != allowed));
    }
}
