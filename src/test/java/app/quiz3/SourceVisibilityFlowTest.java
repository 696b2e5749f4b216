package app.quiz3;

import static org.junit.Assert.assertEquals;

import app.orchard.tv.MainActivity;
import app.policy2.LocalPolicy;
import app.policy4.VisibilityStore;
import app.store.RulesStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sources switch, from the parent centre (G4) to the web admin's source visibility (H14). */
@RunWith(RobolectricTestRunner.class)
public class SourceVisibilityFlowTest {
    /** The centre's Sources row switches the one flag the web admin's visibility/source saves. */
    @Test
    public void theCentresSourcesSwitchIsTheWebAdminsSourceVisibility() throws Exception {
        MainActivity activity = ParentCentreTest.openLocalRules();
        boolean visible = VisibilityStore.isVisible();
        try {
            ParentCentreTest.click(activity, "Sources");
            assertEquals(!visible, VisibilityStore.isVisible());
            // Kept where the next start (ControlHost) reads it back.
            assertEquals(!visible, VisibilityStore.prefs.getBoolean("visible", visible));
        } finally {
            VisibilityStore.setVisible(visible);
            if (ParentCentreTest.rulesBefore != null) RulesStore.INSTANCE.saveRules(ParentCentreTest.rulesBefore);
            ParentCentreTest.rulesBefore = null;
        }
    }
}
