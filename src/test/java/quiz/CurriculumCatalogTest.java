/*
 * Reads the bundled curriculum and unit catalog and checks the grade-4 scope lookups: the grade's
 * stage, whether a subject and a textbook edition are offered, a book's volume and the highest
 * unit number.
 */
package quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CurriculumCatalogTest {
    @Test
    public void bundledCurriculumAndUnitCatalogAnswerScopeQuestions() {
        Curriculum curriculum = CurriculumCatalog.current();
        assertEquals("primary", curriculum.findStageOf(4).stageId);
        // Subject and edition names match whatever their letter case or surrounding spaces, as the
        // mixed spellings here show.
        assertTrue(curriculum.isSubjectAvailable(4, " math "));
        assertTrue(curriculum.hasTextbookFor(4, "MATH", "renjiao"));
        assertFalse(curriculum.hasTextbookFor(4, "MATH", "BUBIAN"));

        Catalog catalog = CatalogParser.getCatalog();
        assertEquals("下册", catalog.findBook("math", 4, 2, "renjiao").volume);
        assertEquals(Integer.valueOf(8), catalog.findMaxUnitNo("MATH", 4, 1, "RENJIAO"));
        // An edition with no entry for these arguments gives null, not zero.
        assertNull(catalog.findMaxUnitNo("MATH", 4, 1, "BUBIAN"));
    }
}
