/*
 * A range given by a start and an inclusive end, a sibling of WholeRange and UnsatisfiableRange
 * (the three byte-range results). Example: start 0 and endInclusive 99 span 100 positions, that is
 * endInclusive - start + 1.
 */
package app.melnovan;

import app.core.Formats;
import app.text.BuilderHelpers;

public final class PartialRange {

	public final long start;
	public final long endInclusive;

	public PartialRange(long j, long j2) {
		this.start = j;
		this.endInclusive = j2;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof PartialRange)) {
			return false;
		}
		PartialRange partialRange = (PartialRange) obj;
		if (this.start != partialRange.start) {
			return false;
		}
		return this.endInclusive == partialRange.endInclusive;
	}

	public final int hashCode() {
		long j = this.start;
		int i = (int) (j ^ (j >>> 32));
		long j2 = this.endInclusive;
		// Each long is folded to an int by XOR of its upper and lower halves before the two are
		// combined with the multiplier 31.
		return (i * 31) + ((int) (j2 ^ (j2 >>> 32)));
	}

	public final String toString() {
		return BuilderHelpers.finishWithLong(Formats.builderWithLong(this.start, "Partial(start=", ", endInclusive="), this.endInclusive, ")");
	}
}
