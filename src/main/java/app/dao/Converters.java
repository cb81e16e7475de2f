/*
 * Each pair must stay inverse, since one writes what the other later reads: encodeDate's text
 * parses back with stringToDate, and encodeSet's text with stringToSet.
 */
package app.dao;

import androidx.room.util.StringUtil;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.sytaren.dawnislandk.data.local.entity.LuweiNotice;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * How the DAOs store values that SQLite has no type for, one name per conversion each way: dates
 * as ISO text (so they sort in time order), lists and maps as JSON through moshi, page sets as
 * comma-separated numbers. Null stays null both ways.
 */
public final class Converters {
    /**
     * One moshi instance, built at construction, serves every JSON conversion of this Converters.
     */
    public final ob.h0_2 moshi = new ob.h0_2(new Moshi.Builder().build());

    public LocalDateTime stringToDate(String value) {
        // ISO_LOCAL_DATE_TIME carries no zone or offset, so the text holds the local clock time as
        // given, and parsing gives it back unchanged.
        return value == null ? null : LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    public String encodeDate(LocalDateTime date) {
        return date == null ? null : DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(date);
    }

    public List<String> stringToList(String value) {
        return (List<String>) moshi.b(Types.newParameterizedType(List.class, String.class)).a(value);
    }

    public String encodeStrings(List<String> list) {
        return list == null ? null : moshi.b(Types.newParameterizedType(List.class, String.class)).d(list);
    }

    public Map<String, Boolean> stringToBooleanMap(String value) {
        return (Map<String, Boolean>) moshi.b(Types.newParameterizedType(Map.class, String.class, Boolean.class)).a(value);
    }

    public Map<String, LuweiNotice.ClientInfo> stringToClientInfoMap(String value) {
        return (Map<String, LuweiNotice.ClientInfo>) moshi.b(Types.newParameterizedType(Map.class, String.class, LuweiNotice.ClientInfo.class)).a(value);
    }

    public static LinkedHashSet<Integer> stringToSet(String value) {
        // Example: the text 1,3,3 reads back as the set {1, 3}, because LinkedHashSet keeps
        // first-seen order and drops the repeat.
        List<Integer> numbers = value == null ? null : StringUtil.splitToIntList(value);
        return numbers == null ? null : new LinkedHashSet<>(numbers);
    }

    public static String encodeSet(Set<Integer> set) {
        // Example: the set {2, 5} is stored as 2,5, in the set's iteration order.
        return set == null ? null : StringUtil.joinIntoString(new ArrayList<>(set));
    }
}
