/*
 * Holds the bundled curriculum (stages, grades, subjects, textbooks) read from the classpath
 * resource quiz/curriculum.json. The value is loaded once, on first use, through ValueProvider(3)
 * wrapped in PolicyHelpers.unsafeLazy, which calls parseCurriculum; a missing or malformed
 * resource leaves it null. gradePattern reads grade texts such as "4a" or "7b".
 */
package quiz;

import app.drag.child.PolicyHelpers;
import app.policy.ValueProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CurriculumCatalog {
    /** A grade number followed by an optional semester letter; group 1 is the number. */
    public static final X3.t_2 gradePattern = new X3.t_2("^(\\d{1,2})([ab])?$");

    /** The classpath resources the catalog is read from. */
    public static final List<String> entries = java.util.Collections.singletonList("quiz/curriculum.json");

    public static final H3.k_2 curriculum = PolicyHelpers.unsafeLazy(new ValueProvider(3));

    /** The bundled curriculum, or null when its resource is missing or invalid. */
    public static Curriculum current() {
        return (Curriculum) curriculum.getValue();
    }

    public static Curriculum loadCurriculum() {
        return current();
    }

    /** Only schemaVersion 1 is accepted; a missing list reads as empty. */
    public static Curriculum parseCurriculum(JSONObject json) throws JSONException {
        int schemaVersion = json.optInt("schemaVersion", 0);
        if (schemaVersion != 1) {
            throw new IllegalArgumentException("unsupported schemaVersion " + schemaVersion);
        }
        ArrayList<QuizStage> stages = new ArrayList<>();
        for (JSONObject o : objects(json, "stages")) {
            stages.add(new QuizStage(o.getString("id"), o.getInt("minGrade"), o.getInt("maxGrade"),
                    o.getInt("unitMax"), labels(o)));
        }
        ArrayList<Grade> grades = new ArrayList<>();
        for (JSONObject o : objects(json, "grades")) {
            grades.add(new Grade(o.getInt("no"), o.getString("stage"), labels(o)));
        }
        ArrayList<QuizSubject> subjects = new ArrayList<>();
        for (JSONObject o : objects(json, "subjects")) {
            ArrayList<QuizSubjectOption> options = new ArrayList<>();
            for (JSONObject opt : objects(o, "options")) {
                options.add(new QuizSubjectOption(opt.getInt("minGrade"), opt.getInt("maxGrade"),
                        opt.getString("defaultTextbook"), strings(opt, "textbooks")));
            }
            subjects.add(new QuizSubject(o.getString("id"), labels(o), strings(o, "aliases"), options));
        }
        ArrayList<QuizTextbook> textbooks = new ArrayList<>();
        for (JSONObject o : objects(json, "textbooks")) {
            textbooks.add(new QuizTextbook(o.getString("id"), labels(o)));
        }
        return new Curriculum(schemaVersion, json.getString("curriculumVersion"), stages, grades, subjects,
                textbooks, strings(json, "unitAliases"));
    }

    private static ArrayList<JSONObject> objects(JSONObject json, String key) throws JSONException {
        ArrayList<JSONObject> out = new ArrayList<>();
        JSONArray array = json.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            out.add(array.getJSONObject(i));
        }
        return out;
    }

    private static ArrayList<String> strings(JSONObject json, String key) throws JSONException {
        ArrayList<String> out = new ArrayList<>();
        JSONArray array = json.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            out.add(array.getString(i));
        }
        return out;
    }

    private static LinkedHashMap<String, String> labels(JSONObject json) throws JSONException {
        LinkedHashMap<String, String> out = new LinkedHashMap<>();
        JSONObject labels = json.optJSONObject("labels");
        if (labels != null) {
            Iterator<String> keys = labels.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                out.put(key, labels.getString(key));
            }
        }
        return out;
    }
}
