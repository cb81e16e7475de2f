package arrays

/** Kotlin's ArrayAsCollection (internal to the stdlib): the array's elements as a collection. */
class ArrayCollection<T>(values: Array<out T>, val isVarargs: Boolean) : Collection<T> by values.asList()
