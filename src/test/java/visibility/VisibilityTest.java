/*
 * Pins how three visibilities in this package rank against the descriptors' visibilities and how
 * they normalize. compareVisibility gives a signed Integer when two visibilities are ranked and
 * null when they are not, and all three normalize to the one ProtectedVisibility instance.
 */
package visibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import descriptors.InternalVisibility;
import descriptors.PrivateToThisVisibility;
import descriptors.PrivateVisibility;
import descriptors.ProtectedVisibility;

import org.junit.Test;

public class VisibilityTest {
   @Test
   public void eachVisibilityComparesAsItsCodeSaysAndNormalizesToProtected() {
      PackageVisibility packageVisibility = PackageVisibility.instance;
      assertEquals(Integer.valueOf(0), packageVisibility.compareVisibility(packageVisibility));
      // Package ranks above private-to-this but below internal and protected.
      assertEquals(Integer.valueOf(1), packageVisibility.compareVisibility(PrivateToThisVisibility.instance));
      assertEquals(Integer.valueOf(-1), packageVisibility.compareVisibility(InternalVisibility.instance));
      assertEquals(Integer.valueOf(-1), packageVisibility.compareVisibility(ProtectedVisibility.instance));

      ProtectedAndPackageVisibility both = ProtectedAndPackageVisibility.instance;
      // There is no rank against internal, so the result is null and not 0.
      assertNull(both.compareVisibility(InternalVisibility.instance));
      assertEquals(Integer.valueOf(1), both.compareVisibility(PrivateVisibility.instance));
      assertEquals(Integer.valueOf(-1), both.compareVisibility(packageVisibility));

      // protected static keeps the base rule: itself 0, no rank against any other
      ProtectedStaticVisibility protectedStatic = ProtectedStaticVisibility.instance;
      assertEquals(Integer.valueOf(0), protectedStatic.compareVisibility(protectedStatic));
      assertNull(protectedStatic.compareVisibility(PrivateVisibility.instance));

      // Uses assertSame because normalize must give back the shared instance itself.
      assertSame(ProtectedVisibility.instance, packageVisibility.normalize());
      assertSame(ProtectedVisibility.instance, both.normalize());
      assertSame(ProtectedVisibility.instance, protectedStatic.normalize());
      // The text forms put the shown keyword first and the exact kind in a comment.
      assertEquals("public/*package*/", packageVisibility.toString());
      assertEquals("protected/*protected static*/", protectedStatic.internalName());
   }
}
