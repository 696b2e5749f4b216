/*
 * Something a home card opens when chosen: a named target such as an app's page (see
 * HorizontalAnchors, which carries the intent that opens it).
 */
package app.core;

public interface NamedValue {
}
