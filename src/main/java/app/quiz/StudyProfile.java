/*
 * Builds and checks the stored preferences for question generation. loadGenerationPrefs reads the
 * stored JSON and checks grade, subject, textbook, scope, unit and difficulty against the
 * curriculum and catalog. When the checks pass, it rebuilds the JSON through buildPrefsJson, so
 * callers always get the normalized form. With no stored prefs it builds a fixed default, and on
 * any failed check it logs and returns null.
 */
package app.quiz;

import android.util.Log;

import app.core.Formats;

import collections.CollectionUtils2;
import runtime.Intrinsics;

import quiz.Catalog;
import quiz.CatalogParser;
import quiz.Curriculum;
import quiz.CurriculumCatalog;

import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class StudyProfile {

    /**
     * Difficulty values accepted on load, including the empty string. The stored difficulty is
     * trimmed and lower-cased before this check.
     */
    public static final Set difficulties = CollectionUtils2.setOf(new String[]{"", "easy", "medium", "hard"});

    /**
     * Scope values accepted on load. The stored scope is compared as stored, so an upper-case
     * scope fails.
     */
    public static final Set scopes = CollectionUtils2.setOf(new String[]{"unit", "midterm", "final", "review"});

    /** 构建生成偏好 JSON；grade 首位为年级，以 b 结尾时为第 2 学期。 */
    public static JSONObject buildPrefsJson(String grade, String subject, String textbook, String scope, int unit, String difficulty) throws JSONException {
        // grade "4b" gives grade 4 and semester 2, and "4a" gives 4 and 1. Only the first
        // character is read as a digit, so an empty grade throws and a non-digit first character
        // yields a number outside 0 to 9.
        int semester = grade.endsWith("b") ? 2 : 1;
        int gradeDigit = grade.charAt(0) - '0';
        JSONObject jsonObjectPut = new JSONObject().put("grade", gradeDigit).put("semester", semester);
        Locale locale = Locale.ROOT;
        String upperSubject = Formats.upperCaseChecked(locale, "ROOT", subject, locale, "toUpperCase(...)");
        JSONObject jsonObjectPut2 = jsonObjectPut.put("subject", upperSubject);
        // Textbook and scope are written upper-cased with the root locale, so "midterm" is stored
        // as "MIDTERM".
        String lowerTextbook = textbook.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue("toUpperCase(...)", lowerTextbook);
        JSONObject jsonObjectPut3 = jsonObjectPut2.put("textbook", lowerTextbook);
        String lowerScope = scope.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue("toUpperCase(...)", lowerScope);
        JSONObject jsonObjectPut4 = jsonObjectPut3.put("scope", lowerScope);
        // The unit is written only when scope is exactly the lower-case "unit"; any other scope
        // writes JSON null. Difficulty is written unchanged.
        boolean isUnit = scope.equals("unit");
        Object unitValue = isUnit ? unit : JSONObject.NULL;
        JSONObject jsonObjectPut5 = jsonObjectPut4.put("unit", unitValue).put("difficulty", difficulty);
        Intrinsics.checkNotNullExpressionValue("put(...)", jsonObjectPut5);
        return jsonObjectPut5;
    }

    public static JSONObject loadGenerationPrefs() throws JSONException {
        Curriculum curriculum = CurriculumCatalog.loadCurriculum();
        // Without a curriculum nothing can be checked, so null is returned even when prefs are
        // stored.
        if (curriculum == null) return null;
        JSONObject jsonObject = QuizStore2.loadGenerationPrefs();
        // With nothing stored, the default is grade 4a, math, renjiao, midterm, unit 3 and an
        // empty difficulty. The unit 3 is written as JSON null because the scope is not unit.
        if (jsonObject == null) return buildPrefsJson("4a", "math", "renjiao", "midterm", 3, "");
        String grade = jsonObject.optString("grade", "");
        String subject = jsonObject.optString("subject", "");
        String textbook = jsonObject.optString("textbook", "");
        String scope = jsonObject.optString("scope", "");
        int unit = jsonObject.optInt("unit", 0);
        String difficulty = Formats.optTrimmedString(jsonObject, "difficulty", "", "optString(...)").toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue("toLowerCase(...)", difficulty);
        Intrinsics.checkNotNull(grade);
        Integer gradeInt = curriculum.parseGrade(grade);
        Integer stageInt = curriculum.parseStage(grade);
        Integer maxUnit = null;
        
        if (gradeInt != null) {
            int gradeValue = gradeInt.intValue();
            Catalog catalogBuilder = CatalogParser.getCatalog();
            if (catalogBuilder != null) {
                int stageVal = (stageInt != null) ? stageInt.intValue() : 0;
                Intrinsics.checkNotNull(subject);
                Intrinsics.checkNotNull(textbook);
                // The unit limit comes from the catalog when it has an entry, otherwise from
                // curriculum.stageNumberOf for the grade. If the grade does not parse, maxUnit
                // stays null and the prefs fail.
                maxUnit = catalogBuilder.findMaxUnitNo(subject, gradeValue, stageVal, textbook);
                
                if (maxUnit == null) maxUnit = curriculum.stageNumberOf(gradeValue);
            } else {
                maxUnit = curriculum.stageNumberOf(gradeValue);
            }
        }
        
        boolean errorMsgValid = (gradeInt != null) && (stageInt != null) && (maxUnit != null);
        if (errorMsgValid) {
            int gValue = gradeInt.intValue();
            Intrinsics.checkNotNull(subject);
            if (curriculum.isSubjectAvailable(gValue, subject)) {
                Intrinsics.checkNotNull(textbook);
                // The unit bound applies only to the unit scope. With maxUnit 6, scope unit with
                // unit 7 fails, while scope final with unit 7 passes.
                if (curriculum.hasTextbookFor(gradeInt, subject, textbook) && scopes.contains(scope) 
                        && (!Intrinsics.areEqual(scope, "unit") || (1 <= unit && unit <= maxUnit.intValue())) 
                        && difficulties.contains(difficulty)) {
                    Intrinsics.checkNotNull(scope);
                    return buildPrefsJson(grade, subject, textbook, scope, unit, difficulty);
                }
            }
        }
        
        // Every failed check ends here, logging the raw stored JSON.
        String storedPrefsText = jsonObject.toString();
        Log.e("QuizStudyProfile", "stored generation prefs invalid: " + storedPrefsText);
        return null;
    }
}
