/*
 * Converts ContextualState to and from JSON with Moshi, mapping the four snake_case JSON keys to
 * its properties. Each key is read and written through its own delegate adapter, and unknown keys
 * are skipped. fromJson uses the plain constructor when requires_segmentation was present.
 * Otherwise it falls back to Kotlin's synthetic default-arguments constructor, which is looked up
 * by reflection once and cached in constructorRef.
 */
package com.welredor.android.event.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContextualStateJsonAdapter(moshi: Moshi) : JsonAdapter<ContextualState>() {

    /**
     * The index of each name here is the value selectName returns, so it must stay in step with
     * branches 0 to 3 in fromJson.
     */
    private val options = JsonReader.Options.of("cohorts", "activations", "contextual_data", "requires_segmentation")

    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "cohorts"
    )

    private val nullableMapOfStringListOfStringAdapter = moshi.adapter<Map<String, List<String>>?>(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Types.newParameterizedType(List::class.java, String::class.java)
        ),
        emptySet(),
        "activations"
    )

    private val nullableMapOfStringNullableAnyAdapter = moshi.adapter<Map<String, Any?>?>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(),
        "contextualData"
    )

    /**
     * The class-based lookup yields an adapter of nullable Boolean, so a JSON null still has to be
     * rejected by hand in fromJson.
     */
    private val booleanAdapter = moshi.adapter(Boolean::class.java, emptySet(), "requiresSegmentation")

    @Volatile
    private var constructorRef: Constructor<ContextualState>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(ContextualState)"
    }

    /**
     * For example, {"cohorts":["a"],"requires_segmentation":true} takes the plain constructor,
     * while {"cohorts":["a"]} goes through the reflective default-arguments path with mask -1.
     */
    override fun fromJson(reader: JsonReader): ContextualState {
        var cohort: List<String>? = null
        var activation: Map<String, List<String>>? = null
        var context: Map<String, Any?>? = null
        var requiresSegmentation: Boolean? = false
        // -1 means "requires_segmentation" missing, so the default-value constructor is used
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cohort = nullableListOfStringAdapter.fromJson(reader)
                1 -> activation = nullableMapOfStringListOfStringAdapter.fromJson(reader)
                2 -> context = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                3 -> {
                    requiresSegmentation = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("requiresSegmentation", "requires_segmentation", reader)
                    // -9 is -1 with the bit of value 8 cleared, marking the fourth constructor
                    // parameter as supplied rather than defaulted.
                    mask0 = -9
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == -9) {
            // The !! cannot fail here, because a null value already threw in branch 3.
            ContextualState(cohort, activation, context, requiresSegmentation!!)
        } else {
            // The lookup is not locked, so two threads may both resolve the constructor, and
            // either result is cached.
            val localConstructor = constructorRef
                ?: ContextualState::class.java.getDeclaredConstructor(
                    List::class.java,
                    Map::class.java,
                    Map::class.java,
                    Boolean::class.javaPrimitiveType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter, and mask0 tells
            // the constructor which arguments to replace with defaults.
            localConstructor.newInstance(cohort, activation, context, requiresSegmentation, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContextualState?) {
        if (value_ == null) {
            // The adapter never writes a bare null; callers that need that must wrap it with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cohorts")
        nullableListOfStringAdapter.toJson(writer, value_.cohorts)
        writer.name("activations")
        nullableMapOfStringListOfStringAdapter.toJson(writer, value_.activations)
        writer.name("contextual_data")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.contextualData)
        writer.name("requires_segmentation")
        booleanAdapter.toJson(writer, value_.requiresSegmentation)
        writer.endObject()
    }
}
