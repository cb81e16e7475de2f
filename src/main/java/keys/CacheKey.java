/*
 * Delegates to a Glide ObjectKey built from the given object. The disk cache digest, hashCode and
 * toString all come from that key. equals holds only against another CacheKey whose inner keys are
 * equal, so a plain ObjectKey never equals a CacheKey.
 */
package keys;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ObjectKey;

import java.security.MessageDigest;

/** Glide's ObjectKey (final in the library), held and handed on. */
public final class CacheKey implements Key {
    private final ObjectKey key;

    public CacheKey(Object object) { key = new ObjectKey(object); }

    @Override public void updateDiskCacheKey(MessageDigest messageDigest) { key.updateDiskCacheKey(messageDigest); }

    @Override public boolean equals(Object o) { return o instanceof CacheKey && key.equals(((CacheKey) o).key); }

    @Override public int hashCode() { return key.hashCode(); }

    @Override public String toString() { return key.toString(); }
}
