/*
 * Base for bound function references: it passes the arity and the bound receiver on to Kotlin's
 * FunctionReference.
 */
package callrefs;

/** Kotlin's bound function reference: FunctionReference of an arity and a receiver. */
public abstract class CallableRef extends kotlin.jvm.internal.FunctionReference {
   public CallableRef(int arity, Object receiver) {
      super(arity, receiver);
   }
}
