/*
 * Converts a JSON object with "segmentation_enabled" and "enrichment_enabled" keys to and from a
 * SdkConfiguration.Contextual using Moshi. fromJson clears one mask bit for each key it reads and
 * skips unknown keys. If both keys were read, it builds the object directly. Otherwise it passes
 * the mask to the reflected defaults constructor, which is cached after the first lookup. toJson
 * writes both keys for any non-null value.
 */
package com.welredor.android.config.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class SdkConfiguration_ContextualJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SdkConfiguration.Contextual>() {
    private val options: JsonReader.Options = JsonReader.Options.of("segmentation_enabled", "enrichment_enabled")

    /**
     * Both fields are Boolean, so this single delegate reads and writes both keys.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "segmentationEnabled",
        )

    @Volatile
    private var constructorRef: Constructor<SdkConfiguration.Contextual>? = null

    /**
     * The capacity of 49 is 21 characters for "GeneratedJsonAdapter(", 27 for
     * "SdkConfiguration.Contextual" and 1 for ")".
     */
    override fun toString(): String =
        buildString(49) {
            append("GeneratedJsonAdapter(").append("SdkConfiguration.Contextual").append(')')
        }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): SdkConfiguration.Contextual {
        var segmentationEnabled: Boolean? = false
        var enrichmentEnabled: Boolean? = false
        reader.beginObject()
        var mask: Int = -1
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, and clearing the
            // same mask bit again has no further effect.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    segmentationEnabled = booleanAdapter.fromJson(reader)
                    if (segmentationEnabled == null) {
                        throw Util.unexpectedNull("segmentationEnabled", "segmentation_enabled", reader)
                    }

                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    enrichmentEnabled = booleanAdapter.fromJson(reader)
                    if (enrichmentEnabled == null) {
                        throw Util.unexpectedNull("enrichmentEnabled", "enrichment_enabled", reader)
                    }

                    mask = mask and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // For example, {"enrichment_enabled": false} clears only bit 1, so the mask is 0xfffffffd.
        // That takes the defaults path, where segmentationEnabled uses its declared default.
        if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SdkConfiguration.Contextual(
                segmentationEnabled = segmentationEnabled!!,
                enrichmentEnabled = enrichmentEnabled!!,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<SdkConfiguration.Contextual> =
                this.constructorRef ?:
                SdkConfiguration.Contextual::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                segmentationEnabled,
                enrichmentEnabled,
                mask,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SdkConfiguration.Contextual?) {
        // Callers that need to write a JSON null must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("segmentation_enabled")
        booleanAdapter.toJson(writer, value_.segmentationEnabled)
        writer.name("enrichment_enabled")
        booleanAdapter.toJson(writer, value_.enrichmentEnabled)
        writer.endObject()
    }
}
