package reflection;

/** The getter of a TwoArgProperty. */
public final class TwoArgGetter {
   public final TwoArgProperty property;

   public TwoArgGetter(TwoArgProperty property) {
      this.property = property;
   }
}
