/*
 * Implementers expose only their simple name, as a names.Identifier.
 */
package descriptors;

/** A named declaration. */
public interface DeclarationNode {
   names.Identifier name();
}
