package features

/** The features part of the crash-report settings. */
class FeatureFlags(@JvmField val collectReports: Boolean)
