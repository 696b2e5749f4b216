/*
 * The input of a delimiter split: the text, the most pieces wanted (0 for no limit) and the search
 * that finds the next delimiter from an index, as its start and length, or null when none is left.
 * MatchRangeIterator walks the ranges between the matches.
 */
package text.regex

class MatchInput(val input: CharSequence, val limit: Int, val nextMatch: (CharSequence, Int) -> Pair<Int, Int>?)
