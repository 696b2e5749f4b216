/*
 * Stand-in for androidx.lifecycle.LifecycleOwner under the name the dispatch code uses: the
 * dream and the activities are hosts with a lifecycle.
 */
package screens

typealias LifecycleHost = androidx.lifecycle.LifecycleOwner
