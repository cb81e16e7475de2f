/*
 * Models fetching a web page as an ApiResult whose data is the HTML text, with helpers that run
 * the request, read the body and sort text with a regex. Text that matches becomes a page;
 * anything else becomes an error carrying the text or the response message.
 */
package remote.api

import http.PageRequest
import okhttp3.Response
import okhttp3.ResponseBody
import status.ApiStatus

/** The result of fetching a web page: the page's text when it is HTML, else a message. */
class HtmlResult private constructor(status: ApiStatus, html: String?, message: String) :
    ApiResult(status, html, message) {
    /** No page: no body or status 204. */
    constructor() : this(ApiStatus.NO_DATA, null, "EmptyResponse")

    /** A page when html is given, else an error with the message. */
    constructor(message: String, html: String?) :
        this(if (html != null) ApiStatus.SUCCESS else ApiStatus.ERROR, html, message)
}

fun requestPage(call: PageRequest): Response = call.execute()

fun ResponseBody.readBodyText(): String = string()

/** The text as a page when it matches the HTML pattern, else as the error message. */
fun String.matchRegex(regex: Regex): HtmlResult =
    if (regex.matches(this)) HtmlResult("", this) else HtmlResult(this, null)

/** A failed response as an error: its body's text unless that is an HTML page, else its message. */
fun readErrorPage(response: Response, regex: Regex): HtmlResult {
    // string() consumes the body, so this response cannot be read again.
    val text = response.body?.string()
    // An empty body or an HTML error page is not shown as the message; the HTTP reason phrase is
    // used instead, and "unknown error" when that is empty too.
    val message = if (!text.isNullOrEmpty() && !regex.matches(text)) text else response.message
    return HtmlResult(message.ifEmpty { "unknown error" }, null)
}
