/*
 * Converts a JSON object with "is_enabled" and "debounce_ms" keys to and from a
 * SdkConfiguration.ClassificationModels using Moshi. fromJson reads each known key with the
 * boolean or long delegate and records in a bit mask which keys it saw. If both keys are present,
 * it calls the constructor directly. Otherwise it passes the mask to the Kotlin defaults
 * constructor, which it finds by reflection and caches in constructorRef, so missing keys take the
 * class's declared defaults.
 */
package com.welredor.android.config.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class SdkConfiguration_ClassificationModelsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SdkConfiguration.ClassificationModels>() {
    /**
     * The index order matters: selectName returns 0 for "is_enabled" and 1 for "debounce_ms", and
     * the branches in fromJson depend on these values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_enabled", "debounce_ms")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isEnabled",
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            emptySet(),
            "debounceMs",
        )

    @Volatile
    private var constructorRef: Constructor<SdkConfiguration.ClassificationModels>? = null

    /**
     * The capacity of 59 is the exact length: 21 characters for "GeneratedJsonAdapter(", 37 for
     * the class name and 1 for ")".
     */
    override fun toString(): String =
        buildString(59) {
            append("GeneratedJsonAdapter(").append("SdkConfiguration.ClassificationModels").append(')')
        }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): SdkConfiguration.ClassificationModels {
        var isEnabled: Boolean? = false
        var debounceMs: Long? = 0L
        reader.beginObject()
        // Every bit starts set. Reading is_enabled clears bit 0 and reading debounce_ms clears bit
        // 1, so any bit still set marks a missing key.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    isEnabled = booleanAdapter.fromJson(reader)
                    if (isEnabled == null) {
                        throw Util.unexpectedNull("isEnabled", "is_enabled", reader)
                    }

                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    debounceMs = longAdapter.fromJson(reader)
                    if (debounceMs == null) {
                        throw Util.unexpectedNull("debounceMs", "debounce_ms", reader)
                    }

                    mask = mask and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with its two low bits cleared, which means both keys were read. For
        // example, {"is_enabled": true} leaves the mask at 0xfffffffe, so the defaults path runs
        // and debounceMs gets its declared default.
        if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SdkConfiguration.ClassificationModels(
                isEnabled = isEnabled!!,
                debounceMs = debounceMs!!,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<SdkConfiguration.ClassificationModels> =
                this.constructorRef ?:
                SdkConfiguration.ClassificationModels::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // For missing keys, the placeholder false or 0L values are passed but ignored, because
            // their set mask bits tell the defaults constructor to use the declared defaults.
            return localConstructor.newInstance(
                isEnabled,
                debounceMs,
                mask,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SdkConfiguration.ClassificationModels?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_enabled")
        booleanAdapter.toJson(writer, value_.isEnabled)
        writer.name("debounce_ms")
        longAdapter.toJson(writer, value_.debounceMs)
        writer.endObject()
    }
}
