package app.orchard.tv.guard;

import static org.junit.Assert.*;
import android.os.Looper;
import app.policy2.LocalPolicy;
import app.policy2.LocalPolicyTest;
import app.policy.PolicyUiState;
import app.policy4.CountdownRingView;
import app.policy4.PolicyManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class R7cTrialTest {
    static PolicyUiState ui() { return LocalPolicyTest.ui(); }
    static void start() { LocalPolicyTest.start(); }
    static app.policy.LocalRules rules() { return LocalPolicyTest.rules(); }
    /** Job 25: while a session counts down, the bound guard shows its countdown ring over the front app; the end takes it off. */
    @Test
    public void guardShowsTheCountdownWhileASessionRuns() {
        start();
        LocalPolicy.INSTANCE.setRules(rules());
        ServiceController<HomeGuardService> guard = Robolectric.buildService(HomeGuardService.class).create();
        try {
            guard.get().onServiceConnected();
            PolicyManager.startSession(PolicyManager.INSTANCE, 600, 0);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            CountdownRingView ring = guard.get().ringView;
            assertNotNull(ring);
            assertEquals(ui().remainingSeconds, ring.state.remainingSeconds);
            LocalPolicy.INSTANCE.endSession();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertNull(guard.get().ringView);
        } finally {
            guard.destroy();
        }
    }
}
