/*
 * A fixed set of named keys: the private constructor allows only MODULE_DATA, and toString returns
 * the key's name.
 */
package keys;

/** A key of a module capability. */
public final class CapabilityKeys {
   public static final CapabilityKeys MODULE_DATA = new CapabilityKeys("module data");

   public final String name;

   private CapabilityKeys(String name) {
      this.name = name;
   }

   @Override
   public String toString() {
      return name;
   }
}
