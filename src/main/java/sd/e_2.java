/*
 * Indexes a declaration's type parameters by position, keeping the context x, owner y and offset L
 * alongside.
 */
package sd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Resolves the type parameters of a Java declaration: their index M (offset by L), context x, owner y. */
public final class e_2 {
   public final javascope.ResolverContext x;
   public final Owner y;
   public final Map<Object, Integer> M = new HashMap<>();
   public final int L;

   public e_2(javascope.ResolverContext context, Owner owner, List<?> typeParameters, int indexOffset) {
      this.x = context;
      this.y = owner;
      this.L = indexOffset;
      // Positions start at 0 and L is not added: [T, U] gives T→0 and U→1, and an element listed
      // twice keeps its last index.
      for (int i = 0; i < typeParameters.size(); i++) {
         M.put(typeParameters.get(i), i);
      }
   }

   /** The declaration that owns the type parameters, with its annotations. */
   public interface Owner {
      Object i();
   }
}
