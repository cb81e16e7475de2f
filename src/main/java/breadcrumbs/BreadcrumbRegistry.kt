/*
 * Lets a breadcrumb handler be registered with the crash-report library; the handler may be null.
 */
package breadcrumbs

import handlers.BreadcrumbHandler

/** The crash-report library's breadcrumb source. */
interface BreadcrumbRegistry {
    fun registerBreadcrumbHandler(handler: BreadcrumbHandler?)
}
