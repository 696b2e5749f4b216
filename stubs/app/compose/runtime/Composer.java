/*
 * Stand-in for Compose's Composer under the name some files import (see O.Composer).
 */
package app.compose.runtime;

public abstract class Composer extends O.Composer {
}
