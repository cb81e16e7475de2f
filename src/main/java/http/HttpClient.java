package http;

import okhttp3.OkHttpClient;

/** okhttp's OkHttpClient under this name. */
public class HttpClient extends OkHttpClient implements CallFactory {
}
