/*
 * Converts a DailyTrend to and from a JSON object keyed postId, po, date, trends, lastReplyCount
 * and domain. fromJson collects each key into a nullable local, rejects explicit nulls, and tracks
 * in a bit mask whether domain appeared. Only domain has a default, so that one bit decides
 * between the ordinary constructor and the reflective one that fills in "nmbxd". toJson writes all
 * six properties under the same keys.
 */
package com.sytaren.dawnislandk.data.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDateTime

class DailyTrendJsonAdapter(moshi: Moshi) : JsonAdapter<DailyTrend>() {
    /**
     * selectName returns the position in this list, so the indices 0 to 5 in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "postId", "po", "date", "trends", "lastReplyCount", "domain"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "postId")
    /**
     * Moshi has no built-in java.time support, so the Moshi passed in must carry a LocalDateTime
     * adapter, or this lookup fails when the adapter is created; the date text format is whatever
     * that adapter uses.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "date")
    private val listOfTrendAdapter =
        moshi.adapter<List<Trend>>(Types.newParameterizedType(List::class.java, Trend::class.java),
            emptySet(), "trends")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "lastReplyCount")

    // constructor that takes the default-argument mask, cached after first use
    @Volatile
    private var constructorRef: Constructor<DailyTrend>? = null

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(DailyTrend)") }

    override fun fromJson(reader: JsonReader): DailyTrend {
        var postId: String? = null
        var po: String? = null
        var date: LocalDateTime? = null
        var trends: List<Trend>? = null
        var lastReplyCount: Int? = null
        var domain: String? = null
        // Every bit starts set, which means "use the default" for each parameter; bit 5 (0x20) is
        // domain's position as the sixth constructor parameter.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped with their values, and a repeated known key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    postId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("postId", "postId", reader)
                }
                1 -> {
                    po = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("po", "po", reader)
                }
                2 -> {
                    date = localDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("date", "date", reader)
                }
                3 -> {
                    trends = listOfTrendAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("trends", "trends", reader)
                }
                4 -> {
                    lastReplyCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lastReplyCount", "lastReplyCount", reader)
                }
                5 -> {
                    domain = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("domain", "domain", reader)
                    // clear the bit of the defaulted "domain" parameter
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Example: a payload with all six keys leaves mask at 0xffffffdf and takes the direct
        // call, while one without domain keeps mask at -1 and goes to the else branch, where the
        // constructor substitutes "nmbxd".
        if (mask == 0xffffffdf.toInt()) {
            // every defaulted parameter was present
            return DailyTrend(postId ?: throw Util.missingProperty("postId", "postId", reader),
                po ?: throw Util.missingProperty("po", "po", reader),
                date ?: throw Util.missingProperty("date", "date", reader),
                trends ?: throw Util.missingProperty("trends", "trends", reader),
                lastReplyCount ?: throw Util.missingProperty("lastReplyCount", "lastReplyCount", reader),
                domain as String
            )
        } else {
            // The signature is the six property types followed by the int mask and the
            // default-constructor marker; it is cached in constructorRef so later calls skip the
            // reflective lookup.
            val localConstructor: Constructor<DailyTrend> = this.constructorRef
                ?: DailyTrend::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    LocalDateTime::class.java, List::class.java, Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Required properties are checked in argument order, so the first missing one is
            // reported; domain may be null here and is replaced by the default because its mask
            // bit is still set.
            return localConstructor.newInstance(
                postId ?: throw Util.missingProperty("postId", "postId", reader),
                po ?: throw Util.missingProperty("po", "po", reader),
                date ?: throw Util.missingProperty("date", "date", reader),
                trends ?: throw Util.missingProperty("trends", "trends", reader),
                lastReplyCount ?: throw Util.missingProperty("lastReplyCount", "lastReplyCount", reader),
                domain,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DailyTrend?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // date goes through the same LocalDateTime adapter used for reading, and domain is always
        // written, so reading this output back never needs the default.
        writer.beginObject()
        writer.name("postId")
        stringAdapter.toJson(writer, value_.postId)
        writer.name("po")
        stringAdapter.toJson(writer, value_.po)
        writer.name("date")
        localDateTimeAdapter.toJson(writer, value_.date)
        writer.name("trends")
        listOfTrendAdapter.toJson(writer, value_.trends)
        writer.name("lastReplyCount")
        intAdapter.toJson(writer, value_.lastReplyCount)
        writer.name("domain")
        stringAdapter.toJson(writer, value_.domain)
        writer.endObject()
    }

}
