package app.policy4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import app.orchard.tv.MainActivity;
import app.policy.PolicyEvents;
import app.policy2.LocalActiveSession;
import app.policy2.LocalPolicy;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The voice cues as MainActivity's start sets them going (VoicePolicy.start). */
@RunWith(RobolectricTestRunner.class)
public class VoicePolicyTest {
    /** The guard clock's session runs in the all-day window, which ends at midnight (see LocalPolicyTest.atNoon). */
    @Rule
    public final TestRule noon = app.policy2.LocalPolicyTest.atNoon();

    /** A cue the guard raises (the parent's force lock) is played from its own clip once the home has started. */
    @Test
    public void aCueRaisedAfterTheStartPlaysItsClip() {
        // Robolectric's player plays any clip it is given for a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The start collects the cues as in a new process: an earlier test's collector, resumed from another thread
        // when that test's main looper was cleared, never runs again.
        VoicePolicy.started.set(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PolicyEvents.onForceLock();
        shadowOf(Looper.getMainLooper()).idle();
        MediaPlayer player = VoicePolicy.player;
        assertNotNull(player);
        assertEquals(activity.getResources().getIdentifier("voice_parent_stop", "raw", activity.getPackageName()),
                shadowOf(player).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        // Other audio is ducked while the cue plays.
        assertSame(VoicePolicy.focusRequest, shadowOf(activity.getSystemService(android.media.AudioManager.class))
                .getLastAudioFocusRequest().audioFocusRequest);
    }

    /** The guard clock's one-minute warning for a running session is played from its clip. */
    @Test
    public void theGuardClocksOneMinuteWarningPlaysItsClip() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        VoicePolicy.started.set(false);
        app.policy2.LocalPolicyTest.startWithRules();
        try {
            PolicyManager.startSession(PolicyManager.INSTANCE, 600, 0);
            synchronized (LocalPolicy.INSTANCE) {
                LocalPolicy.session = LocalActiveSession.copy(LocalPolicy.session, 61L, 0L, null, 509);
                LocalPolicy.INSTANCE.tick();
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(app.orchard.tv.R.raw.voice_countdown_60, shadowOf(VoicePolicy.player).getSourceResId());
        } finally {
            LocalPolicy.INSTANCE.endSession();
        }
    }

    /** A cue raised before the home starts (the guard's force lock) is not played when the start collects the cues. */
    @Test
    public void aCueRaisedBeforeTheStartIsNotPlayed() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        VoicePolicy.started.set(false);
        VoicePolicy.player = null;
        VoicePolicy.appContext = null; // a collector an earlier test's start left plays nothing before this start
        PolicyEvents.onForceLock();
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(VoicePolicy.player);
    }
}
