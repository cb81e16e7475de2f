/*
 * Turns a Java class into an owner container by binding a method reference to the getMembers of
 * its KClass, which is resolved once in of.
 */
package callrefs;

import reflection.OwnerContainer;

/** Reflection.getOrCreateKotlinClass, as the owner of a function reference. */
public final class KClassLookup {
   private KClassLookup() {
   }

   public static OwnerContainer of(Class<?> jClass) {
      return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(jClass)::getMembers;
   }
}
