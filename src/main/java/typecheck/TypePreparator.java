/*
 * Has a single method, so a lambda or method reference can implement it.
 */
package typecheck;

import typemodel.KotlinTypeMarker;

/** Prepares a type for type checking. */
public interface TypePreparator {
   Object prepareType(KotlinTypeMarker type);
}
