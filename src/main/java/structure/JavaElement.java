package structure;

/** An element of Java code as the resolver sees it (kotlin-reflect). */
public interface JavaElement {
}
