/*
 * Where a StepRunner's steps run.
 */
package app.host

interface StepHost
