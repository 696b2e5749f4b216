/*
 * Turns a catalog JSON object into a Catalog of books, each holding units: parseCatalog calls
 * parseBook for each book entry, and parseBook calls parseUnit for each unit entry. A fault at the
 * top level throws, but a bad book or unit comes back as null and its caller silently drops it, so
 * one malformed entry never sinks the whole catalog. A shared catalog value is created in the
 * static block through PolicyHelpers.unsafeLazy, and getCatalog reads it.
 */
package quiz;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import app.brightness.AppUtils;
import app.drag.child.PolicyHelpers;
import app.policy.ValueProvider;

public abstract class CatalogParser {

    /**
     * Shared holder for the catalog, assigned once in the static block; read it through getCatalog
     * rather than directly.
     */
    public static final H3.k_2 catalog;

    public static Catalog getCatalog() {
        // The cast is unchecked, so the provider must produce a Catalog or this throws
        // ClassCastException.
        return (Catalog) catalog.getValue();
    }

    public static Catalog parseCatalog(JSONObject json) {
        ArrayList keys;
        // A missing schemaVersion reads as 0 and fails the same way as an unknown version; only
        // version 1 is accepted.
        int schemaVersion = json.optInt("schemaVersion", 0);
        if (schemaVersion != 1) {
            throw new IllegalArgumentException("unsupported schemaVersion " + schemaVersion);
        }
        JSONArray booksArray = json.optJSONArray("books");
        if (booksArray == null) {
            throw new IllegalStateException("books is missing");
        }
        // Walks every index of books; an entry that is not an object gives null from optJSONObject
        // and is skipped, the same as a book that parseBook rejects.
        c4.e_2 bookIndices = AppUtils.until(0, booksArray.length());
        ArrayList books = new ArrayList();
        Iterator it = bookIndices.iterator();
        while (true) {
            c4.f_2 rangeIterator = (c4.f_2) it;
            if (!rangeIterator.k) {
                break;
            }
            JSONObject bookJson = booksArray.optJSONObject(((I3.A_2) rangeIterator).nextInt());
            Book book = bookJson != null ? parseBook(bookJson) : null;
            if (book != null) {
                books.add(book);
            }
        }
        // This check runs after filtering, so it fails both for a literally empty array and for
        // one whose entries were all rejected.
        if (books.isEmpty()) {
            throw new IllegalArgumentException("books is empty");
        }
        // Books are unique by grade, subject, textbook and volume.
        ArrayList keyList = new ArrayList(I3.q_2.t0(books, 10));
        Iterator it2 = books.iterator();
        while (true) {
            boolean hasNext = it2.hasNext();
            keys = keyList;
            if (!hasNext) {
                break;
            }
            Book book = (Book) it2.next();
            // A grade 3 MATH book with textbook A and volume 1 gets the key 3|MATH|A|1; parseBook
            // has already upper-cased subject and textbook, so books differing only in letter case
            // collide.
            keys.add(book.grade + "|" + book.subject + "|" + book.textbook + "|" + book.volume);
            keyList = keys;
        }
        // The key list goes through I3.p_2.i1 and the result's size is compared with the book
        // count; any mismatch is reported as a duplicate and rejects the whole catalog.
        if (I3.p_2.i1(keys).size() != books.size()) {
            throw new IllegalArgumentException("duplicate book");
        }
        // These metadata fields are optional, default to the empty string and are not validated.
        String catalogVersion = json.optString("catalogVersion", "");
        X3.j_2.d("optString(...)", catalogVersion);
        String fetchedAt = json.optString("fetchedAt", "");
        X3.j_2.d("optString(...)", fetchedAt);
        String source = json.optString("source", "");
        X3.j_2.d("optString(...)", source);
        return new Catalog(schemaVersion, catalogVersion, fetchedAt, source, books);
    }

