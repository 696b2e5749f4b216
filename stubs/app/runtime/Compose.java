/*
 * Stand-in for Compose's Composer under the name some files import (see O.Composer).
 */
package app.runtime;

public abstract class Compose extends NodeComposer {
}
