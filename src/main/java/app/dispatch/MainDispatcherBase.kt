/*
 * Abstract base type that is both a main coroutine dispatcher and a Delay.
 */
package app.dispatch

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
abstract class MainDispatcherBase : MainCoroutineDispatcher(), Delay
