package app.policy2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import app.family.FamilySupportKt;
import app.parental.ParentalControl;
import app.policy.Failed;
import app.policy.PolicyStore;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The family store as MainActivity's start opens it (FamilyManager.initialize). */
@RunWith(RobolectricTestRunner.class)
public class FamilyManagerTest {
    /**
     * The first start migrates into a new family whose family and member names are blank literals
     * in FamilySupportKt.runFamilyMigration (normalizeName("")); the family document refuses blank
     * names, so the family is never written: the store stays unavailable, and adding or switching
     * members is refused.
     */
    @Test
    public void familyStoreStopsAtTheBlankDefaultNames() {
        FamilyManager.initialized = false;
        LocalPolicyTest.start();
        UiState state = (UiState) FamilyManager.state.getValue();
        assertFalse(state.ready);
        assertEquals("FAMILY_UNAVAILABLE", state.error);
        assertEquals("cannot write family document", ((Failed) FamilySupportKt.runFamilyMigration(new PolicyStore(),
                new PolicyStore(), ParentalControl.buildSourceState(), System.currentTimeMillis())).reason);
        assertNull(FamilyManager.instance.addMember("Mia", "girl", null, null, null, false, Collections.emptyList(), 540, 900));
        assertEquals(LoadState.NOT_READY, FamilyManager.switchActiveMember("mia"));
    }
}
