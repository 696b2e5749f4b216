/*
 * Stand-in for Compose's LinkAnnotation under its minified name: a link in annotated text; a()
 * gives its styles (TextLinkStyles) or null.
 */
package K0;

public abstract class n_2 {
    public abstract M_2 a();
}
