/*
 * One step of a StepRunner's chain.
 */
package app.flow

interface Task
