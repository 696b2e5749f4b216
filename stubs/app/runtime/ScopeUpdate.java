/*
 * Stand-in for ScopeUpdateScope under the name some files import (O.s0_2 is one).
 */
package app.runtime;

public class ScopeUpdate extends runtime.ScopeUpdate {
}
