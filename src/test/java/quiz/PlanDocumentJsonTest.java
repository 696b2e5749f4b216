/*
 * Builds a local quiz config document, then checks that it validates and survives a JSON round
 * trip. After the round trip it must keep the same level count and content hash, and carry that
 * hash as its etag. Finally, the validator must report a repeated level, and the parser must
 * refuse an empty object and an unknown schema version.
 */
package quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;

import app.quiz.QuizStore4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlanDocumentJsonTest {
    @Test
    public void planDocumentRoundTripsValidatesAndHashes() {
        QuizConfigDocument doc = QuizStore4.buildLocalState("install-0001", 1_700_000_000_000L, new QuizConfig(0),
                3, Collections.singletonList("4|1|MATH|RENJIAO|UNIT|3|EASY"), false);
        assertTrue(CurriculumValidator.validate(doc, true).toString(), CurriculumValidator.validate(doc, true).isEmpty());
        ParseResult parsed = PlanDocumentJson.parse(PlanDocumentJson.toJsonString(doc));
        assertTrue(parsed.toString(), parsed instanceof Success);
        QuizConfigDocument back = ((Success) parsed).document;
        assertEquals(doc.levels.size(), back.levels.size());
        assertEquals(QuizJsonHashing.contentHash(doc), QuizJsonHashing.contentHash(back));
        // The etag is the content hash itself, so a document whose content is unchanged keeps its
        // etag.
        assertEquals(doc.etag, QuizJsonHashing.contentHash(doc));

        // Two copies of the first level make the second one's levelId a duplicate.
        QuizConfigDocument broken = QuizConfigDocument.copy(doc, 0L, null, null, null, null, null, null,
                new ArrayList<>(Collections.nCopies(2, doc.levels.get(0))), null, 0x37FFF);
        assertTrue(CurriculumValidator.validate(broken, false).contains(
                new ResourceLimit("levels[1].levelId", "DUPLICATE", null, null)));
        assertTrue(PlanDocumentJson.parse("{}") instanceof QuizValidationFailure);
        // Only the schema version differs from a valid document, so the refusal comes from the
        // version alone.
        assertTrue(PlanDocumentJson.parse(PlanDocumentJson.toJsonString(doc).replace("\"schemaVersion\":1,", "\"schemaVersion\":2,"))
                instanceof QuizValidationFailure);
    }
}
