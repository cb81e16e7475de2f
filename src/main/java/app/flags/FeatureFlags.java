package app.flags;

/** Kotlin's Intrinsics under this name: see checks.RuntimeChecks. */
public final class FeatureFlags extends checks.RuntimeChecks {
}
