package reflect;

import structure.JavaElement;

/** A type parameter of Java code (kotlin-reflect). */
public interface JavaTypeParameter extends JavaElement {
}
