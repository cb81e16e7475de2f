package storage;

/** StorageManager under this name: see StorageManager. */
public interface Storage extends StorageManager {
}
