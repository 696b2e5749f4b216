/*
 * Stateless range result with one shared INSTANCE. Any UnsatisfiableRange equals any other, and
 * all share one fixed hash.
 */
package app.melnovan;


public final class UnsatisfiableRange {

	public static final UnsatisfiableRange INSTANCE = new UnsatisfiableRange();

	public final boolean equals(Object obj) {
		return this == obj || (obj instanceof UnsatisfiableRange);
	}

	public final int hashCode() {
		return -588252290;
	}

	public final String toString() {
		return "Unsatisfiable";
	}
}
