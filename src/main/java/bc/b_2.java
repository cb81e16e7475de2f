package bc;

import dagger.android.AndroidInjector;

/** dagger.android.AndroidInjector under its obfuscated name: inject(instance) sets its fields. */
public interface b_2 extends AndroidInjector<Object> {
}
