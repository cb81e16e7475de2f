/*
 * A suspending block that parses a response body with the given parser and returns SuccessResult
 * when that works. If parsing throws, it returns an ErrorResult whose message is the body's
 * "error" field, or the whole body when that field can't be read.
 */
package remote.api;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import org.apache.commons.text.StringEscapeUtils;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;

import org.json.JSONObject;

import results.ResultHelper;

import kotlinx.coroutines.CoroutineScope;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import tracing.Trace;

import kotlin.Unit;

public final class ParseResponseLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JsonResponseParser parser;

    public final String body;

    public ParseResponseLambda(JsonResponseParser jsonResponseParser, String str, Continuation continuation) {
        super(2, continuation);
        this.parser = jsonResponseParser;
        this.body = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ParseResponseLambda(this.parser, this.body, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ParseResponseLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String body2;
        ResultHelper.throwOnFailure(obj);
        try {
            Trace.begin();
            return new SuccessResult(this.parser.parse(this.body));
        } catch (Exception e) {
            e.toString();
            Trace.end();
            Trace.begin();
            // Every double quote is stripped and Java escapes are undone before parsing.
            // org.json's lenient reader still accepts unquoted keys and values such as
            // {error:bad}.
            String replace = StringsKt.replace(this.body, "\"", "", false);
            // Starts as the stripped body, which becomes the message if the JSON parse fails.
            body2 = replace;
            try {
                JSONObject jSONObject = new JSONObject(StringEscapeUtils.unescapeJava(replace));
                // optString returns an empty string for a missing key, so JSON without "error"
                // gives an empty message.
                String optString = jSONObject.optString("error");
                Intrinsics.checkNotNullExpressionValue(optString, "resJson.optString(\"error\")");
                Charset charset = Charsets.UTF_8;
                byte[] bytes = optString.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                body2 = new String(bytes, charset);
            } catch (Exception e2) {
                e2.toString();
                Trace.end();
            }
            // Escape sequences such as \n in the chosen text become real characters before it is
            // returned.
            String unescapeJava = StringEscapeUtils.unescapeJava(body2);
            Intrinsics.checkNotNullExpressionValue(unescapeJava, "unescapeJava(error)");
            return new ErrorResult(unescapeJava);
        }
    }
}
