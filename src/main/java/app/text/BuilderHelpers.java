/*
 * Shared static helpers that the value classes' toString and hashCode bodies hand their repeated
 * steps to. The builder helpers append their arguments in the order given (a label, a value, the
 * next label ...); those named finish or ending in a suffix append the last value and the closing
 * text and return the finished String. The hash helpers fold one more value into a running total
 * the way a data class does: (total + hash(value)) * multiplier, a null value adding 0.
 */
package app.text;

import android.content.Context;
import android.content.SharedPreferences;

import app.diagnostics.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members, and most public names are one-line aliases of a few base steps:
 * hashStep, the two private append overloads, finish, builderOf, concat and concatInt. A change to
 * a base step therefore reaches every alias that delegates to it.
 */
public final class BuilderHelpers {
    /** A focus requester remembered in the composer's current slot. */
    public static f0.s_2 createBatteryMonitor(O.s_2 composer) {
        f0.s_2 requester = new f0.s_2();
        composer.m0(requester);
        return requester;
    }


    /**
     * Private, so the class is never instantiated and is used only through its static members.
     */
    private BuilderHelpers() {
    }

    /**
     * A null value gives 0 instead of throwing, so nullable fields can be folded like any other.
     */
    private static int hashOf(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    // Folding steps of the generated hashCode bodies, under the names their callers use.
    public static int hashStep(int total, int multiplier, Object value) {
        // The value is added before the multiply, and int arithmetic wraps silently on overflow.
        // Example: total 7, multiplier 31 and value "a" (hash 97) give (7 + 97) * 31 = 3224, while
        // a null value gives 7 * 31 = 217.
        return (total + hashOf(value)) * multiplier;
    }

    /**
     * e through mixString are all aliases of hashStep with the same argument order (total,
     * multiplier, value). None adds behaviour of its own; hashString, for example, folds any
     * Object, not only strings.
     */
    public static int e(int total, int multiplier, Object value) {
        return hashStep(total, multiplier, value);
    }

    public static int addHashCode(int total, int multiplier, Object value) {
        return hashStep(total, multiplier, value);
    }

    public static int combineHash(int total, int multiplier, Object value) {
        return hashStep(total, multiplier, value);
    }

    public static int hashAppend(int total, int multiplier, Object value) {
        return hashStep(total, multiplier, value);
    }

    public static int hashCombine(int total, int multiplier, Object value) {
        return hashStep(total, multiplier, value);
    }

    public static int hashString(int total, int multiplier, Object value) {
        return hashStep(total, multiplier, value);
    }

    public static int hashWith(int total, int multiplier, Object value) {
        return hashStep(total, multiplier, value);
    }

    public static int mixHash(int total, int multiplier, Object value) {
        return hashStep(total, multiplier, value);
    }

    public static int mixString(int total, int multiplier, Object value) {
        return hashStep(total, multiplier, value);
    }

    // Appending steps: each argument after the builder is appended in order.
    private static StringBuilder append(StringBuilder sb, Object a, Object b, Object c) {
        // StringBuilder.append(Object) writes String.valueOf of each argument, so a null argument
        // appears as the text null. The caller's builder is changed in place and returned, which
        // lets calls chain.
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb;
    }

    private static StringBuilder append(StringBuilder sb, Object a, Object b, Object c, Object d) {
        // Reuses the three-argument step and then appends d, so the four values land in the order
        // a, b, c, d.
        return append(sb, a, b, c).append(d);
    }

    /**
     * A through appendTwo each delegate to one of the two append steps. Only the number of
     * arguments decides what is written, not the name: appendLong appends three Objects of any
     * type and appendBooleans appends four.
     */
    public static StringBuilder A(StringBuilder sb, Object a, Object b, Object c) {
        return append(sb, a, b, c);
    }

    public static StringBuilder B(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return append(sb, a, b, c, d);
    }

    public static StringBuilder appendAll(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return append(sb, a, b, c, d);
    }

    public static StringBuilder appendBooleanPair(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return append(sb, a, b, c, d);
    }

    public static StringBuilder appendBooleans(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return append(sb, a, b, c, d);
    }

    public static StringBuilder appendField(StringBuilder sb, Object a, Object b, Object c) {
        return append(sb, a, b, c);
    }

    public static StringBuilder appendFields(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return append(sb, a, b, c, d);
    }

    public static StringBuilder appendFlags(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return append(sb, a, b, c, d);
    }

    public static StringBuilder appendIntPair(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return append(sb, a, b, c, d);
    }

    public static StringBuilder appendLabeledLong(StringBuilder sb, Object a, Object b, Object c) {
        return append(sb, a, b, c);
    }

    public static StringBuilder appendLong(StringBuilder sb, Object a, Object b, Object c) {
        return append(sb, a, b, c);
    }

    public static StringBuilder appendLongField(StringBuilder sb, Object a, Object b, Object c) {
        return append(sb, a, b, c);
    }

    public static StringBuilder appendLongFields(StringBuilder sb, Object a, Object b, Object c) {
        return append(sb, a, b, c);
    }

    public static StringBuilder appendPair(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return append(sb, a, b, c, d);
    }

    public static StringBuilder appendParts(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return append(sb, a, b, c, d);
    }

    public static StringBuilder appendStringPair(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return append(sb, a, b, c, d);
    }

    public static StringBuilder appendStrings(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return append(sb, a, b, c, d);
    }

    public static StringBuilder appendTwo(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return append(sb, a, b, c, d);
    }

    // Finishing steps: the last value and the closing text, then the whole text.
    public static String finish(StringBuilder sb, Object value, String suffix) {
        // Appends to the caller's builder before converting it, so the builder still holds the
        // finished text afterwards, and calling finish twice on one builder repeats the value and
        // the suffix. Example: a builder holding "Score(points=" with value 5 and suffix ")" gives
        // "Score(points=5)".
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * appendIntAndFinish through n are aliases of finish; even where a name says Int or Long, the
     * value may be any Object.
     */
    public static String appendIntAndFinish(StringBuilder sb, Object value, String suffix) {
        return finish(sb, value, suffix);
    }

    public static String appendLast(StringBuilder sb, Object value, String suffix) {
        return finish(sb, value, suffix);
    }

    public static String appendLongAndFinish(StringBuilder sb, Object value, String suffix) {
        return finish(sb, value, suffix);
    }

    public static String appendLongToString(StringBuilder sb, Object value, String suffix) {
        return finish(sb, value, suffix);
    }

    public static String appendSuffix(StringBuilder sb, Object value, String suffix) {
        return finish(sb, value, suffix);
    }

    public static String finishWithInt(StringBuilder sb, Object value, String suffix) {
        return finish(sb, value, suffix);
    }

    public static String finishWithLong(StringBuilder sb, Object value, String suffix) {
        return finish(sb, value, suffix);
    }

    public static String n(StringBuilder sb, Object value, String suffix) {
        return finish(sb, value, suffix);
    }

    // New builders holding the arguments in order.
    public static StringBuilder builderOf(Object a, Object b, Object c, Object d) {
        // Starts from an empty builder. The result is left open for more appends or for a
        // finishing step.
        return append(new StringBuilder(), a, b, c, d);
    }

    public static StringBuilder builderOf(Object a, Object b, Object c, Object d, Object e) {
        // The five-argument form builds the first four values and then appends e last.
        return builderOf(a, b, c, d).append(e);
    }

    /**
     * buildJoined through startWithLong pick the four-argument or five-argument builderOf by their
     * number of arguments alone.
     */
    public static StringBuilder buildJoined(Object a, Object b, Object c, Object d) {
        return builderOf(a, b, c, d);
    }

    public static StringBuilder builderWithIntAndString(Object a, Object b, Object c, Object d, Object e) {
        return builderOf(a, b, c, d, e);
    }

    public static StringBuilder labeledFields(Object a, Object b, Object c, Object d, Object e) {
        return builderOf(a, b, c, d, e);
    }

    public static StringBuilder newBuilder(Object a, Object b, Object c, Object d, Object e) {
        return builderOf(a, b, c, d, e);
    }

    public static StringBuilder newBuilderWithLong(Object a, Object b, Object c, Object d) {
        return builderOf(a, b, c, d);
    }

    public static StringBuilder q(Object a, Object b, Object c, Object d) {
        return builderOf(a, b, c, d);
    }

    public static StringBuilder startBuilder(Object a, Object b, Object c, Object d) {
        return builderOf(a, b, c, d);
    }

    public static StringBuilder startBuilder(Object a, Object b, Object c, Object d, Object e) {
        return builderOf(a, b, c, d, e);
    }

    public static StringBuilder startBuilderWithLong(Object a, Object b, Object c, Object d) {
        return builderOf(a, b, c, d);
    }

    public static StringBuilder startWithLong(Object a, Object b, Object c, Object d) {
        return builderOf(a, b, c, d);
    }

    // Whole strings from their parts in order.
    public static String concat(Object a, Object b, Object c) {
        // String.valueOf on the first part makes the whole + chain string concatenation from the
        // start. Every part, null included, is then written as its String.valueOf text:
        // concat("id=", null, ")") gives "id=null)".
        return String.valueOf(a) + b + c;
    }

    public static String concat(Object a, Object b, Object c, Object d, Object e) {
        return String.valueOf(a) + b + c + d + e;
    }

    /** "session " + 12 + " answered (" + -1 + ") ...": each number follows the text before it. */
    public static String concat(int first, String a, int second, String b, String c) {
        // The arguments are taken out of order: text a, then first, then text b, then second, then
        // c. Example: concat(3, "page ", 10, " of ", "") gives "page 3 of 10". Calls whose
        // arguments are int, String, int, String, String match this overload without boxing, so
        // they pick it over the Object form.
        return a + first + b + second + c;
    }

    /**
     * concat3 through buildName forward to the three-part concat; l and wrapPair forward to the
     * five-part one.
     */
    public static String concat3(Object a, Object b, Object c) {
        return concat(a, b, c);
    }

    public static String concat5(Object a, Object b, Object c, Object d, Object e) {
        return concat(a, b, c, d, e);
    }

    public static String concatLabeled(Object a, Object b, Object c) {
        return concat(a, b, c);
    }

    public static String concatParts(Object a, Object b, Object c) {
        return concat(a, b, c);
    }

    public static String concatThree(Object a, Object b, Object c) {
        return concat(a, b, c);
    }

    public static String join(Object a, Object b, Object c) {
        return concat(a, b, c);
    }

    public static String joinParts(Object a, Object b, Object c) {
        return concat(a, b, c);
    }

    public static String k(Object a, Object b, Object c) {
        return concat(a, b, c);
    }

    public static String wrap(Object a, Object b, Object c) {
        return concat(a, b, c);
    }

    public static String buildName(Object a, Object b, Object c) {
        return concat(a, b, c);
    }

    public static String l(Object a, Object b, Object c, Object d, Object e) {
        return concat(a, b, c, d, e);
    }

    public static String wrapPair(Object a, Object b, Object c, Object d, Object e) {
        return concat(a, b, c, d, e);
    }

    // A number placed after its prefix (and before a suffix): ("vendors[" + 2 + "]").
    public static String concatInt(int value, String prefix) {
        // The value comes first in the parameter list but after the prefix in the text. For
        // example, concatInt(7, "item ") gives "item 7", and concatInt(0, "[", "]") gives "[0]".
        return prefix + value;
    }

    public static String concatInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * intWithPrefix through indexedPath are aliases chosen by arity: two arguments use the
     * prefix-only form, three add the suffix.
     */
    public static String intWithPrefix(int value, String prefix) {
        return concatInt(value, prefix);
    }

    public static String withCodePrefix(int value, String prefix) {
        return concatInt(value, prefix);
    }

    public static String surround(int value, String prefix, String suffix) {
        return concatInt(value, prefix, suffix);
    }

    public static String wrapIndex(int value, String prefix, String suffix) {
        return concatInt(value, prefix, suffix);
    }

    public static String indexedPath(int value, String prefix, String suffix) {
        return concatInt(value, prefix, suffix);
    }

    /** Logs the three parts joined, through the app log. */
    public static void logJoined(Object a, Object b, Object c) {
        // The text is built with the three-part concat first, so null parts are logged as the text
        // null rather than failing.
        Logger.log(concat(a, b, c));
    }

    public static SharedPreferences.Editor editPreferences(Context context, String name, int mode, String message) {
        // mode is passed unchanged to Context.getSharedPreferences. The returned editor keeps its
        // changes until the caller calls apply or commit.
        SharedPreferences preferences = context.getSharedPreferences(name, mode);
        // A null preferences object becomes a NullPointerException that carries the caller's
        // message, rather than a failure later inside edit().
        if (preferences == null) {
            throw new NullPointerException(message);
        }
        return preferences.edit();
    }

    /** {okKey: ok, errorKey: code}, the error body of the web answers. */
    public static JSONObject errorObject(String okKey, String errorKey, Object code, boolean ok) {
        try {
            // okKey is written before errorKey, so if both keys are the same string, code replaces
            // ok. With Android's JSONObject, a null code removes that key instead of storing a
            // null.
            return new JSONObject().put(okKey, ok).put(errorKey, code);
        } catch (JSONException e) {
            // JSONObject.put declares JSONException, for example for a null key or a non-finite
            // number as code. It is rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
