/*
 * Checks that computeSuperTypes for a function class descriptor of arity 2 yields exactly one
 * supertype name for the Function and SuspendFunction kinds and none for KFunction, using an empty
 * anonymous storage manager.
 */
package app.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

public class FunctionClassSupertypesTest {
   private static Object supertypes(FunctionClassDescriptor.Kind kind) {
      return new FunctionClassSupertypes(new storage.StorageManager() {}, new FunctionClassDescriptor(kind, 2)).computeSuperTypes();
   }

   @Test
   public void functionAndSuspendFunctionGetOneSupertypeOtherKindsNone() {
      assertEquals(Collections.singletonList("kotlin.Function"), supertypes(FunctionClassDescriptor.Kind.Function));
      assertEquals(Collections.singletonList("kotlin.coroutines.SuspendFunction"), supertypes(FunctionClassDescriptor.Kind.SuspendFunction));
      assertTrue(((java.util.List<?>) supertypes(FunctionClassDescriptor.Kind.KFunction)).isEmpty());
   }
}
