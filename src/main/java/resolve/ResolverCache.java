package resolve;

/** Caches what the Java resolver found (kotlin-reflect); none of its members is called. */
public interface ResolverCache {
}
