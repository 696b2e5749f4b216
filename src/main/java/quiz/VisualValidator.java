/*
 * Validates the rich image visual attached to quiz data. parseVisual reads a JSON object, rejects
 * any shape other than schema 2 with required true and a rich block, builds a QuizVisual, then
 * runs visualErrors on it and returns null if any rule fails. visualErrors collects every failure
 * as a prefix.field: reason string instead of stopping at the first. isValidPath and toSha256
 * check asset ids and digest strings against the shared patterns.
 */
package quiz;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public abstract class VisualValidator {
    /**
     * The pattern text allows 1 to 64 letters, digits, underscores or hyphens, the rule each path
     * segment must meet.
     */
    public static final X3.t_2 idPattern = new X3.t_2("[A-Za-z0-9_-]{1,64}");
    /**
     * The pattern text is the literal sha256: followed by exactly 64 lowercase hex digits;
     * uppercase hex does not fit.
     */
    public static final X3.t_2 sha256Pattern = new X3.t_2("sha256:[0-9a-f]{64}");

    // Accepts one to four '/'-separated segments, each matching idPattern.
    public static boolean isValidPath(String value) {
        X3.j_2.e("value", value);
        // For example, math/g3/fig_01 has three segments and can pass, while a/b/c/d/e has five
        // and is rejected.
        List segments = f4.h_2.M0(value, new char[]{'/'}, 6);
        if (1 > segments.size() || segments.size() >= 5) {
            return false;
        }
        if (segments.isEmpty()) {
            return true;
        }
        Iterator it = segments.iterator();
        do {
            if (!it.hasNext()) {
                return true;
            }
        } while (idPattern.e((String) it.next()));
        return false;
    }

    public static ArrayList visualErrors(QuizVisual visual, String prefix) {
        X3.j_2.e("visual", visual);
        X3.j_2.e("prefix", prefix);
        ArrayList errors = new ArrayList();
        // With prefix visual, an unknown mode adds visual.mode: unsupported; the later checks
        // still run, so one call can report several errors.
        if (!QuizVisual.supportedModes.contains(visual.mode)) {
            errors.add(prefix.concat(".mode: unsupported"));
        }
        QuizRichVisual rich = visual.rich;
        if (!isValidPath(rich.assetId)) {
            errors.add(prefix.concat(".rich.assetId: invalid"));
        }
        if (!sha256Pattern.e(rich.sha256)) {
            errors.add(prefix.concat(".rich.sha256: invalid"));
        }
        if (!X3.j_2.a(rich.kind, "image")) {
            errors.add(prefix.concat(".rich.kind: unsupported"));
        }
        if (!X3.j_2.a(rich.mime, "image/png")) {
            errors.add(prefix.concat(".rich.mime: unsupported"));
        }
        int width = rich.width;
        // Width and height must each be 1 to 4096, and height is only checked when width passes,
        // so at most one size error is added.
        if (1 > width || width >= 4097) {
            errors.add(prefix.concat(".rich.size: out of range"));
        } else {
            int height = rich.height;
            if (1 > height || height >= 4097) {
                errors.add(prefix.concat(".rich.size: out of range"));
            } else if ((long) width * height > 4000000L) {
                errors.add(prefix.concat(".rich.size: too many pixels"));
            }
        }
        if (rich.altText.length() > 200) {
            errors.add(prefix.concat(".rich.altText: too long"));
        }
        return errors;
    }

    public static QuizVisual parseVisual(JSONObject json) {
        // A non-null simple block rejects the visual outright, as does any schema other than 2.
        if (json.optInt("schema", -1) != 2 || (json.has("simple") && !json.isNull("simple"))) {
            return null;
        }
        String mode = json.optString("mode", "auto");
        X3.j_2.d("optString(...)", mode);
        if (!QuizVisual.supportedModes.contains(mode) || !json.optBoolean("required", false)) {
            return null;
        }
        JSONObject richJson = json.optJSONObject("rich");
        if (richJson == null) {
            return null;
        }
        String assetId = richJson.optString("assetId", "");
        X3.j_2.d("optString(...)", assetId);
        String sha256 = richJson.optString("sha256", "");
        X3.j_2.d("optString(...)", sha256);
        String kind = richJson.optString("kind", "image");
        X3.j_2.d("optString(...)", kind);
        // Kind and mime default to the only values visualErrors accepts, but width and height
        // default to 0, so a rich block without a size always fails.
        String mime = richJson.optString("mime", "image/png");
        X3.j_2.d("optString(...)", mime);
        int width = richJson.optInt("width", 0);
        int height = richJson.optInt("height", 0);
        String altText = richJson.optString("altText", "");
        boolean essential = richJson.optBoolean("essential", true);
        X3.j_2.b(altText);
        QuizVisual quizVisual = new QuizVisual(mode, new QuizRichVisual(assetId, sha256, kind, mime, width, height, altText, essential));
        // The error list is discarded here; callers only get null and cannot tell which rule
        // failed.
        if (visualErrors(quizVisual, "visual").isEmpty()) {
            return quizVisual;
        }
        return null;
    }

    public static String toSha256(String value) {
        X3.j_2.e("value", value);
        // Returns null unless the value fits sha256Pattern; a matching value goes to f4.h_2.G0
        // together with the sha256: text.
        if (!sha256Pattern.e(value)) {
            value = null;
        }
        if (value != null) {
            return f4.h_2.G0("sha256:", value);
        }
        return null;
    }
}
