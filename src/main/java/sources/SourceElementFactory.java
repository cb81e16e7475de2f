/*
 * Wraps a Java element as the source element of its descriptor.
 */
package sources;

import runtime.RuntimeSourceElement;
import structure.JavaElement;

/** Gives the source element of a Java element (kotlin-reflect). */
public interface SourceElementFactory {
    RuntimeSourceElement source(JavaElement javaElement);
}
