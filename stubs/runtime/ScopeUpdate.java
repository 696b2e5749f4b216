/*
 * Stand-in for ScopeUpdateScope under the name some files import (O.s0_2 is one): d holds the restart lambda.
 */
package runtime;

public class ScopeUpdate {
    public Object d;

    public void updateScope(Object block) {
        d = block;
    }
}