    /**
     * Returns null as soon as a rule fails, so the caller can skip the book; checks run in order:
     * grade, semesters, subject and textbook, units, then unit numbering.
     */
    private static Book parseBook(JSONObject json) {
        Set semesters;
        int grade = json.optInt("grade", 0);
        // Grade must be 1 through 9; a missing grade reads as 0 and is rejected.
        if (1 > grade || grade >= 10) {
            return null;
        }
        JSONArray semestersArray = json.optJSONArray("semesters");
        if (semestersArray == null) {
            return null;
        }
        c4.e_2 semesterIndices = AppUtils.until(0, semestersArray.length());
        ArrayList semesterValues = new ArrayList(I3.q_2.t0(semesterIndices, 10));
        Iterator it = semesterIndices.iterator();
        // Entries that are not numbers read as 0 and are removed by the filter below.
        while (((c4.f_2) it).k) {
            semesterValues.add(Integer.valueOf(semestersArray.optInt(((I3.A_2) it).nextInt(), 0)));
        }
        ArrayList validSemesters = new ArrayList();
        Iterator it2 = semesterValues.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            int semester = ((Number) next).intValue();
            // Only semesters 1 and 2 survive: [1, 2, 5] keeps 1 and 2, while [0, 3] keeps nothing,
            // and the book is then rejected.
            if (1 <= semester && semester < 3) {
                validSemesters.add(next);
            }
        }
        semesters = I3.p_2.i1(validSemesters);
        if (semesters.isEmpty()) {
            return null;
        }
        String subjectValue = json.optString("subject", "");
        X3.j_2.d("optString(...)", subjectValue);
        Locale locale = Locale.ROOT;
        // Locale.ROOT makes upper-casing independent of the device language, so the duplicate keys
        // built from subject stay stable; textbook also goes through f4.h_2.W0 first, subject does
        // not.
        String subject = subjectValue.toUpperCase(locale);
        X3.j_2.d("toUpperCase(...)", subject);
        String textbookValue = json.optString("textbook", "");
        X3.j_2.d("optString(...)", textbookValue);
        String textbook = f4.h_2.W0(textbookValue).toString().toUpperCase(locale);
        X3.j_2.d("toUpperCase(...)", textbook);
        // Checked after upper-casing, so a missing or empty subject or textbook rejects the book.
        if (subject.length() == 0 || textbook.length() == 0) {
            return null;
        }
        JSONArray unitsArray = json.optJSONArray("units");
        if (unitsArray == null) {
            return null;
        }
        c4.e_2 unitIndices = AppUtils.until(0, unitsArray.length());
        ArrayList units = new ArrayList();
        Iterator it3 = unitIndices.iterator();
        while (true) {
            c4.f_2 rangeIterator = (c4.f_2) it3;
            if (!rangeIterator.k) {
                break;
            }
            JSONObject unitJson = unitsArray.optJSONObject(((I3.A_2) rangeIterator).nextInt());
            // Units that parseUnit rejects are dropped; the book fails only if none remain.
            BookUnit unit = unitJson != null ? parseUnit(unitJson) : null;
            if (unit != null) {
                units.add(unit);
            }
        }
        if (units.isEmpty()) {
            return null;
        }
        ArrayList topLevelUnits = new ArrayList();
        Iterator it4 = units.iterator();
        while (it4.hasNext()) {
            Object next2 = it4.next();
            // Only units whose kind is exactly UNIT count toward the highest unit number; units of
            // other kinds stay in the book but are ignored here.
            if (((BookUnit) next2).kind.equals("UNIT")) {
                topLevelUnits.add(next2);
            }
        }
        Iterator it5 = topLevelUnits.iterator();
        Integer maxUnitNo;
        if (!it5.hasNext()) {
            maxUnitNo = null;
        } else {
            maxUnitNo = Integer.valueOf(((BookUnit) it5.next()).no);
            while (it5.hasNext()) {
                Integer unitNo = Integer.valueOf(((BookUnit) it5.next()).no);
                if (maxUnitNo.compareTo(unitNo) < 0) {
                    maxUnitNo = unitNo;
                }
            }
        }
        // With units UNIT 1, UNIT 2 and UNIT 5 plus a unit of another kind numbered 7,
        // highestUnitNo is 5; with no UNIT-kind units it is 0.
        int highestUnitNo = maxUnitNo != null ? maxUnitNo.intValue() : 0;
        // When maxUnitNo is absent, the declared value defaults to highestUnitNo.
        int declaredMaxUnitNo = json.optInt("maxUnitNo", highestUnitNo);
        // The book is kept when either value is at least 1, so a book without UNIT-kind units
        // survives only if it declares a maxUnitNo of 1 or more.
        if (highestUnitNo < 1 && declaredMaxUnitNo < 1) {
            return null;
        }
        String textbookName = json.optString("textbookName", "");
        X3.j_2.d("optString(...)", textbookName);
        String volume = json.optString("volume", "");
        X3.j_2.d("optString(...)", volume);
        String editionType = json.optString("editionType", "");
        X3.j_2.d("optString(...)", editionType);
        // The declared maxUnitNo never falls below the highest UNIT number.
        if (declaredMaxUnitNo < highestUnitNo) {
            // Declared 3 with highest 5 becomes 5; declared 8 with highest 5 stays 8.
            declaredMaxUnitNo = highestUnitNo;
        }
        return new Book(grade, semesters, subject, textbook, textbookName, volume, editionType, declaredMaxUnitNo, units);
    }

    /**
     * Returns null when the number or title is unusable; kind and lessons always end up with
     * values, so they never cause a rejection.
     */
    private static BookUnit parseUnit(JSONObject json) {
        int no = json.optInt("no", 0);
        // Unit numbers run 1 through 99; a missing no reads as 0 and is rejected.
        if (1 > no || no >= 100) {
            return null;
        }
        String title = json.optString("title", "");
        X3.j_2.d("optString(...)", title);
        if (title.length() == 0) {
            return null;
        }
        String kindValue = json.optString("kind", "UNIT");
        X3.j_2.d("optString(...)", kindValue);
        String kind = kindValue.toUpperCase(Locale.ROOT);
        X3.j_2.d("toUpperCase(...)", kind);
        // An explicitly empty kind falls back to UNIT, the same as a missing kind, so such units
        // count in parseBook's unit numbering.
        if (kind.length() == 0) {
            kind = "UNIT";
        }
        JSONArray lessonsArray = json.optJSONArray("lessons");
        List lessons = null;
        if (lessonsArray != null) {
            c4.e_2 lessonIndices = AppUtils.until(0, lessonsArray.length());
            ArrayList lessonList = new ArrayList();
            Iterator it = lessonIndices.iterator();
            while (true) {
                c4.f_2 rangeIterator = (c4.f_2) it;
                if (!rangeIterator.k) {
                    break;
                }
                String lessonValue = lessonsArray.optString(((I3.A_2) rangeIterator).nextInt(), "");
                X3.j_2.d("optString(...)", lessonValue);
                // Each lesson goes through f4.h_2.W0, and any entry whose result is empty is
                // dropped instead of becoming an empty lesson.
                String lesson = f4.h_2.W0(lessonValue).toString();
                if (!(lesson.length() > 0)) {
                    lesson = null;
                }
                if (lesson != null) {
                    lessonList.add(lesson);
                }
            }
            lessons = lessonList;
        }
        // A missing lessons array gives I3.w_2.i instead of null, so BookUnit always receives a
        // list.
        if (lessons == null) {
            lessons = I3.w_2.i;
        }
        return new BookUnit(no, title, kind, lessons);
    }

    static {
        H3.k_2 lazyCatalog;
        // Runs on first class initialization; the catalog value comes from ValueProvider(4) by way
        // of PolicyHelpers.unsafeLazy, and getCatalog is the only reader shown.
        lazyCatalog = PolicyHelpers.unsafeLazy(new ValueProvider(4));
        catalog = lazyCatalog;
    }
}
