/*
 * Reads and writes a Forum as a JSON object with ten string keys, of which only showName may be
 * null. fromJson matches each key against a fixed options table and stores its value in a local.
 * For each of seven keys whose constructor parameter may be omitted, it also clears a bit in
 * mask0. id, name and msg have no bit and must always be present. When all seven bits are cleared
 * it calls the constructor directly; otherwise it passes the mask to a reflected defaults
 * constructor cached in constructorRef. toJson writes all ten keys back in the same order.
 */
package com.sytaren.dawnislandk.data.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ForumJsonAdapter(moshi: Moshi) : JsonAdapter<Forum>() {
    /**
     * Order matters: selectName returns the index into this list, and both the when branches and
     * the mask bit positions depend on it. Inserting or reordering a name shifts every case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "fgroup", "sort",
            "name", "showName", "msg", "interval", "createdAt", "updateAt", "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "showName")

    @Volatile
    private var constructorRef: Constructor<Forum>? = null

    override fun fromJson(reader: JsonReader): Forum {
        reader.beginObject()

        // Starts with all 32 bits set. Reading a defaulted key clears the bit at that key's
        // options index, so any bit still set tells the defaults constructor to use that
        // parameter's default.
        var mask0 = -1
        var id: String? = null
        var fgroup: String? = null
        var sort: String? = null
        var name: String? = null
        var showName: String? = null
        var msg: String? = null
        var interval: String? = null
        var createdAt: String? = null
        var updateAt: String? = null
        var status: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null field throws at once rather than falling back to
                    // a default. A repeated key simply overwrites the earlier value.
                    id = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    fgroup = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("fgroup", "fgroup", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    sort = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("sort", "sort", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("name", "name", reader)
                }
                4 -> {
                    // showName accepts null, so an explicit null still clears bit 4 and is passed
                    // on as null rather than replaced by a default.
                    showName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    msg = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("msg", "msg", reader)
                }
                6 -> {
                    interval = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("interval", "interval", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    createdAt = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    updateAt = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("updateAt", "updateAt", reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    status = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffc29 is -1 with bits 1, 2, 4, 6, 7, 8 and 9 cleared, meaning all seven defaulted
        // keys were read. In that case each !! below cannot fail, because those locals were
        // assigned non-null values. For example, JSON lacking only showName leaves mask0 at
        // 0xfffffc39, and the else branch is taken.
        return if (mask0 == 0xfffffc29.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Forum(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    fgroup = fgroup!!,
                    sort = sort!!,
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    showName = showName,
                    msg = msg ?: throw Util.missingProperty("msg", "msg", reader),
                    interval = interval!!,
                    createdAt = createdAt!!,
                    updateAt = updateAt!!,
                    status = status!!
            )
        } else {
            // Some defaulted parameters are missing: use the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Forum> = this.constructorRef
                    ?: Forum::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // Arguments follow the ten declared parameters, then the mask and a null marker.
            // Locals for omitted keys are still null here and are replaced by defaults because
            // their mask bits remain set. A missing id, name or msg throws missingProperty in
            // either branch.
            localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    fgroup,
                    sort,
                    name ?: throw Util.missingProperty("name", "name", reader),
                    showName,
                    msg ?: throw Util.missingProperty("msg", "msg", reader),
                    interval,
                    createdAt,
                    updateAt,
                    status,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Forum?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all ten keys in the options order. Nine values go through stringAdapter, and
        // showName goes through the nullable adapter so a null value can be written.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("fgroup")
        stringAdapter.toJson(writer, value_.fgroup)
        writer.name("sort")
        stringAdapter.toJson(writer, value_.sort)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("showName")
        nullableStringAdapter.toJson(writer, value_.showName)
        writer.name("msg")
        stringAdapter.toJson(writer, value_.msg)
        writer.name("interval")
        stringAdapter.toJson(writer, value_.interval)
        writer.name("createdAt")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("updateAt")
        stringAdapter.toJson(writer, value_.updateAt)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * 27 is the exact length of the built string: 21 characters for the prefix, 5 for Forum and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Forum").append(')')
    }
}
