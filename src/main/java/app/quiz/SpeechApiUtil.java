/*
 * Static helpers for a speech-assessment service: padded Base64 for outgoing bytes, URL encoding
 * of query values, mapping numeric result codes to AssessErrorCode, and turning a JSON reply into
 * a SpeechMessage. parseScoreResponse is the main path. It reads the envelope fields, then tries
 * the nested result as a JSON object through optDoubleOrNull. When that fails, it scans the result
 * text through extractScore. A UTF-8 Charset and one SecureRandom are built once in the static
 * block and shared through the class.
 */
package app.quiz;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.Failure;
import app.util.Intrinsics;
import app.util.ListConstants;
import app.util.ResultUtils;
import org.json.JSONObject;
import text.regex.NumberParser;
import text.regex.RegexMatch;
import text.regex.StringUtils;

public abstract class SpeechApiUtil {
    /**
     * Set once in the static block from Charset.forName("UTF-8").
     */
    public static final Charset UTF8_CHARSET;
    /**
     * One SecureRandom instance that every caller reaches through the class.
     */
    public static final SecureRandom random;

    /**
     * Encodes bytes as standard Base64 with "=" padding, three input bytes to four output
     * characters; an empty array gives an empty string.
     */
    public static String encodeBase64(byte[] bytes) {
        char[] alphabet = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '+', '/'};
        // Reserves the exact output length. For example, 5 bytes gives ((5 + 2) / 3) * 4 = 8
        // characters.
        StringBuilder sb = new StringBuilder(((bytes.length + 2) / 3) * 4);
        int i = 0;
        while (true) {
            int i2 = i + 2;
            // Leaves the loop once fewer than three bytes remain, so the tail of 0, 1 or 2 bytes
            // is handled below with padding.
            if (i2 >= bytes.length) {
                break;
            }
            // Packs three bytes into 24 bits; the & 255 stops Java's signed bytes from
            // sign-extending. For example, 0x4D 0x61 0x6E packs to 0x4D616E, whose 6-bit groups
            // 19, 22, 5, 46 give "TWFu".
            int i3 = ((bytes[i] & 255) << 16) | ((bytes[i + 1] & 255) << 8) | (bytes[i2] & 255);
            sb.append(alphabet[(i3 >>> 18) & 63]);
            sb.append(alphabet[(i3 >>> 12) & 63]);
            sb.append(alphabet[(i3 >>> 6) & 63]);
            sb.append(alphabet[i3 & 63]);
            i += 3;
        }
        // The number of bytes left over, always 0, 1 or 2 here; 0 adds nothing.
        int length = bytes.length - i;
        // A single byte fills only 8 of 24 bits, so two characters plus "==" are written. For
        // example, 0x4D gives indices 19 and 16, which is "TQ==".
        if (length == 1) {
            int i4 = (bytes[i] & 255) << 16;
            sb.append(alphabet[(i4 >>> 18) & 63]);
            sb.append(alphabet[(i4 >>> 12) & 63]);
            sb.append('=');
            sb.append('=');
        } else if (length == 2) {
            int i5 = ((bytes[i] & 255) << 16) | ((bytes[i + 1] & 255) << 8);
            sb.append(alphabet[(i5 >>> 18) & 63]);
            sb.append(alphabet[(i5 >>> 12) & 63]);
            sb.append(alphabet[(i5 >>> 6) & 63]);
            sb.append('=');
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue("toString(...)", string);
        return string;
    }

