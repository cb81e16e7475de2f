/*
 * Looks up a view model by the exact class requested in the providers map and casts what that
 * provider returns. A subclass or superclass of a mapped key is therefore not found.
 */
package app.di;

import dagger.internal.Provider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

/**
 * The view-model factory every screen is handed (IndexedFactory 0): builds a view model through
 * the provider the component mapped its class to.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
  public final Map<Class<?>, Provider<Object>> providers;

  public ViewModelFactory(Map<Class<?>, Provider<Object>> providers) {
    this.providers = providers;
  }

  @Override public <T extends ViewModel> T create(Class<T> modelClass) {
    Provider<Object> provider = providers.get(modelClass);
    // An unmapped class fails here instead of returning null to the caller.
    if (provider == null) {
      throw new IllegalArgumentException("Unknown view model class " + modelClass.getName());
    }
    return modelClass.cast(provider.get());
  }
}
