package dc;

import dagger.internal.DaggerCollections;

import java.util.LinkedHashMap;

/**
 * Dagger's map-of-providers builder under its obfuscated name: w(key, provider) puts one entry,
 * x is the map in insertion order.
 */
public final class d_2 {
  public final LinkedHashMap<Object, gc.a_2> x = DaggerCollections.newLinkedHashMapWithExpectedSize(16);

  public d_2 w(Object key, gc.a_2 provider) {
    x.put(key, provider);
    return this;
  }
}
