/*
 * Pairs a kind with an arity, both fixed at construction and unchecked.
 */
package app.functions

/** The synthetic class of a function type with arity parameters, such as Function2 or SuspendFunction1. */
class FunctionClassDescriptor(val functionKind: Kind, val arity: Int) {
    enum class Kind { Function, SuspendFunction, KFunction, KSuspendFunction }
}
