/*
 * Supplies the supertypes of a function class from its descriptor's function kind: ordinals 0 and
 * 1 each get one supertype list from FunctionTypes, differing only in the boolean flag, and every
 * other kind gets an empty list.
 */
package app.functions

import builtins.FunctionTypes

import collections.Constants

import types.AbstractTypeConstructor

import util.Lists

import storage.StorageManager

class FunctionClassSupertypes(
        storageManager: StorageManager,
        containingClass: FunctionClassDescriptor
) : AbstractTypeConstructor(storageManager, containingClass) {

    private val functionClassDescriptor: FunctionClassDescriptor
        get() = classDescriptor as FunctionClassDescriptor

    override fun computeSuperTypes(): List<Any> {
        when (functionClassDescriptor.functionKind.ordinal) {
            0 -> return Lists.listOf(FunctionTypes.supertypesFor(functionClassDescriptor, false))
            1 -> return Lists.listOf(FunctionTypes.supertypesFor(functionClassDescriptor, true))
            else -> return Constants.EMPTY_LIST
        }
    }
}
