/*
 * Stand-in for Compose's FontFamily.Resolver under its minified name. Text is drawn by
 * TextViews, which resolve their own fonts.
 */
package O0;

public interface i_2 {
}
