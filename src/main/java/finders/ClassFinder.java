/*
 * A single lookup, so callers must check the result for null.
 */
package finders;

/** Finds a Java class by request; null when there is none. */
public interface ClassFinder {
   javamodel.JavaClassNode findClass(requests.ClassRequest request);
}
