/*
 * Extends TypeRef with annotations(), whose result is typed only as Object.
 */
package types;

/** A Kotlin type with its annotations. */
public interface KotlinTypeNode extends TypeRef {
   Object annotations();
}
