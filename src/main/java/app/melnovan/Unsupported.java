/*
 * Stateless outcome with one shared INSTANCE. All Unsupported objects are equal
 * and share one fixed hash.
 */
package app.melnovan;


public final class Unsupported {

	public static final Unsupported INSTANCE = new Unsupported();

	public final boolean equals(Object obj) {
		return this == obj || (obj instanceof Unsupported);
	}

	public final int hashCode() {
		return -1681549741;
	}

	public final String toString() {
		return "Unsupported";
	}
}
