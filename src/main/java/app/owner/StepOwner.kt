/*
 * Who a StepRunner runs for.
 */
package app.owner

interface StepOwner
