package http;

import okhttp3.Call;

/** okhttp's Call.Factory under this name. */
public interface CallFactory extends Call.Factory {
}
