/*
 * Stateless outcome with one shared INSTANCE. Every NoSubject equals every other
 * and prints as NoSubject.
 */
package app.melnovan;


public final class NoSubject {

	public static final NoSubject INSTANCE = new NoSubject();

	public final boolean equals(Object obj) {
		return this == obj || (obj instanceof NoSubject);
	}

	public final int hashCode() {
		return 397866953;
	}

	public final String toString() {
		return "NoSubject";
	}
}
