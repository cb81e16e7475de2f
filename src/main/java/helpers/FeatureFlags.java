package helpers;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.n_2;

import diffing.DiffCallbackBase;

/** DiffUtil's diff of a callback, held in an n_2. */
public final class FeatureFlags {
    public static n_2 wrapCallback(DiffCallbackBase callback) {
        return new n_2(DiffUtil.calculateDiff(callback));
    }
}
