/*
 * Given a field element, an implementer returns its source as Object.
 */
package elements;

/** Makes the source element of a Java element. */
public interface ElementFactory {
   Object sourceFor(javamodel.JavaFieldElement element);
}
