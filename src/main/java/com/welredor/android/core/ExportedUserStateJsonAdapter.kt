/*
 * Converts ExportedUserState to and from a JSON object with "queries" and "effects" keys, and
 * hands each map to an adapter from the supplied Moshi. Reading walks the object, matches names
 * through the pre-built options and skips unknown keys. A bit mask records which optional
 * parameters appeared. That mask chooses between the direct constructor and a defaults constructor
 * found by reflection, which is cached after its first lookup.
 */
package com.welredor.android.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExportedUserStateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExportedUserState>() {
    /**
     * The indices 0 and 1 that selectName returns in fromJson follow this order, so the when
     * branches must stay in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("queries", "effects")

    private val mapOfStringExportedQueryStateAdapter: JsonAdapter<Map<String, ExportedQueryState>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                ExportedQueryState::class.java
            ), emptySet(), "queries"
        )

    private val nullableMapOfStringNullableAnyAdapter:
            JsonAdapter<Map<String, Any>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java
            ), emptySet(), "effects"
        )

    /**
     * Volatile so that a constructor looked up on one thread is visible to other threads;
     * concurrent first calls may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ExportedUserState>? = null

    public override fun fromJson(reader: JsonReader): ExportedUserState {
        var queries: Map<String, ExportedQueryState>? = null
        var effects: Map<String, Any>? = null
        // A cleared bit marks a parameter that was read; set bits use the constructor's default
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for queries fails here, while a missing queries key fails later
                    // as a missing property.
                    queries = mapOfStringExportedQueryStateAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull(
                                "queries", "queries",
                                reader
                            )
                }

                1 -> {
                    effects = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    // Clearing bit 1 (value 2) marks effects as supplied, even when its value was
                    // JSON null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only effects clears a bit, so the mask equals 0xfffffffd exactly when effects was
        // present; {"queries":{}} leaves -1 and takes the else branch.
        return if (mask0 == 0xfffffffd.toInt()) {
            ExportedUserState(
                queries = queries ?: throw Util.missingProperty("queries",
                    "queries", reader),
                effects = effects
            )
        } else {
            // The defaults constructor takes the two maps, the mask and a marker; a set bit 1 in
            // the mask makes it use the declared default for effects.
            val localConstructor: Constructor<ExportedUserState> = this.constructorRef ?:
            ExportedUserState::class.java.getDeclaredConstructor(Map::class.java,
                Map::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
             localConstructor.newInstance(
                queries ?: throw Util.missingProperty("queries", "queries",
                    reader),
                effects,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ExportedUserState?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("queries")
        mapOfStringExportedQueryStateAdapter.toJson(writer, value_.queries)
        writer.name("effects")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.effects)
        writer.endObject()
    }

    public override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("ExportedUserState")
            append(')')
        }
}
