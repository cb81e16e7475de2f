package dispatch

/** kotlinx.coroutines' Dispatchers under the name AppServices uses. */
typealias AppDispatchers = kotlinx.coroutines.Dispatchers
