/*
 * Exercises DispatchLambda, which pairs a captured object with an integer kind and, when given one
 * argument, behaves according to that kind. The helper kept builds a fresh lambda per call and
 * casts the result to Boolean, so it is used only for the kinds that act as filters. Each block
 * sets up the collaborator a kind expects and checks both an input that is kept and one that is
 * dropped or changed.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import names.PackagePath;

import org.junit.Test;

/** The Kotlin stdlib and kotlin-reflect kinds, with the collaborators their callers would hand in. */
public class DispatchLambdaReflectTest {
  /**
   * A new lambda per call means no state carries over between assertions. The cast throws if a
   * kind returns something other than a Boolean.
   */
  private static boolean kept(int kind, Object captured, Object member) {
    return (Boolean) new DispatchLambda(captured, kind).invoke(member);
  }

  @Test
  public void memberFiltersNamesAndSets() throws Exception {
    // kind 13: a collection printing itself as an element
    kotlin.collections.AbstractCollection<Object> deque = new kotlin.collections.AbstractCollection<Object>() {
      @Override public int getSize() {
        return 0;
      }

      @Override public java.util.Iterator<Object> iterator() {
        return java.util.Collections.emptyIterator();
      }
    };
    // Passing the collection itself yields the placeholder text, while any other element comes
    // back as it is.
    assertEquals("(this Collection)", new DispatchLambda(deque, 13).invoke(deque));
    assertEquals("x", new DispatchLambda(deque, 13).invoke("x"));

    // kind 16: synthetic methods and an enum's values()/valueOf(String) are left out
    Method valueOf = TimeUnit.class.getMethod("valueOf", String.class);
    Method toMillis = TimeUnit.class.getMethod("toMillis", long.class);
    // Stays null when TimeUnit declares no synthetic method, and then the synthetic check below is
    // skipped. If there are several, the loop keeps the last one found.
    Method synthetic = null;
    for (Method method : TimeUnit.class.getDeclaredMethods()) {
      if (method.isSynthetic()) {
        synthetic = method;
      }
    }
    assertEquals(false, kept(16, new nd.r_2(TimeUnit.class), valueOf));
    assertEquals(true, kept(16, new nd.r_2(TimeUnit.class), toMillis));
    // String.valueOf(Object) is kept, so a valueOf is dropped only when it belongs to an enum.
    assertEquals(true, kept(16, new nd.r_2(String.class), String.class.getMethod("valueOf", Object.class)));
    if (synthetic != null) {
      assertEquals(false, kept(16, new nd.r_2(TimeUnit.class), synthetic));
    }

    // kind 21: an interface's hashCode() and equals(Object) are Object's; other members pass the filter
    td.a_2 all = new td.a_2(member -> true);
    assertEquals(false, kept(21, all, new nd.a0_2(Collection.class.getMethod("hashCode"))));
    assertEquals(false, kept(21, all, new nd.a0_2(Collection.class.getMethod("equals", Object.class))));
    assertEquals(true, kept(21, all, new nd.a0_2(Collection.class.getMethod("size"))));
    // A predicate that rejects everything drops even size(), so the captured predicate decides for
    // members that are not Object's.
    assertEquals(false, kept(21, new td.a_2(member -> false), new nd.a0_2(Collection.class.getMethod("size"))));

    // kind 18: the value of the name itself or of its parent, the closer one first
    Map<Object, Object> states = new LinkedHashMap<>();
    states.put(new PackagePath("a.b"), "parent");
    states.put(new PackagePath("a.b.c"), "self");
    // The lookup for a.b.d has no entry of its own and falls back to a.b. The name x has neither
    // its own entry nor a parent entry, so the result is null.
    pd.h0_2 table = new pd.h0_2(states);
    assertEquals("self", new DispatchLambda(table, 18).invoke(new PackagePath("a.b.c")));
    assertEquals("parent", new DispatchLambda(table, 18).invoke(new PackagePath("a.b.d")));
    assertNull(new DispatchLambda(table, 18).invoke(new PackagePath("x")));

    // kind 28: adds to the set it captured
    java.util.LinkedHashSet<Object> set = new java.util.LinkedHashSet<>();
    // The return value is ignored; only the side effect on the captured set is checked.
    new DispatchLambda(set, 28).invoke("y");
    assertEquals(1, set.size());
  }
}
