/*
 * Fixes the flags argument to 0 and passes owner, name and getter signature on to the Kotlin
 * reference superclass.
 */
package props;

/** Kotlin's KProperty of a delegated property, by owner class, name and getter signature. */
public class PropertyRef extends kotlin.jvm.internal.PropertyReference1Impl {
   public PropertyRef(Class<?> owner, String name, String signature) {
      super(owner, name, signature, 0);
   }
}
