/*
 * An anonymous CompareBase must return 0 against any argument, null included.
 */
package util.compare;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CompareBaseTest {
   @Test
   public void everyComparisonIsEqual() {
      CompareBase value = new CompareBase() {};
      assertEquals(0, value.compareTo("anything"));
      assertEquals(0, value.compareTo(null));
   }
}
