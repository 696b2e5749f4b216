/*
 * Holds a fetched book catalog with its schema and catalog versions, fetch time and source, and
 * looks up books by subject, grade, semester and textbook. findBook normalizes the subject and
 * textbook keys, keeps the exact matches, then prefers the volume tied to the semester.
 * findMaxUnitNo returns that book's maxUnitNo. Only when no book is found does it fall back to the
 * largest maxUnitNo among books accepted by a BookFilter built from the same keys.
 */
package quiz;

import X3.j_2;
import app.core.Formats;
import app.text.BuilderHelpers;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class Catalog {

    public final int schemaVersion;

    public final String catalogVersion;

    public final String fetchedAt;

    public final String source;

    public final ArrayList books;

    public Catalog(int i, String str, String str2, String str3, ArrayList arrayList) {
        this.schemaVersion = i;
        this.catalogVersion = str;
        this.fetchedAt = str2;
        this.source = str3;
        this.books = arrayList;
    }

    public final Book findBook(String subject, int i, int i2, String str) {
        j_2.e("subject", subject);
        j_2.e("textbook", str);
        Locale locale = Locale.ROOT;
        // Both keys are converted under Locale.ROOT, so the result does not depend on the device
        // locale. Stored Book.subject and Book.textbook values must already be upper case to
        // match.
        String upperCase = Formats.upperCaseChecked(locale, "ROOT", f4.h_2.W0(subject).toString(), locale, "toUpperCase(...)");
        String upperCase2 = f4.h_2.W0(str).toString().toUpperCase(locale);
        j_2.d("toUpperCase(...)", upperCase2);
        ArrayList arrayListH = new ArrayList();
        Iterator it = this.books.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            Book book = (Book) next;
            if (book.grade == i && book.semesters.contains(Integer.valueOf(i2)) && book.subject.equals(upperCase) && book.textbook.equals(upperCase2)) {
                arrayListH.add(next);
            }
        }
        // Semester 1 prefers volume "上册" and any other semester prefers "下册". When no matching
        // book has that volume, the pick falls to I3.p_2.H0 over the matches.
        String str2 = i2 == 1 ? "上册" : "下册";
        Object obj;
        Iterator it2 = arrayListH.iterator();
        while (true) {
            if (!it2.hasNext()) {
                obj = null;
                break;
            }
            obj = it2.next();
            if (((Book) obj).volume.equals(str2)) {
                break;
            }
        }
        Book book2 = (Book) obj;
        return book2 == null ? (Book) I3.p_2.H0(arrayListH) : book2;
    }

    public final Integer findMaxUnitNo(String subject, int i, int i2, String textbookId) {
        j_2.e("subject", subject);
        j_2.e("textbook", textbookId);
        Book bookFound = findBook(subject, i, i2, textbookId);
        // A found book's maxUnitNo is returned directly; the positive check at the end applies
        // only to the fallback.
        if (bookFound != null) {
            return Integer.valueOf(bookFound.maxUnitNo);
        }
        Locale locale = Locale.ROOT;
        String upperCase = Formats.upperCaseChecked(locale, "ROOT", f4.h_2.W0(subject).toString(), locale, "toUpperCase(...)");
        String upperCase2 = f4.h_2.W0(textbookId).toString().toUpperCase(locale);
        j_2.d("toUpperCase(...)", upperCase2);
        I3.o_2 sequence = I3.p_2.y0(this.books);
        // Unlike findBook, BookFilter treats "ALL" as a wildcard for subject or textbook and
        // ignores volume, so this pass can accept several books.
        BookFilter bookFilter = new BookFilter(upperCase, i, i2, upperCase2);
        e4.e_2 filtered = new e4.e_2(sequence, true, bookFilter);
        e4.d_2 iterator = new e4.d_2(filtered);
        Integer numValueOf = null;
        while (iterator.hasNext()) {
            Integer numValueOf2 = Integer.valueOf(((Book) iterator.next()).maxUnitNo);
            if (numValueOf == null) {
                numValueOf = numValueOf2;
            } else if (numValueOf.compareTo(numValueOf2) < 0) {
                numValueOf = numValueOf2;
            }
        }
        // Keeps the largest value, for example 8 from maxUnitNo values 3, 8 and 5. It reports null
        // when nothing was accepted or when the largest value is 0 or below.
        return (numValueOf == null || numValueOf.intValue() <= 0) ? null : numValueOf;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Catalog) && this.schemaVersion == ((Catalog) obj).schemaVersion && this.catalogVersion.equals(((Catalog) obj).catalogVersion) && this.fetchedAt.equals(((Catalog) obj).fetchedAt) && this.source.equals(((Catalog) obj).source) && this.books.equals(((Catalog) obj).books);
        }
        return true;
    }

    public final int hashCode() {
        return this.books.hashCode() + BuilderHelpers.hashStep(BuilderHelpers.hashStep(BuilderHelpers.hashStep(this.schemaVersion * 31, 31, this.catalogVersion), 31, this.fetchedAt), 31, this.source);
    }

    public final String toString() {
        StringBuilder sbO = BuilderHelpers.builderWithIntAndString("Catalog(schemaVersion=", this.schemaVersion, ", catalogVersion=", this.catalogVersion, ", fetchedAt=");
        BuilderHelpers.appendStringPair(sbO, this.fetchedAt, ", source=", this.source, ", books=");
        sbO.append(this.books);
        sbO.append(")");
        return sbO.toString();
    }
}
