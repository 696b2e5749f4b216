/*
 * Part of the Kotlin stand-in: Kotlin-only channel calls for the Java stand-ins (trySend's result is an inline class, which
 * Java cannot call by name): hands on to the real kotlinx-coroutines channel.
 */
@file:JvmName("Channels")

package kbridge

import kotlinx.coroutines.channels.SendChannel

/** trySend(element).isSuccess */
fun trySend(channel: SendChannel<Any?>, element: Any?): Boolean = channel.trySend(element).isSuccess
