/*
 * Parses a JSON array into a List of Timeline using the shared Moshi instance.
 */
package remote.api;

import com.sytaren.dawnislandk.data.local.entity.Timeline;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.List;

import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;

public final class TimelineListParser extends JsonResponseParser {
    @Override
    public final Object parse(String str) throws IOException {
        Intrinsics.checkNotNullParameter(str, "response");
        ParameterizedType newParameterizedType = Types.newParameterizedType(List.class, Timeline.class);
        // For a literal JSON null, fromJson returns null, and checkNotNull then throws instead of
        // returning null.
        Object fromJson = JsonResponseParser.moshi.adapter(newParameterizedType).fromJson(str);
        Intrinsics.checkNotNull(fromJson);
        return (List) fromJson;
    }
}
