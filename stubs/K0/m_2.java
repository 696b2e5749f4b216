/*
 * Stand-in for Compose's LinkAnnotation.Url under its minified name: a is the url, b its styles.
 */
package K0;

public final class m_2 extends n_2 {
    public String a;
    public M_2 b;

    @Override
    public M_2 a() {
        return b;
    }
}
