package storage;

/** Where lazy values and memoized functions of descriptors are kept (kotlin-reflect's StorageManager). */
public interface StorageManager {
}
