/*
 * Gives all of its lazy values one shared lock object.
 */
package storage;

/** A storage whose lazy values are computed under one lock. */
public class LockedStorage implements StorageManager {
   public final Object lock = new Object();
}
