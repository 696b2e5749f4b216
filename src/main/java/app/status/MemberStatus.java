/*
 * What a parent web request's subject key resolves to: the active member (ActiveUser), another
 * member with its stored config (Sibling), or a refusal with a code (InvalidCodeStatus).
 */
package app.status;

public abstract class MemberStatus {
}
