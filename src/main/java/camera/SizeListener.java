/*
 * A callback that receives the chosen size together with the request that size answers.
 */
package camera;

import android.util.Size;

/** Told which size was picked for a camera use case's request. */
public interface SizeListener {
    void onSizeSelected(Size size, SizeRequest request);
}
