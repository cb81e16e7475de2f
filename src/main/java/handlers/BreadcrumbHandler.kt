package handlers

/** The crash-report library's breadcrumb handler; passed to a breadcrumb source. */
interface BreadcrumbHandler
