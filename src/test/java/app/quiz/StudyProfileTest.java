package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.policy.KeyValueStore;
import app.policy2.FamilyManager;
import app.policy2.UiState;

@RunWith(RobolectricTestRunner.class)
public class StudyProfileTest {
    @Test
    public void savedPrefsAreCheckedAgainstCurriculumAndCatalog() throws Exception {
        KeyValueStore.ready = false; // static state outlives a test: open this test's own store
        KeyValueStore.instance.initialize(RuntimeEnvironment.getApplication());
        String activeUser = ((UiState) FamilyManager.state.getValue()).activeUserId;
        assertEquals("MIDTERM", StudyProfile.loadGenerationPrefs().getString("scope"));

        JSONObject prefs = new JSONObject().put("grade", "4b").put("subject", "math").put("textbook", "renjiao")
                .put("scope", "unit").put("unit", 2).put("difficulty", " Easy ");
        assertTrue(QuizStore2.saveGenerationPrefs(activeUser, prefs));
        JSONObject loaded = StudyProfile.loadGenerationPrefs();
        assertEquals(4, loaded.getInt("grade"));
        assertEquals(2, loaded.getInt("semester"));
        assertEquals("MATH", loaded.getString("subject"));
        assertEquals("UNIT", loaded.getString("scope"));
        assertEquals(2, loaded.getInt("unit"));
        assertEquals("easy", loaded.getString("difficulty"));

        // The last unit of the book (the catalog's) is still in range.
        int lastUnit = quiz.CatalogParser.getCatalog().findMaxUnitNo("MATH", 4, 2, "RENJIAO");
        assertTrue(QuizStore2.saveGenerationPrefs(activeUser, prefs.put("unit", lastUnit)));
        assertEquals(lastUnit, StudyProfile.loadGenerationPrefs().getInt("unit"));

        assertTrue(QuizStore2.saveGenerationPrefs(activeUser, prefs.put("unit", 99)));
        assertNull(StudyProfile.loadGenerationPrefs());
        // A textbook the curriculum has not for this grade and subject is refused too.
        assertTrue(QuizStore2.saveGenerationPrefs(activeUser, prefs.put("unit", 2).put("textbook", "nosuch")));
        assertNull(StudyProfile.loadGenerationPrefs());
        // So are a difficulty and a scope the generator does not know, and a unit before the first.
        assertTrue(QuizStore2.saveGenerationPrefs(activeUser, prefs.put("textbook", "renjiao").put("difficulty", "expert")));
        assertNull(StudyProfile.loadGenerationPrefs());
        assertTrue(QuizStore2.saveGenerationPrefs(activeUser, prefs.put("difficulty", "easy").put("scope", "term")));
        assertNull(StudyProfile.loadGenerationPrefs());
        assertTrue(QuizStore2.saveGenerationPrefs(activeUser, prefs.put("scope", "unit").put("unit", 0)));
        assertNull(StudyProfile.loadGenerationPrefs());
    }
}
