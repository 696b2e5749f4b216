/*
 * Value key made of a name, cache text, namespace and optional letters, compared and hashed over
 * all four fields.
 */
package app.quiz;

import runtime.Intrinsics;

public final class SpeechCacheKey {

    public final String name;
    public final String cacheText;
    public final String namespace;
    public final String letters;

    /** defaultsMask 的 4 位与 8 位分别让 namespace 与 letters 取默认值（"qb" 与 null）。 */
    public SpeechCacheKey(String name, int defaultsMask, String cacheText, String namespace, String letters) {
        String namespaceLocal = namespace;
        String letterLocal = letters;
        // Defaults are applied before the null checks, so a null namespace is accepted when bit 4
        // is set. Mask 12 gives namespace "qb" and letters null whatever was passed; mask 0 keeps
        // both arguments.
        if ((defaultsMask & 4) != 0) namespaceLocal = "qb";
        if ((defaultsMask & 8) != 0) letterLocal = null;
        Intrinsics.checkNotNullParameter("name", name);
        Intrinsics.checkNotNullParameter("cacheText", cacheText);
        Intrinsics.checkNotNullParameter("namespace", namespaceLocal);
        this.name = name;
        this.cacheText = cacheText;
        this.namespace = namespaceLocal;
        this.letters = letterLocal;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SpeechCacheKey)) return false;
        SpeechCacheKey partOther = (SpeechCacheKey) other;
        if (!Intrinsics.areEqual(name, partOther.name)) return false;
        if (!Intrinsics.areEqual(cacheText, partOther.cacheText)) return false;
        if (!Intrinsics.areEqual(namespace, partOther.namespace)) return false;
        if (!Intrinsics.areEqual(letters, partOther.letters)) return false;
        return true;
    }

    public int hashCode() {
        int result = name.hashCode();
        result = (result * 31 + cacheText.hashCode()) * 31 + namespace.hashCode();
        String letterText = letters;
        // letters is the only field that may be null, and it hashes as 0 when null.
        result = result * 31 + (letterText == null ? 0 : letterText.hashCode());
        return result;
    }

    public String toString() {
        return "Part(name=" + name + ", cacheText=" + cacheText
                + ", namespace=" + namespace + ", letters=" + letters + ")";
    }
}
