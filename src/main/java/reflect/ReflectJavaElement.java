package reflect;

import structure.JavaElement;

/** A Java element read through reflection (kotlin-reflect). */
public interface ReflectJavaElement extends JavaElement {
}
