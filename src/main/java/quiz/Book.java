/*
 * Describes one textbook volume in the catalog: its grade, the semesters it covers, its subject
 * and textbook keys, display name, volume label, edition type and units. Catalog.findBook and
 * BookFilter pick books by grade, by semester membership and by exact subject and textbook
 * strings. findMaxUnitNo then reads maxUnitNo from the book chosen.
 */
package quiz;

import java.util.ArrayList;
import java.util.Set;
import app.text.BuilderHelpers;

public final class Book {

    public final int grade;

    /**
     * Raw Set of semester numbers that lookups test with contains(Integer), so the elements must
     * be Integer for a semester to match.
     */
    public final Set semesters;

    /**
     * Catalog.findBook compares this and textbook with equals against upper-cased keys, so a
     * lower-case value here never matches there.
     */
    public final String subject;

    public final String textbook;

    public final String textbookName;

    public final String volume;

    public final String editionType;

    public final int maxUnitNo;

    public final ArrayList units;

    public Book(int i, Set set, String str, String str2, String str3, String str4, String str5, int i2, ArrayList arrayList) {
        this.grade = i;
        this.semesters = set;
        this.subject = str;
        this.textbook = str2;
        this.textbookName = str3;
        this.volume = str4;
        this.editionType = str5;
        this.maxUnitNo = i2;
        this.units = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Every reference field is dereferenced here and in hashCode, so a Book with any null
            // field throws instead of comparing.
            return (obj instanceof Book) && this.grade == ((Book) obj).grade && this.semesters.equals(((Book) obj).semesters) && this.subject.equals(((Book) obj).subject) && this.textbook.equals(((Book) obj).textbook) && this.textbookName.equals(((Book) obj).textbookName) && this.volume.equals(((Book) obj).volume) && this.editionType.equals(((Book) obj).editionType) && this.maxUnitNo == ((Book) obj).maxUnitNo && this.units.equals(((Book) obj).units);
        }
        return true;
    }

    public final int hashCode() {
        return this.units.hashCode() + ((BuilderHelpers.hashStep(BuilderHelpers.hashStep(BuilderHelpers.hashStep(BuilderHelpers.hashStep(BuilderHelpers.hashStep((this.semesters.hashCode() + (this.grade * 31)) * 31, 31, this.subject), 31, this.textbook), 31, this.textbookName), 31, this.volume), 31, this.editionType) + this.maxUnitNo) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Book(grade=");
        sb.append(this.grade);
        sb.append(", semesters=");
        sb.append(this.semesters);
        sb.append(", subject=");
        BuilderHelpers.appendStringPair(sb, this.subject, ", textbook=", this.textbook, ", textbookName=");
        BuilderHelpers.appendStringPair(sb, this.textbookName, ", volume=", this.volume, ", editionType=");
        sb.append(this.editionType);
        sb.append(", maxUnitNo=");
        sb.append(this.maxUnitNo);
        sb.append(", units=");
        sb.append(this.units);
        sb.append(")");
        return sb.toString();
    }
}
