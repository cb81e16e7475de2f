/*
 * Holds one view, which the subclass constructor sets once.
 */
package databinding;

import android.view.View;

/**
 * The doodle screen's view binding under the name androidx.lifecycle.MultiCaseLambda reads it:
 * {@code content} is the doodle view. {@link DoodleBinding} is the binding itself.
 */
public class BindingHolder {
   public final View content;

   /**
    * Package-private, so only bindings in this package, such as DoodleBinding, create it.
    */
   BindingHolder(View content) {
      this.content = content;
   }
}
