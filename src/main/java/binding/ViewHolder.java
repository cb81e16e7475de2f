/*
 * Exposes the root view of an inflated layout's binding.
 */
package binding;

import android.view.View;

/** A view binding: the root view of an inflated layout. */
public interface ViewHolder {
    View getView();
}
