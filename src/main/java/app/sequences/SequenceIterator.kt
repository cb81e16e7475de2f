/*
 * Iterates a generator sequence lazily: the first value comes from the initial seed provider, each
 * later one from applying the operation to the previous value, and a null value ends iteration.
 */
package app.sequences

import generators.SeedProvider

import markers.IteratorMarker

import java.util.NoSuchElementException

class SequenceIterator(
        private val sequence: GeneratorSequence
) : Iterator<Any?>, IteratorMarker {

    private var nextValue: Any? = null
    // -2: not started, -1: next value must be computed, 0: finished, 1: next value ready
    private var nextState: Int = -2

    private fun calcNext() {
        nextValue = if (nextState == -2) { // First Next()
            (sequence.initial as SeedProvider).seed()
        } else {
            sequence.operation(nextValue!!)
        }
        nextState = if (null == nextValue) 0 else 1
    }

    override operator fun hasNext(): Boolean {
        if (nextState < 0)
            calcNext()

        return nextState == 1
    }

    override fun next(): Any? {
        if (nextState < 0)
            calcNext()

        if (nextState == 0)
            throw NoSuchElementException()

        val result = nextValue
        // Setting -1 defers computing the following value until hasNext or next is called again.
        nextState = -1
        return result
    }
}
