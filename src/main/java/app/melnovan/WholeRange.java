/*
 * Stateless range result with one shared INSTANCE. All WholeRange objects are equal, hash to one
 * constant and print as Whole.
 */
package app.melnovan;


public final class WholeRange {

	public static final WholeRange INSTANCE = new WholeRange();

	public final boolean equals(Object obj) {
		return this == obj || (obj instanceof WholeRange);
	}

	public final int hashCode() {
		return -480380095;
	}

	public final String toString() {
		return "Whole";
	}
}
