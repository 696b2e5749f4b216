/*
 * Stand-in for kotlin.Triple under an invented name: an H3.l_2.
 */
package H3;

public class Triple extends l_2 {
    public Triple(Object first, Object second, Object third) {
        super(first, second, third);
    }
}
