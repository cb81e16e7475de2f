/*
 * Checks CoroutineContext's algebra with two elements under two anonymous keys. get finds each
 * element, fold visits them in the order they were added, minusKey removes one, and plus with an
 * element whose key is already held replaces it and moves it last. The empty context is the
 * identity for plus, and it holds nothing for get, minusKey or fold.
 */
package coroutine.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CoroutineContextTest {
   /**
    * Each anonymous subclass is a distinct key instance, and a further new CoroutineKey(){} in a
    * test matches neither.
    */
   private static final CoroutineKey NAME = new CoroutineKey() {};
   private static final CoroutineKey JOB = new CoroutineKey() {};

   /**
    * A minimal concrete element built over the key it is given.
    */
   private static final class Element extends AbstractElement {
      Element(CoroutineKey key) {
         super(key);
      }
   }

   /**
    * fold passes the same list through every call and returns it, so the result lists the elements
    * in fold order.
    */
   private static List<Object> elements(CoroutineContext context) {
      return (List<Object>) context.fold(new ArrayList<>(), (list, element) -> {
         ((List<Object>) list).add(element);
         return list;
      });
   }

   @Test
   public void twoElementsFoldPlusMinusAndGetAsKotlinDoes() {
      Element name = new Element(NAME);
      Element job = new Element(JOB);
      CoroutineContext both = name.plus(job);

      assertSame(name, both.get(NAME));
      assertSame(job, both.get(JOB));
      assertEquals(Arrays.asList(name, job), elements(both));
      // Removing one key from a pair returns the remaining element itself, not a one-element
      // context.
      assertSame(job, both.minusKey(NAME));
      assertSame(name, both.minusKey(JOB));
      // Removing an absent key returns the very same context object.
      assertSame(both, both.minusKey(new CoroutineKey() {}));
      // Removing both keys yields the shared empty instance.
      assertSame(EmptyCoroutineContext.instance, both.minusKey(NAME).minusKey(JOB));

      // an element under a key already held replaces the old one and goes last
      Element otherName = new Element(NAME);
      CoroutineContext replaced = both.plus(otherName);
      assertSame(otherName, replaced.get(NAME));
      assertEquals(Arrays.asList(job, otherName), elements(replaced));
   }

   @Test
   public void emptyContextIsTheIdentity() {
      Element name = new Element(NAME);
      EmptyCoroutineContext empty = EmptyCoroutineContext.instance;

      assertSame(name, empty.plus(name));
      assertSame(name, name.plus(empty));
      assertNull(empty.get(NAME));
      assertSame(empty, empty.minusKey(NAME));
      // fold on the empty context never calls the operation, so the initial value comes back
      // unchanged.
      assertEquals("initial", empty.fold("initial", (acc, element) -> "changed"));
      assertNull(name.get(JOB));
   }
}
