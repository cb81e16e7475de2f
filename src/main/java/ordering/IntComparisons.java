package ordering;

/** Kotlin's Intrinsics.compare for two ints. */
public final class IntComparisons {
   private IntComparisons() {
   }

   public static int compare(int first, int second) {
      return Integer.compare(first, second);
   }
}
