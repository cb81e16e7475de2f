package a2;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;

/**
 * dagger.android.DispatchingAndroidInjector under its obfuscated name: inject(instance) finds the
 * injector factory of the instance's class in the maps and injects through it.
 */
public final class a0_2 implements bc.b_2 {
  private final DispatchingAndroidInjector<Object> injector;

  public a0_2(Map classKeyed, Map stringKeyed) {
    this.injector = DispatchingAndroidInjector_Factory.newInstance(classKeyed, stringKeyed);
  }

  @Override public void inject(Object instance) {
    injector.inject(instance);
  }
}
