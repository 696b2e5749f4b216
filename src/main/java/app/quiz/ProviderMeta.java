/*
 * Holds the base URL and model name used to reach a quiz provider; the no-argument constructor
 * supplies a fixed default pair.
 */
package app.quiz;

import runtime.Intrinsics;
import runtime.RegexPattern;

/** Quiz provider base URL and model. */
public final class ProviderMeta {
    /**
     * Matches 1 to 40 characters drawn from ASCII letters, digits, dot, underscore, colon and
     * hyphen.
     */
    public static final RegexPattern idPattern = new RegexPattern("[A-Za-z0-9._:-]{1,40}");

    public final String baseUrl;
    public final String model;

    public ProviderMeta(String baseUrl, String model) {
        this.baseUrl = baseUrl;
        this.model = model;
    }

    public ProviderMeta() {
        this("https://api.deepseek.com", "deepseek-flash");
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProviderMeta)) return false;
        ProviderMeta that = (ProviderMeta) other;
        if (!Intrinsics.areEqual(baseUrl, that.baseUrl)) return false;
        if (!Intrinsics.areEqual(model, that.model)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Dereferences both fields, so baseUrl and model must be non-null before hashing; the
        // constructor does not check them.
        int result = baseUrl.hashCode();
        result = 31 * result + model.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "QuizProviderMeta(baseUrl=" + baseUrl + ", model=" + model + ")";
    }
}
