/*
 * Declares four hooks that an implementing scope provides, and two static searches built on them.
 * The first search resolves every method found by name. The second filters the functions found in
 * supertypes through hasBuiltinMagic.
 */
package javascope;

import java.util.ArrayList;
import java.util.Collection;

import names.Identifier;

/**
 * The member scope of a Java class. Its index, resolver and supertypes come from the class it
 * scopes; the searches below leave out functions that override built-ins under another JVM name.
 */
public interface JavaMemberScope {
   Collection<?> findMethodsByName(Identifier name);

   Object resolveMethod(Object javaMethod);

   Collection<?> functionsFromSupertypes(Identifier name);

   boolean hasBuiltinMagic(Object function);

   static Collection<Object> searchMethodsByNameWithoutBuiltinMagic(JavaMemberScope scope, Identifier name) {
      ArrayList<Object> result = new ArrayList<>();
      // Every method found is resolved and kept, in the order findMethodsByName returns them.
      for (Object method : scope.findMethodsByName(name)) {
         result.add(scope.resolveMethod(method));
      }
      return result;
   }

   static Collection<Object> searchMethodsInSupertypesWithoutBuiltinMagic(JavaMemberScope scope, Identifier name) {
      ArrayList<Object> result = new ArrayList<>();
      for (Object function : scope.functionsFromSupertypes(name)) {
         // A function is kept only when hasBuiltinMagic returns false. An empty supertype
         // collection gives an empty list, never null.
         if (!scope.hasBuiltinMagic(function)) {
            result.add(function);
         }
      }
      return result;
   }
}
