/*
 * Converts a Community to and from a JSON object keyed id, sort, name, status, forums and domain.
 * fromJson reads the keys in any order into nullable locals and rejects explicit nulls. It records
 * in a bit mask whether the defaulted domain parameter appeared, and that mask decides between the
 * ordinary constructor and a cached reflective one that supplies domain's default. toJson writes
 * all six properties under the same keys, so its output reads back through the direct-constructor
 * path.
 */
package com.sytaren.dawnislandk.data.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommunityJsonAdapter(moshi: Moshi) : JsonAdapter<Community>() {

    /**
     * selectName returns the position in this list, so the order must match the when branches in
     * fromJson: 0 is id and 5 is domain.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "sort", "name", "status", "forums", "domain"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val listOfForumAdapter = moshi.adapter<List<Forum>>(
        Types.newParameterizedType(List::class.java, Forum::class.java), emptySet(), "forums"
    )

    // constructor that takes the default-argument mask, cached after first use
    @Volatile
    private var constructorRef: Constructor<Community>? = null

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(Community)") }

    override fun fromJson(reader: JsonReader): Community {
        var id: String? = null
        var sort: String? = null
        var name: String? = null
        var status: String? = null
        var forums: List<Forum>? = null
        var domain: String? = null
        // Starting at -1 sets every bit, and a set bit tells the reflective constructor to use
        // that parameter's default; only bit 5 (0x20), domain's position, is ever cleared.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys yield -1 and are skipped together with their values; a repeated known
            // key overwrites the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws a JsonDataException; only an absent domain key
                    // falls back to a default, never a null one.
                    id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                }
                1 -> {
                    sort = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort",
                        "sort", reader)
                }
                2 -> {
                    name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                }
                3 -> {
                    status = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                }
                4 -> {
                    forums = this.listOfForumAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forums",
                        "forums", reader)
                }
                5 -> {
                    domain = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("domain",
                        "domain", reader)
                    // clear the bit of the defaulted "domain" parameter
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Example: with domain read, mask is -1 with 0x20 cleared, 0xffffffdf, so the plain
        // constructor runs; without domain, mask stays -1 and the else branch supplies the
        // default. The cast of domain holds because its bit is cleared only after a non-null value
        // is stored.
        if (mask == 0xffffffdf.toInt()) {
            // every defaulted parameter was present
            return Community(id ?: throw Util.missingProperty("id", "id", reader),
                sort ?: throw Util.missingProperty("sort", "sort", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                forums ?: throw Util.missingProperty("forums", "forums", reader),
                domain as String)
        } else {
            // Looks up the reflective constructor taking the six properties, the int mask and the
            // default-constructor marker. It is stored in constructorRef so later calls skip the
            // lookup; concurrent first calls merely repeat it.
            val localConstructor: Constructor<Community> = this.constructorRef
                ?: Community::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, List::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Required properties throw in argument order, so the first missing one is the one
            // reported; domain goes in as null, and its still-set mask bit makes the constructor
            // substitute the default.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                sort ?: throw Util.missingProperty("sort", "sort", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                forums ?: throw Util.missingProperty("forums", "forums", reader),
                domain,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Community?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("sort")
        this.stringAdapter.toJson(writer, value_.sort)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("status")
        this.stringAdapter.toJson(writer, value_.status)
        writer.name("forums")
        this.listOfForumAdapter.toJson(writer, value_.forums)
        writer.name("domain")
        this.stringAdapter.toJson(writer, value_.domain)
        writer.endObject()
    }
}
