package httpclient

/** OkHttp's response body under the name SettingsLoader uses. */
typealias HttpBody = okhttp3.ResponseBody
