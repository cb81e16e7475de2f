/*
 * Parses the whole response as a list of Community through the shared Moshi instance, building the
 * List<Community> type at runtime because generics are erased.
 */
package remote.api;

import com.sytaren.dawnislandk.data.local.entity.Community;

import java.util.List;

import com.squareup.moshi.Types;

/** Reads the server's forum list, a JSON array of communities each holding its forums. */
public final class CommunityListParser extends JsonResponseParser {
    @Override
    public final Object parse(String response) throws Exception {
        return (List) JsonResponseParser.moshi.adapter(Types.newParameterizedType(List.class, Community.class)).fromJson(response);
    }
}
