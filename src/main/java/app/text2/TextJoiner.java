/*
 * Joins list elements into one string with a separator, optional wrapping text and an optional
 * per-element transform, all chosen by mask bits.
 */
package app.text2;

import java.util.List;

public abstract class TextJoiner {
    public static String joinToString(List list, String separator, W3.c_2 transform, int mask) {
        String postfix;
        // Mask bit 1 overrides separator with ", ", bit 2 drops the "[\n\t" prefix, bit 4 drops
        // the "\n]" postfix and bit 32 discards transform; for example, ["a","b"] with mask 1
        // gives "[\n\ta, b\n]".
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        String prefix = (mask & 2) != 0 ? "" : "[\n\t";
        if ((mask & 4) != 0) {
            postfix = "";
        } else {
            postfix = "\n]";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        int count = 0;
        int size = list.size();
        for (int index = 0; index < size; index++) {
            Object obj = list.get(index);
            count++;
            if (count > 1) {
                sb.append((CharSequence) separator);
            }
            if (transform != null) {
                sb.append((CharSequence) transform.a(obj));
            } else {
                // Without a transform, null elements append "null", characters append as a char
                // and other objects use toString.
                if (obj == null || obj instanceof CharSequence) {
                    sb.append((CharSequence) obj);
                } else {
                    if (obj instanceof Character) {
                        sb.append(((Character) obj).charValue());
                    } else {
                        sb.append((CharSequence) obj.toString());
                    }
                }
            }
        }
        sb.append((CharSequence) postfix);
        return sb.toString();
    }

    public static final void unsupported(String message) {
        throw new UnsupportedOperationException(message);
    }
}
