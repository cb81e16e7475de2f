package helpers;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.n_2;

import diffing.DiffCallbackBase;

/** Kotlin's Intrinsics under this name: see checks.RuntimeChecks; also DiffUtil's diff. */
public final class FeatureFlags extends checks.RuntimeChecks {
    public static n_2 wrapCallback(DiffCallbackBase callback) {
        return new n_2(DiffUtil.calculateDiff(callback));
    }
}
