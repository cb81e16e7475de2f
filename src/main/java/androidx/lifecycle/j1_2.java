/*
 * Saves the state of every SavedStateHandle that a view model holds into one Bundle for a
 * SavedStateRegistry. The view model is reached through a LazyValue over i_2 id 1, so it is looked
 * up only when saveState first needs it. Entries from the pending bundle are copied in first, so a
 * handle with the same key overwrites them.
 */
package androidx.lifecycle;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import core.LazyValue;
import registry.BundleProvider;
import androidx.savedstate.SavedStateRegistry;

import java.util.Map;
import java.util.Set;

public final class j1_2 implements BundleProvider {
   /**
    * Each saveState call resets this to false.
    */
   public boolean b;
   /**
    * A bundle whose entries are copied into every saved state. It may be null, in which case
    * nothing is copied.
    */
   public Bundle c;
   public final SavedStateRegistry a;
   /**
    * Yields the SavedStateHandlesVM, created on first access through i_2 id 1.
    */
   public final LazyValue d;

   public j1_2(SavedStateRegistry savedStateRegistry, ViewModelStoreOwner viewModelStoreOwner) {
      Intrinsics.checkNotNullParameter(savedStateRegistry, "savedStateRegistry");
      Intrinsics.checkNotNullParameter(viewModelStoreOwner, "viewModelStoreOwner");
      this.a = savedStateRegistry;
      this.d = new LazyValue(new i_2(viewModelStoreOwner, 1));
   }

   @Override
   public final Bundle saveState() {
      Bundle state = new Bundle();
      Bundle pending = this.c;
      if (pending != null) {
         state.putAll(pending);
      }

      for(Map.Entry entry : (Set<Map.Entry>)((Map)((SavedStateHandlesVM)this.d.getValue()).getHandles()).entrySet()) {
         String key = (String)entry.getKey();
         Bundle handleState = ((SavedStateHandle)entry.getValue()).savedStateProvider().saveState();
         // A handle with nothing to save returns Bundle.EMPTY and is left out, so its key is
         // absent from the result.
         if (!Intrinsics.areEqual(handleState, Bundle.EMPTY)) {
            state.putBundle(key, handleState);
         }
      }

      this.b = false;
      return state;
   }
}
