/*
 * Callback with two behaviours chosen by mode. Mode 0 decides the replacement for one blank-run
 * regex match, reading neighbouring characters from text and returning fill or the match itself.
 * Every other mode tests a map entry whose value is a pair against text and fill.
 * TextNormalizer builds mode 0 with the same string it scans, so match positions index into text.
 */
package app.quiz;

import java.util.Map;
import java.util.regex.Matcher;
import W3.c_2;
import text.regex.e_2;
import X3.j_2;

public final class BlankFiller implements c_2 {
    public final int mode;
    public final String text;
    public final String fill;

    public BlankFiller(int mode, String text, String fill) {
        this.mode = mode;
        this.text = text;
        this.fill = fill;
    }

    @Override
    public final Object a(Object obj) {
        Character before;
        Character after;
        switch (this.mode) {
            case 0:
                e_2 match = (e_2) obj;
                j_2.e("match", match);
                Matcher matcher = match.a;
                String group = matcher.group();
                j_2.d("group(...)", group);
                int length = group.length();
                // Counts ASCII and fullwidth (U+FF3F) underscores; the blank pattern allows spaces
                // between them, so "_ _" counts 2.
                int underscoreCount = 0;
                for (int index = 0; index < length; index++) {
                    char ch = group.charAt(index);
                    if (ch == '_' || ch == 65343) {
                        underscoreCount++;
                    }
                }
                String str = this.text;
                // Reads one character before the match start and one past b().j; positions outside
                // text give null, which isAsciiAlphanumeric treats as not alphanumeric.
                int beforeIndex = match.b().i - 1;
                j_2.e("<this>", str);
                if (beforeIndex < 0 || beforeIndex >= str.length()) {
                    before = null;
                } else {
                    before = Character.valueOf(str.charAt(beforeIndex));
                }
                // In "a__b" the character before the match is 'a' and the count is 2, so "__"
                // stays; a run of three underscores always gets fill.
                int afterIndex = match.b().j + 1;
                if (afterIndex < 0 || afterIndex >= str.length()) {
                    after = null;
                } else {
                    after = Character.valueOf(str.charAt(afterIndex));
                }
                // a double underscore glued to a letter or digit is kept as written
                return (underscoreCount == 2 && (TextNormalizer.isAsciiAlphanumeric(before) || TextNormalizer.isAsciiAlphanumeric(after))) ? matcher.group() : this.fill;
            // Any mode other than 0 lands here, returning TRUE only when the pair's first equals
            // text and its second equals fill; a null first or second throws.
            default:
                Map.Entry entry = (Map.Entry) obj;
                j_2.e("<destruct>", entry);
                Object value = entry.getValue();
                j_2.d("component2(...)", value);
                H3.g_2 labelPair = (H3.g_2) value;
                if (labelPair.i.equals(this.text) && labelPair.j.equals(this.fill)) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
        }
    }
}
