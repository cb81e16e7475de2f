/*
 * Single-method interface that gives a reflective Type for whatever implements it.
 */
package nodes;

import java.lang.reflect.Type;

/** Holds a type. */
public interface Marker {
    Type getType();
}
