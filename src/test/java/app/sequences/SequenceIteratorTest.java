/*
 * GeneratorSequence takes a seed supplier and a next-value function. Its iterator yields the seed,
 * then each successor, and stops at the first null. Asking for more after that throws, and a null
 * seed gives an empty sequence.
 */
package app.sequences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class SequenceIteratorTest {
   @Test
   public void yieldsTheSeedAndItsSuccessorsAndStopsAtNull() {
      // Starting from 1, the function gives 2, then 3, then null, so three values come out.
      GeneratorSequence sequence = new GeneratorSequence(() -> 1, value -> (Integer) value < 3 ? (Integer) value + 1 : null);
      List<Object> values = new ArrayList<>();
      Iterator<Object> iterator = sequence.iterator();
      while (iterator.hasNext()) {
         values.add(iterator.next());
      }
      assertEquals(Arrays.asList(1, 2, 3), values);
      // An exhausted iterator must throw rather than return null.
      assertThrows(NoSuchElementException.class, iterator::next);

      // The seed supplier gives null, so the sequence is empty and the next function is never
      // used.
      assertFalse(new GeneratorSequence(() -> null, value -> value).iterator().hasNext());
   }
}
