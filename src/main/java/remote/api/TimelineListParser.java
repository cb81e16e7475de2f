package remote.api;

import com.sytaren.dawnislandk.data.local.entity.Timeline;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.List;

import com.squareup.moshi.internal.Util.ParameterizedTypeImpl;

import reflection.Checks;

public final class TimelineListParser extends JsonResponseParser {
    @Override
    public final Object parse(String str) throws IOException {
        Intrinsics.checkNotNullParameter(str, "response");
        // Reads a JSON array into a List of Timeline with the shared moshi. A JSON null fails
        // checkNotNull instead of returning null.
        ParameterizedTypeImpl newParameterizedType = Checks.newParameterizedType(List.class, Timeline.class);
        Object fromJson = JsonResponseParser.moshi.adapter(newParameterizedType).fromJson(str);
        Intrinsics.checkNotNull(fromJson);
        return (List) fromJson;
    }
}
