package app.dispatch

import kotlinx.coroutines.Delay
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * One type serves as both the main-thread dispatcher and the Delay implementation.
 */
abstract class MainDispatcherBase : MainCoroutineDispatcher(), Delay
