package stdlib;

/** Kotlin's collectionSizeOrDefault: see helpers.CollectionHelpers. */
public final class IterableSizes extends helpers.CollectionHelpers {
}
