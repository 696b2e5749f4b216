/*
 * The settings a StepRunner's chain of steps runs under.
 */
package app.flow

interface ChainConfig
