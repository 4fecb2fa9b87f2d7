/*
 * Converts a JSON object with "version" and "percentage" keys to and from a
 * SdkConfiguration.CoreEngineAbTest using Moshi. fromJson reads the string and int values, rejects
 * explicit nulls and tracks which keys appeared in a bit mask. Complete objects go straight to the
 * constructor. Partial objects go through the reflected defaults constructor, which is cached in
 * constructorRef, and the mask selects which parameters use their defaults.
 */
package com.welredor.android.config.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class SdkConfiguration_CoreEngineAbTestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SdkConfiguration.CoreEngineAbTest>() {
    /**
     * selectName returns 0 for "version" and 1 for "percentage", and these indices pick the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version", "percentage")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "version",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "percentage",
        )

    @Volatile
    private var constructorRef: Constructor<SdkConfiguration.CoreEngineAbTest>? = null

    /**
     * The capacity of 55 is 21 characters for "GeneratedJsonAdapter(", 33 for
     * "SdkConfiguration.CoreEngineAbTest" and 1 for ")".
     */
    override fun toString(): String =
        buildString(55) {
            append("GeneratedJsonAdapter(").append("SdkConfiguration.CoreEngineAbTest").append(')')
        }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): SdkConfiguration.CoreEngineAbTest {
        // version starts as null rather than a value. If the key never appears, that null is what
        // reaches the defaults constructor, with mask bit 0 still set.
        var version: String? = null
        var percentage: Int? = 0
        reader.beginObject()
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    version = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected with the Kotlin and JSON names, rather
                    // than being treated as a missing key.
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }

                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    percentage = intAdapter.fromJson(reader)
                    if (percentage == null) {
                        throw Util.unexpectedNull("percentage", "percentage", reader)
                    }

                    mask = mask and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // For example, {"version": "b"} leaves the mask at 0xfffffffe because bit 1 is still set
        // for percentage, so the reflective path is taken.
        if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SdkConfiguration.CoreEngineAbTest(
                version = version!!,
                percentage = percentage!!,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<SdkConfiguration.CoreEngineAbTest> =
                this.constructorRef ?:
                SdkConfiguration.CoreEngineAbTest::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The four arguments match the looked-up signature: the two values, the mask and a
            // null marker.
            return localConstructor.newInstance(
                version,
                percentage,
                mask,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SdkConfiguration.CoreEngineAbTest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("percentage")
        intAdapter.toJson(writer, value_.percentage)
        writer.endObject()
    }
}
