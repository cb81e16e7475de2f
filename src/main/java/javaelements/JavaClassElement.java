package javaelements;

/** A Java class as the Java resolver sees it. */
public interface JavaClassElement {
}
