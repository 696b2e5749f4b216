/*
 * Two constants, INCOME and EXPENSE, held in FruitQuickProject.direction.
 */
package app.policy;

public enum FruitDirection {
   INCOME,
   EXPENSE
}
