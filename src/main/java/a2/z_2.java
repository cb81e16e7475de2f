/*
 * Builds member keys that compare by their text alone: i("count", "I") gives count#I,
 * method("run", "()V") gives run()V, and parameter of that at 0 gives run()V@0. equals and
 * hashCode use only signature, so such keys work in hash maps.
 */
package a2;

/** A member's signature: name#desc for a field, name+desc for a method, signature@i for a method's parameter i. */
public final class z_2 {
   public final String signature;

   private z_2(String signature) {
      this.signature = signature;
   }

   public static z_2 i(String name, String desc) {
      return new z_2(name + "#" + desc);
   }

   public static z_2 method(String name, String desc) {
      return new z_2(name + desc);
   }

   public static z_2 parameter(z_2 method, int index) {
      return new z_2(method.signature + "@" + index);
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof z_2 && ((z_2) other).signature.equals(signature);
   }

   @Override
   public int hashCode() {
      return signature.hashCode();
   }

   @Override
   public String toString() {
      return signature;
   }
}
