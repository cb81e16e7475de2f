package javamodel;

/** A field of a Java class. */
public interface JavaFieldElement {
}
