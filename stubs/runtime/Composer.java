/*
 * Stand-in for Compose's Composer under the name some files import (see O.Composer).
 */
package runtime;

public abstract class Composer extends app.compose.runtime.Composer {
}
