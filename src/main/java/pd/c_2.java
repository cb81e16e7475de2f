/*
 * The six places a qualifier can apply, from return types to type parameters.
 */
package pd;

/** Where a type qualifier annotation applies. */
public enum c_2 {
   METHOD_RETURN_TYPE, VALUE_PARAMETER, FIELD, TYPE_USE, TYPE_PARAMETER_BOUNDS, TYPE_PARAMETER
}
