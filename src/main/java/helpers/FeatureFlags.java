package helpers;

import androidx.recyclerview.widget.DiffUtil;

/** Kotlin's Intrinsics under this name: see checks.RuntimeChecks; also DiffUtil's diff. */
public final class FeatureFlags extends checks.RuntimeChecks {
    public static DiffUtil.DiffResult wrapCallback(DiffUtil.Callback callback) {
        return DiffUtil.calculateDiff(callback);
    }
}
