package factory

/**
 * Activity-scoped factory of screen listeners, injected alongside ViewModelFactory; it holds no
 * state of its own.
 */
class ListenerFactory
