/*
 * Decides once per observer class whether a generated lifecycle adapter exists, and caches the
 * answer. b stores the type in a and, for type 2, stores the adapter's single constructor in b. a
 * then turns such a constructor into an adapter for one observer.
 */
package androidx.lifecycle;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Lifecycling's observer-type lookup as ObserverWithState (j0_2) calls it; the library keeps these
 * members private. Type 1 is an observer served by reflection, type 2 one with a generated adapter
 * (a class named by Lifecycling.getAdapterName beside the observer's class).
 */
public final class l0_2 {
   public static final HashMap<Class<?>, Integer> a = new HashMap<>();
   public static final HashMap<Class<?>, List<Constructor<? extends GeneratedAdapter>>> b = new HashMap<>();

   private l0_2() {
   }

   /**
    * Both outcomes are cached, so a repeat call for the same class skips the reflective lookup.
    */
   public static int b(Class<?> observerClass) {
      Integer cached = a.get(observerClass);
      if (cached != null) {
         return cached;
      }
      int type = 1;
      Constructor<? extends GeneratedAdapter> constructor = generatedConstructor(observerClass);
      if (constructor != null) {
         b.put(observerClass, Collections.singletonList(constructor));
         type = 2;
      }
      a.put(observerClass, type);
      return type;
   }

   /**
    * InvocationTargetException is a ReflectiveOperationException, so an exception thrown by the
    * adapter's own constructor also comes out wrapped in RuntimeException.
    */
   public static GeneratedAdapter a(Constructor<? extends GeneratedAdapter> constructor, Object observer) {
      try {
         return constructor.newInstance(observer);
      } catch (ReflectiveOperationException e) {
         throw new RuntimeException(e);
      }
   }

   @SuppressWarnings("unchecked")
   private static Constructor<? extends GeneratedAdapter> generatedConstructor(Class<?> observerClass) {
      String name = observerClass.getCanonicalName();
      // Anonymous and local classes have no canonical name, so they get no adapter and end up as
      // type 1.
      if (name == null) {
         return null;
      }
      Package pkg = observerClass.getPackage();
      String packageName = pkg != null ? pkg.getName() : "";
      // Example: a.b.Outer.Inner in package a.b passes Outer.Inner, which getAdapterName turns
      // into Outer_Inner_LifecycleAdapter, so the class loaded is
      // a.b.Outer_Inner_LifecycleAdapter.
      String adapterName = Lifecycling.getAdapterName(packageName.isEmpty() ? name : name.substring(packageName.length() + 1));
      try {
         Class<?> adapterClass = Class.forName(packageName.isEmpty() ? adapterName : packageName + "." + adapterName);
         Constructor<?> constructor = adapterClass.getDeclaredConstructor(observerClass);
         constructor.setAccessible(true);
         return (Constructor<? extends GeneratedAdapter>) constructor;
      } catch (ClassNotFoundException e) {
         return null;
      } catch (NoSuchMethodException e) {
         // An adapter class that lacks a constructor taking the observer's class is an error,
         // unlike a missing adapter class, which just means type 1.
         throw new RuntimeException(e);
      }
   }
}
