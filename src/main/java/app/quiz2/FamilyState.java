/*
 * State of loading the family's learners: Ready with the list or Failed with a reason.
 */
package app.quiz2;

public interface FamilyState {
}
