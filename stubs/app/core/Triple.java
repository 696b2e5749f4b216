/*
 * Stand-in for kotlin.Triple under an invented name: an H3.Triple.
 */
package app.core;

public class Triple extends H3.Triple {
    public Triple(Object first, Object second, Object third) {
        super(first, second, third);
    }
}
