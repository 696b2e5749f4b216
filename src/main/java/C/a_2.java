/*
 * Formats one extra of a broadcast for the log: key=value, the value read from the captured
 * Bundle.
 */
package C;

public final class a_2 implements W3.c_2 {
    public final android.os.Bundle bundle;

    public a_2(android.os.Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public Object a(Object key) {
        return key + "=" + bundle.get((String) key);
    }
}
