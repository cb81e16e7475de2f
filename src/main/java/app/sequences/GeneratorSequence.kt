/*
 * Each call to iterator makes a new SequenceIterator given this sequence, which carries the seed
 * provider and the step function.
 */
package app.sequences

import generators.SeedProvider

/** The sequence of generateSequence(seed, next): the seed, then next of each value until null. */
class GeneratorSequence(val initial: SeedProvider, val operation: (Any) -> Any?) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = SequenceIterator(this)
}