    /**
     * Maps a numeric result code to an AssessErrorCode category. Any code not listed, including
     * 4008 and 5000 to 5002, ends at SERVER.
     */
    public static AssessErrorCode mapErrorCode(int i) {
        switch (i) {
            case 4000:
            case 4011:
                return AssessErrorCode.INVALID_AUDIO;
            case 4001:
                return AssessErrorCode.INVALID_RESPONSE;
            case 4002:
                return AssessErrorCode.AUTH;
            case 4003:
                return AssessErrorCode.SERVICE_NOT_OPENED;
            case 4004:
            case 4005:
            case 4006:
                return AssessErrorCode.QUOTA;
            case 4007:
                return AssessErrorCode.INVALID_AUDIO;
            case 4008:
                break;
            case 4009:
                return AssessErrorCode.NETWORK;
            case 4010:
                return AssessErrorCode.INVALID_RESPONSE;
            case 4014:
                return AssessErrorCode.INVALID_AUDIO;
            default:
                // Second tier for codes not matched above, mainly the 4100 range: rejected
                // reference text, invalid audio, or an invalid response for 4109.
                switch (i) {
                    case 4102:
                    case 4103:
                    case 4104:
                    case 4110:
                    case 4111:
                    case 4112:
                    case 4113:
                    case 4114:
                        return AssessErrorCode.REF_TEXT_REJECTED;
                    case 4105:
                    case 4106:
                    case 4107:
                    case 4108:
                    case 4115:
                        return AssessErrorCode.INVALID_AUDIO;
                    case 4109:
                        return AssessErrorCode.INVALID_RESPONSE;
                    default:
                        // Every branch here only breaks, so 5000 to 5002 behave like any unknown
                        // code and fall through to the SERVER return.
                        switch (i) {
                            case 5000:
                            case 5001:
                            case 5002:
                                break;
                            default:
                                break;
                        }
                }
        }
        return AssessErrorCode.SERVER;
    }

    /**
     * Returns null when the key is absent or its value does not convert to a number, because
     * optDouble reports both as NaN.
     */
    public static Double optDoubleOrNull(String str, JSONObject jSONObject) {
        Double dValueOf = null;
        if (jSONObject.has(str)) {
            double dOptDouble = jSONObject.optDouble(str);
            dValueOf = !Double.isNaN(dOptDouble) ? Double.valueOf(dOptDouble) : null;
        }
        return dValueOf;
    }

    /**
     * Finds the first "field: number" pair in free text and returns the number, or null when there
     * is no match or the value fails the numeric check. For example, "SuggestedScore : -12.5"
     * yields -12.5. The field name goes into the pattern as regex text, not as a quoted literal.
     */
    public static Double extractScore(String str, String str2) {
        String pattern = str2.concat("\\s*:\\s*(-?\\d+(?:\\.\\d+)?)");
        Intrinsics.checkNotNullParameter("pattern", pattern);
        Pattern patternCompile = Pattern.compile(pattern);
        Intrinsics.checkNotNullExpressionValue("compile(...)", patternCompile);
        Matcher matcherMatcher = patternCompile.matcher(str);
        Intrinsics.checkNotNullExpressionValue("matcher(...)", matcherMatcher);
        RegexMatch regexMatchMatchFrom = matcherMatcher.find(0) ? new RegexMatch(matcherMatcher, str) : null;
        if (regexMatchMatchFrom != null) {
            // Group 1 is the captured number; group 0 would be the whole "field: number" text.
            ListConstants.StringList stringList = (ListConstants.StringList) regexMatchMatchFrom.groups();
            String value = (String) stringList.get(1);
            Intrinsics.checkNotNullParameter("<this>", value);
            try {
                if (kotlin.text.StringsKt.toDoubleOrNull(value) != null) {
                    return Double.valueOf(Double.parseDouble(value));
                }
                return null;
            } catch (NumberFormatException unused) {
                return null;
            }
        }
        return null;
    }

