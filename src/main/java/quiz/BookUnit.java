/*
 * Describes one numbered unit of a book, with a title, a kind and its lessons, and gives it value
 * equality over all four fields.
 */
package quiz;

import X3.j_2;
import app.text.BuilderHelpers;
import java.util.List;

public final class BookUnit {

    public final int no;

    public final String title;

    public final String kind;

    /**
     * Declared as Object although the constructor takes a List. equals and hashCode call it
     * directly, so it must not be null, and the same holds for kind.
     */
    public final Object lessons;

    public BookUnit(int i, String str, String str2, List list) {
        j_2.e("title", str);
        this.no = i;
        this.title = str;
        this.kind = str2;
        this.lessons = list;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof BookUnit) && this.no == ((BookUnit) obj).no && j_2.a(this.title, ((BookUnit) obj).title) && this.kind.equals(((BookUnit) obj).kind) && this.lessons.equals(((BookUnit) obj).lessons);
        }
        return true;
    }

    public final int hashCode() {
        return this.lessons.hashCode() + BuilderHelpers.hashStep(BuilderHelpers.hashStep(this.no * 31, 31, this.title), 31, this.kind);
    }

    public final String toString() {
        // The printed label is Unit rather than BookUnit.
        StringBuilder sbO = BuilderHelpers.builderWithIntAndString("Unit(no=", this.no, ", title=", this.title, ", kind=");
        sbO.append(this.kind);
        sbO.append(", lessons=");
        sbO.append(this.lessons);
        sbO.append(")");
        return sbO.toString();
    }
}
