/*
 * Outcome of checking a reward page: OkBundleResult with the profile, InvalidIssuesResult or
 * UnsupportedResult with the issues.
 */
package app.quiz2;

public interface PageRecord {
}
