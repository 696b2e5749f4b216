/*
 * What a confirm request runs once the parent PIN is verified: it receives the verified PIN.
 */
package app.quiz3;

public interface EntryTarget extends W3.c_2 {
}
