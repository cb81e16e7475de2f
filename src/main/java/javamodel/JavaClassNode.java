/*
 * Adds one accessor for the class's dotted name to the resolver's Java class element.
 */
package javamodel;

/** A Java class with its fully qualified name. */
public interface JavaClassNode extends javaelements.JavaClassElement {
   names.PackagePath fqName();
}
