/*
 * Opens a classpath resource, trying this class's loader (skipped if it is null) and then the
 * system loader; returns null when neither finds it.
 */
package resources

import java.io.InputStream

/** Loads a built-ins resource from this class's loader, else from the system loader. */
object ResourceLoader {
    @JvmStatic
    fun loadResource(path: String): InputStream? =
        ResourceLoader::class.java.classLoader?.getResourceAsStream(path)
            ?: ClassLoader.getSystemResourceAsStream(path)
}
