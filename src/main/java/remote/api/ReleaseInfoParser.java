/*
 * Reads a release object into a Release built from tag_name, html_url and body.
 */
package remote.api;

import app.model.Release;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReleaseInfoParser extends JsonResponseParser {
    @Override
    public final Object parse(String response) throws JSONException {
        Intrinsics.checkNotNullParameter(response, "response");
        // Throws JSONException if the text is not a JSON object.
        JSONObject resObj = new JSONObject(response);
        // optString gives an empty string for a missing field, so none of the three values is ever
        // null.
        String tagName = resObj.optString("tag_name");
        Intrinsics.checkNotNullExpressionValue(tagName, "optString(\"tag_name\")");
        String htmlUrl = resObj.optString("html_url");
        Intrinsics.checkNotNullExpressionValue(htmlUrl, "optString(\"html_url\")");
        String body = resObj.optString("body");
        Intrinsics.checkNotNullExpressionValue(body, "optString(\"body\")");
        return new Release(tagName, htmlUrl, body);
    }
}
