package gc;

/**
 * Dagger's provider (javax.inject.Provider through dagger.internal.Provider) under its obfuscated
 * name: get() hands out the value.
 */
public interface a_2 extends dagger.internal.Provider<Object> {
}
