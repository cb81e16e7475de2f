package dc;

import dagger.internal.DoubleCheck;

/**
 * dagger.internal.DoubleCheck under its obfuscated name: a(p) is DoubleCheck.provider(p), a
 * provider that builds its value once.
 */
public final class a_2 {
  private a_2() {
  }

  public static gc.a_2 a(gc.a_2 provider) {
    return DoubleCheck.provider((dagger.internal.Provider<Object>) provider)::get;
  }
}
