package http

/** An OkHttp call of a web page (see AppServices.fetchHtmlPage). */
typealias PageRequest = okhttp3.Call
