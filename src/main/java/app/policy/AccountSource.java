/*
 * Two account origins, stored in FruitAccountSnapshot.source and compared there with !=.
 */
package app.policy;

public enum AccountSource { LOCAL, HOSTED }
