package bg;

import dagger.internal.DaggerCollections;

import java.util.Map;

/** Dagger's collections helper under its obfuscated name. */
public final class d_2 {
  private d_2() {
  }

  public static Map v(int expectedSize) {
    return DaggerCollections.newLinkedHashMapWithExpectedSize(expectedSize);
  }
}
