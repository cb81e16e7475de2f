/*
 * Extends ModuleOwner, so a module gives both its capabilities by key and, through k, its built-in
 * types.
 */
package hd;

/** A module: k gives its built-in types. */
public interface b0_2 extends descriptors.ModuleOwner {
   BuiltIns k();

   /** The built-in types of a module: h the primitive array type of a primitive, q the type of a constant. */
   interface BuiltIns {
      we.x_2 h(Object primitiveType);

      we.x_2 q(Object constant);
   }
}
