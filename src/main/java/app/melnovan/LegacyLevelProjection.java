/*
 * Immutable bundle of a quiz answer scope, two JSON arrays holding answer scopes and custom
 * levels, and an optional wrong-level JSON object. Its equals, hashCode and toString cover all
 * four fields.
 */
package app.melnovan;

import quiz.QuizAnswerScope;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LegacyLevelProjection {
    /**
     * May be null; hashCode substitutes 0 for it.
     */
    public final QuizAnswerScope answerScope;
    /**
     * answerScopes and customLevels must be non-null, because hashCode calls their hashCode
     * directly.
     */
    public final JSONArray answerScopes;
    public final JSONArray customLevels;
    /**
     * Optional; a null value contributes 0 to the hash.
     */
    public final JSONObject wrongLevel;

    public LegacyLevelProjection(QuizAnswerScope answerScope, JSONArray answerScopes, JSONArray customLevels, JSONObject wrongLevel) {
        this.answerScope = answerScope;
        this.answerScopes = answerScopes;
        this.customLevels = customLevels;
        this.wrongLevel = wrongLevel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LegacyLevelProjection)) {
            return false;
        }
        LegacyLevelProjection legacyLevelProjection = (LegacyLevelProjection) obj;
        if (!X3.j_2.a(this.answerScope, legacyLevelProjection.answerScope) || !X3.j_2.a(this.answerScopes, legacyLevelProjection.answerScopes) || !X3.j_2.a(this.customLevels, legacyLevelProjection.customLevels) || !X3.j_2.a(this.wrongLevel, legacyLevelProjection.wrongLevel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        QuizAnswerScope answerScope = this.answerScope;
        // Example: with a null answerScope and a null wrongLevel, the hash works out to
        // (answerScopes.hashCode()*31 + customLevels.hashCode())*31.
        int hashCode = (answerScope == null ? 0 : answerScope.hashCode()) * 31;
        int hashCode2 = (this.answerScopes.hashCode() + hashCode) * 31;
        int hashCode3 = (this.customLevels.hashCode() + hashCode2) * 31;
        JSONObject wrongLevel = this.wrongLevel;
        return hashCode3 + (wrongLevel != null ? wrongLevel.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LegacyLevelProjection(answerScope=");
        builder.append(this.answerScope);
        builder.append(", answerScopes=");
        builder.append(this.answerScopes);
        builder.append(", customLevels=");
        builder.append(this.customLevels);
        builder.append(", wrongLevel=");
        builder.append(this.wrongLevel);
        builder.append(")");
        return builder.toString();
    }
}
