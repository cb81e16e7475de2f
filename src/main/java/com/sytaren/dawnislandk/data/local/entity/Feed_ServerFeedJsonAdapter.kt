/*
 * Converts a Feed.ServerFeed to and from a JSON object with fourteen string keys, mapping the JSON
 * key user_hash to the userHash property. fromJson stores each recognised key in a nullable local
 * and throws on explicit nulls. It clears a mask bit for each of the six defaulted parameters it
 * sees: fid, category, email, admin, status and domain. If all six appeared it calls the
 * constructor directly; otherwise it passes the mask to a cached reflective constructor that fills
 * in the missing defaults. toJson writes all fourteen properties back, defaulted ones included.
 */
package com.sytaren.dawnislandk.data.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Feed_ServerFeedJsonAdapter(moshi: Moshi) : JsonAdapter<Feed.ServerFeed>() {
    /**
     * The order sets the indices selectName returns: 0 is id, 6 is user_hash and 13 is domain;
     * inserting or reordering keys shifts every when branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "fid",
        "category",
        "img",
        "ext",
        "now",
        "user_hash",
        "name",
        "email",
        "title",
        "content",
        "admin",
        "status",
        "domain"
    )

    /**
     * One String adapter serves all fourteen properties, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    // constructor that takes the default-argument mask, cached after first use
    @Volatile
    private var constructorRef: Constructor<Feed.ServerFeed>? = null

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(Feed.ServerFeed)") }

    override fun fromJson(reader: JsonReader): Feed.ServerFeed {
        var id: String? = null
        var fid: String? = null
        var category: String? = null
        var img: String? = null
        var ext: String? = null
        var now: String? = null
        var userHash: String? = null
        var name: String? = null
        var email: String? = null
        var title: String? = null
        var content: String? = null
        var admin: String? = null
        var status: String? = null
        var domain: String? = null
        // Bit n stands for constructor parameter n; starting at -1 leaves every bit set, which the
        // reflective constructor reads as "use the default" for each defaulted parameter.
        var mask: Int = -1

        reader.beginObject()
        // Unknown keys are skipped with their values, and a repeated known key keeps the last
        // value read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // id
                0 -> {
                    // An explicit JSON null throws a JsonDataException even for defaulted
                    // parameters; only an absent key gets the default.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                // fid
                1 -> {
                    fid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fid", "fid", reader)
                    // Clears bit 1 (0x2), fid's position as the second parameter.
                    mask = mask and 0xfffffffd.toInt()
                }
                // category
                2 -> {
                    category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                    // Clears bit 2 (0x4) for category, the third parameter.
                    mask = mask and 0xfffffffb.toInt()
                }
                // img
                3 -> {
                    img = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("img", "img", reader)
                }
                // ext
                4 -> {
                    ext = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ext", "ext", reader)
                }
                // now
                5 -> {
                    now = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("now", "now", reader)
                }
                // userHash
                6 -> {
                    // The JSON key is user_hash, so the error names both the property and the key.
                    userHash = stringAdapter.fromJson(reader)  ?: throw Util.unexpectedNull("userHash", "user_hash", reader)
                }
                // name
                7 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                // email
                8 -> {
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                    // Clears bit 8 (0x100) for email, the ninth parameter.
                    mask = mask and 0xfffffeff.toInt()
                }
                // title
                9 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                // content
                10 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                }
                // admin
                11 -> {
                    admin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("admin", "admin", reader)
                    // Clears bit 11 (0x800) for admin, the twelfth parameter.
                    mask = mask and 0xfffff7ff.toInt()
                }
                // status
                12 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    // Clears bit 12 (0x1000) for status, the thirteenth parameter.
                    mask = mask and 0xffffefff.toInt()
                }
                // domain
                13 -> {
                    domain = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("domain", "domain", reader)
                    // Clears bit 13 (0x2000) for domain, the last parameter.
                    mask = mask and 0xffffdfff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffc6f9 is -1 with bits 1, 2, 8, 11, 12 and 13 cleared (0x3906 in total), so equality
        // means all six defaulted keys were read. Example: a feed without email ends at
        // 0xffffc7f9, fails this check and takes the reflective path. Each cast below holds
        // because a bit is cleared only right after a non-null value is stored.
        if (mask == 0xffffc6f9.toInt()) {
            // every defaulted parameter was present
            return Feed.ServerFeed(
                id ?: throw Util.missingProperty("id", "id", reader),
                fid as String,
                category as String,
                img ?: throw Util.missingProperty("img", "img", reader),
                ext ?: throw Util.missingProperty("ext", "ext", reader),
                now ?: throw Util.missingProperty("now", "now", reader),
                userHash ?: throw Util.missingProperty("userHash", "user_hash", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                email as String,
                title ?: throw Util.missingProperty("title", "title", reader),
                content ?: throw Util.missingProperty("content", "content", reader),
                admin as String,
                status as String,
                domain as String)
        } else {
            // The signature is fourteen Strings, the int mask and the default-constructor marker,
            // matching Kotlin's form for a constructor with default arguments. It is cached after
            // the first lookup; a concurrent first call may simply repeat it.
            val localConstructor: Constructor<Feed.ServerFeed> = this.constructorRef
                ?: Feed.ServerFeed::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Absent defaulted values are passed as null and replaced by their defaults because
            // their bits are still set; missing required values throw first, in argument order.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                fid,
                category,
                img ?: throw Util.missingProperty("img", "img", reader),
                ext ?: throw Util.missingProperty("ext", "ext", reader),
                now ?: throw Util.missingProperty("now", "now", reader),
                userHash ?: throw Util.missingProperty("userHash", "user_hash", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                email,
                title ?: throw Util.missingProperty("title", "title", reader),
                content ?: throw Util.missingProperty("content", "content", reader),
                admin,
                status,
                domain,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Feed.ServerFeed?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the fourteen keys in options order, user_hash included, and never omits a
        // defaulted one, so reading the output back takes the direct-constructor path.
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("fid")
        this.stringAdapter.toJson(writer, value_.fid)
        writer.name("category")
        this.stringAdapter.toJson(writer, value_.category)
        writer.name("img")
        this.stringAdapter.toJson(writer, value_.img)
        writer.name("ext")
        this.stringAdapter.toJson(writer, value_.ext)
        writer.name("now")
        this.stringAdapter.toJson(writer, value_.now)
        writer.name("user_hash")
        this.stringAdapter.toJson(writer, value_.userHash)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("email")
        this.stringAdapter.toJson(writer, value_.email)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("content")
        this.stringAdapter.toJson(writer, value_.content)
        writer.name("admin")
        this.stringAdapter.toJson(writer, value_.admin)
        writer.name("status")
        this.stringAdapter.toJson(writer, value_.status)
        writer.name("domain")
        this.stringAdapter.toJson(writer, value_.domain)
        writer.endObject()
    }
}