    /**
     * Builds a SpeechMessage from a JSON reply, or returns null when the text is not a JSON
     * object. The code defaults to -1 and the message to "". An empty voice_id becomes null, and
     * final is true only when it equals 1. Scores stay null unless SuggestedScore is found.
     */
    public static SpeechMessage parseScoreResponse(String str) {
        Object parsed;
        String string;
        String strTrim;
        JSONObject jSONObject;
        try {
            jSONObject = new JSONObject(str);
        } catch (Exception unused) {
            return null;
        }
        // The result may arrive as a nested object, a string or another value. All of them become
        // text here, and a missing result or JSON null becomes null.
        Object objOpt = jSONObject.opt("result");
        if (objOpt instanceof JSONObject) {
            string = ((JSONObject) objOpt).toString();
        } else if (objOpt instanceof String) {
            string = (String) objOpt;
        } else if (objOpt != null && !objOpt.equals(JSONObject.NULL)) {
            string = objOpt.toString();
        } else {
            string = null;
        }
        String str2 = string;
        int iOptInt = jSONObject.optInt("code", -1);
        String strOptString = jSONObject.optString("message", "");
        Intrinsics.checkNotNullExpressionValue("optString(...)", strOptString);
        String strOptString2 = jSONObject.optString("voice_id", "");
        Intrinsics.checkNotNull(strOptString2);
        String str3 = strOptString2.length() <= 0 ? null : strOptString2;
        boolean z = jSONObject.optInt("final", 0) == 1;
        AssessmentScores assessmentScores = null;
        // Scores are looked for only when the result text is non-empty after trimming.
        if (str2 != null && (strTrim = StringUtils.trim(str2).toString()) != null && strTrim.length() != 0) {
            JSONObject jSONObject2 = null;
            // JSON parsing is tried only on text that starts with "{". A parse failure is wrapped
            // as a Failure and then turned into null, so control falls through to the regex scan.
            if (NumberParser.startsWith(strTrim, "{")) {
                try {
                    parsed = new JSONObject(strTrim);
                } catch (Throwable th) {
                    parsed = ResultUtils.createFailure(th);
                }
                jSONObject2 = (JSONObject) (parsed instanceof Failure ? null : parsed);
            }
            // Structured path: SuggestedScore must be present. The other three scores are each
            // null when absent or non-numeric.
            if (jSONObject2 != null && jSONObject2.has("SuggestedScore")) {
                assessmentScores = new AssessmentScores(optDoubleOrNull("SuggestedScore", jSONObject2), optDoubleOrNull("PronAccuracy", jSONObject2), optDoubleOrNull("PronFluency", jSONObject2), optDoubleOrNull("PronCompletion", jSONObject2));
            } else {
                // Not usable as JSON: scan the text for "Field: number" pairs instead.
                Double dExtractScore = extractScore(strTrim, "SuggestedScore");
                // On the text path, SuggestedScore is the gate. Without it, no AssessmentScores is
                // built even if the other fields appear.
                if (dExtractScore != null) {
                    assessmentScores = new AssessmentScores(dExtractScore, extractScore(strTrim, "PronAccuracy"), extractScore(strTrim, "PronFluency"), extractScore(strTrim, "PronCompletion"));
                }
            }
        }
        // The raw result text is kept alongside the parsed scores.
        return new SpeechMessage(iOptInt, strOptString, str3, z, assessmentScores, str2);
    }

    /**
     * URL-encodes a value as UTF-8 and then turns the "+" that URLEncoder writes for spaces into
     * "%20". A literal "+" in the input was already "%2B", so it is not affected. For example, "a
     * b+c" becomes "a+b%2Bc" and then "a%20b%2Bc".
     */
    public static String urlEncode(String str) {
        try {
            Intrinsics.checkNotNullParameter("value", str);
            String strEncode = URLEncoder.encode(str, "UTF-8");
            Intrinsics.checkNotNullExpressionValue("encode(...)", strEncode);
            return NumberParser.replace(strEncode, "+", "%20");
        } catch (Throwable th) {
            // Any Throwable, including URLEncoder's checked UnsupportedEncodingException, is
            // rethrown unchanged rather than wrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write "throw sneakyThrow(th)" so the compiler
        // sees that branch end.
        throw (T) thrown;
    }

    static {
        Charset charsetForName = Charset.forName("UTF-8");
        UTF8_CHARSET = charsetForName;
        random = new SecureRandom();
    }
}
