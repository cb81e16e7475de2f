/*
 * Once registered with Moshi, its annotated methods write a LocalDateTime as the text its toString
 * gives and read it back with LocalDateTime.parse. A value written here therefore reads back
 * unchanged.
 */
package com.sytaren.dawnislandk.data.remote;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import java.time.LocalDateTime;

/** Moshi adapter methods for LocalDateTime, written and read as ISO-8601 text. */
public final class NMBJsonParser$LocalDateTimeAdapter {
    @ToJson
    public String toJson(LocalDateTime value) {
        return value.toString();
    }

    @FromJson
    public LocalDateTime fromJson(String value) {
        // Text that is not a valid ISO-8601 local date-time makes parse throw
        // DateTimeParseException.
        return LocalDateTime.parse(value);
    }
}
