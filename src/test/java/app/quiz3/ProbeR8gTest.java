package app.quiz3;

import app.orchard.tv.MainActivity;
import app.policy4.PolicyManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ProbeR8gTest {
    @Test
    public void probe() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 10; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(30); }
        app.policy.PolicyUiState s = (app.policy.PolicyUiState) PolicyManager.uiState.getValue();
        System.out.println("PROBE loaded=" + s.loaded + " mode=" + s.mode + " guard=" + s.guardState + " session=" + s.sessionState
            + " setupRequired=" + s.setupRequired + " studyAvail=" + s.studyModeAvailable + " studyRound=" + s.studyRound + " fruitRate=" + s.fruitExchangeRateMinutesPerFruit
            + " ds=" + PolicyManager.dataSource + " allowed=" + s.allowedPackages + " unlimited=" + s.unlimitedPackages);
    }
}
