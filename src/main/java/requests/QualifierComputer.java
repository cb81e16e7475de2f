/*
 * Combines inherited default qualifiers with a type's annotations into new defaults.
 */
package requests;

/** Works out the default qualifiers of a type from the outer defaults and the type's own annotations. */
public interface QualifierComputer {
   TypeUsage merge(TypeUsage defaults, Object annotations);
}
