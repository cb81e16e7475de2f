/*
 * A Function0 whose invoke returns the scope's memberNames. Each call builds a new set, so the
 * result reflects the scope's function and variable names at that moment.
 */
package javascope;

import kotlin.jvm.functions.Function0;

/** The names of a scope's members, functions then variables: an enum entry class's member names. */
public final class ScopeCall implements Function0 {
   private final ClassMemberScope scope;
   public final int kind;

   public ScopeCall(ClassMemberScope scope, int kind) {
      this.scope = scope;
      this.kind = kind;
   }

   @Override
   public Object invoke() {
      return scope.memberNames();
   }
}
