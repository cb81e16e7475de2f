package dc;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

/** dagger.internal.InstanceFactory under its obfuscated name: a provider of one given instance. */
public final class c_2 implements gc.a_2 {
  private final Factory<Object> factory;

  public c_2(Object instance) {
    this.factory = InstanceFactory.create(instance);
  }

  @Override public Object get() {
    return factory.get();
  }
}
