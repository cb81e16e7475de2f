/*
 * Holds one mutable value that anyone with the object may replace.
 */
package moduledata;

/** A module capability holding one value. */
public final class ModuleData {
   public Object value;

   public ModuleData(Object value) {
      this.value = value;
   }
}
