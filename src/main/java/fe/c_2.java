/*
 * An interface of three members; e returns another value of this same type.
 */
package fe;

/** A fully qualified name under its short member names: d isRoot, e parent, b asString (see names.PackagePath). */
public interface c_2 {
   boolean d();

   c_2 e();

   String b();
}
