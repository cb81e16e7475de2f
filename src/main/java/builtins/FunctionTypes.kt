/*
 * Names the function interface for a function class: kotlin.coroutines.SuspendFunction when
 * suspend is true, otherwise kotlin.Function. The result depends on suspend alone.
 */
package builtins

import app.functions.FunctionClassDescriptor

/** The interface every function class of a kind implements: kotlin.Function, or its suspending form. */
object FunctionTypes {
    @JvmStatic
    fun supertypesFor(descriptor: FunctionClassDescriptor, suspend: Boolean): String =
        if (suspend) "kotlin.coroutines.SuspendFunction" else "kotlin.Function"
}
