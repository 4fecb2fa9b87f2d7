/*
 * Turns a CRDTState into compact JSON text, a JSON tree or UTF-8 bytes. toSimple walks the state:
 * an error becomes its message string, Null becomes JsonNull, and a value node becomes an array of
 * an optional command string followed by its translated payload. Payload groups recurse through
 * translatePayload, where fold picks one lambda per group variant for the command, the cutoff and
 * the body. clean then runs over the whole tree, unwrapping one-element arrays, turning empty
 * arrays into null and dropping null object members. Text and bytes are both built from toJson, so
 * all three outputs share one layout.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object Serialize {

    /**
     * Encodes the cleaned tree with the default Json instance, so the output has no
     * pretty-printing whitespace.
     */
    @JvmStatic
    fun toString(state: CRDTState): String = Json.encodeToString(JsonElement.serializer(), toJson(state))

    @JvmStatic
    fun toJson(state: CRDTState): JsonElement = clean(toSimple(state))

    @JvmStatic
    fun toBytes(state: CRDTState): ByteArray = toString(state).encodeToByteArray()

    /**
     * Works bottom-up. For example, [[5], []] becomes [5, null], and [[5]] collapses to 5. In
     * objects, null members are filtered before their values are cleaned, so a member whose value
     * only becomes null here, such as an empty array, stays as an explicit null.
     */
    private fun clean(element: JsonElement): JsonElement =
        when (element) {
            is JsonArray -> {
                when (element.size) {
                    0 -> JsonNull
                    1 -> clean(element[0])
                    else -> JsonArray(element.map { clean(it) })
                }
            }
            is JsonObject -> JsonObject(element.filterNot { it.value is JsonNull }.mapValues { clean(it.value) })
            else -> element
        }

    private fun toSimple(state: CRDTState): JsonElement =
        when (val algebra = state.state) {
            is ExtendedAlgebra.Error -> JsonPrimitive(algebra.error)
            is ExtendedAlgebra.Null -> JsonNull
            is ExtendedAlgebra.Value -> serializePayload(algebra.v)
        }

    /**
     * The command string, when present, is always the first array element, ahead of the payload
     * elements. For example, commands [Add()] with a one-value tuple holding 3 give ["p", 3].
     */
    private fun serializePayload(state: StateNode): JsonElement =
        JsonArray(
            listOfNotNull(state.commands?.let { JsonPrimitive(printPrimitiveCommands(it)) }) +
                translatePayload(state.payload),
        )

    /**
     * Uses one-letter codes: p for add, v for max, n for min and m for multiply. The exhaustive
     * when means a new operation type must be given a code here.
     */
    private fun printOp(operation: PrimitiveOperation) =
        when (operation) {
            is PrimitiveOperation.Add -> 'p'
            is PrimitiveOperation.Max -> 'v'
            is PrimitiveOperation.Min -> 'n'
            is PrimitiveOperation.Mul -> 'm'
        }

    /**
     * Writes an optional bound prefix, then the op letter, then n only when it differs from 1.
     * Add(3) with no bound gives "p3", and Max() gives "v". Add with bound b gives "b", then b's
     * number text, then "p". Only Add and Mul can carry a bound.
     */
    private fun printOne(operation: PrimitiveOperation): String {
        val boundStr =
            when (operation) {
                is PrimitiveOperation.Add -> operation.bound
                is PrimitiveOperation.Mul -> operation.bound
                is PrimitiveOperation.Max,
                is PrimitiveOperation.Min,
                -> null
            }?.let { "b${stringify(it)}" } ?: ""

        return if (operation.n == 1) {
            "$boundStr${printOp(operation)}"
        } else {
            "$boundStr${printOp(operation)}${operation.n}"
        }
    }

    private val printOneCommand: (PrimitiveOperation) -> CharSequence = ::printOne

    /**
     * Joins the codes with no separator, so [Add(), Mul(2)] becomes "pm2".
     */
    private fun printPrimitiveCommands(commands: List<PrimitiveOperation>) = commands.joinToString(separator = "", transform = printOneCommand)

    /**
     * Dispatches on the four group variants, so the command, cutoff and body steps each supply one
     * lambda per variant.
     */
    private fun <K : Comparable<K>, T> fold(
        group: CRDTGroup<K>,
        onUnbounded: (CRDTGroup.Unbounded<K>) -> T,
        onWindowed: (CRDTGroup.Windowed<K>) -> T,
        onUniqueLimit: (CRDTGroup.UniqueLimit<K>) -> T,
        onCountLimit: (CRDTGroup.CountLimit<K>) -> T,
    ): T =
        when (group) {
            is CRDTGroup.CountLimit -> onCountLimit(group)
            is CRDTGroup.UniqueLimit -> onUniqueLimit(group)
            is CRDTGroup.Unbounded -> onUnbounded(group)
            is CRDTGroup.Windowed -> onWindowed(group)
        }

    /**
     * All four command lambdas read the variant's commandBuffer, and a null buffer yields no
     * element rather than an empty string.
     */
    private val groupCommandUnbounded: (CRDTGroup.Unbounded<*>) -> JsonElement? = {
        it.commandBuffer?.let { JsonPrimitive(printPrimitiveCommands(it)) }
    }

    private val groupCommandWindowed: (CRDTGroup.Windowed<*>) -> JsonElement? = {
        it.commandBuffer?.let { JsonPrimitive(printPrimitiveCommands(it)) }
    }

    private val groupCommandUniqueLimit: (CRDTGroup.UniqueLimit<*>) -> JsonElement? = {
        it.commandBuffer?.let { JsonPrimitive(printPrimitiveCommands(it)) }
    }

    private val groupCommandCountLimit: (CRDTGroup.CountLimit<*>) -> JsonElement? = {
        it.commandBuffer?.let { JsonPrimitive(printPrimitiveCommands(it)) }
    }

    private fun <K : Comparable<K>> groupCommand(group: CRDTGroup<K>): JsonElement? =
        fold(
            group,
            groupCommandUnbounded,
            groupCommandWindowed,
            groupCommandUniqueLimit,
            groupCommandCountLimit,
        )

    /**
     * Unbounded groups never emit a cutoff element.
     */
    private val stringCutoffUnbounded: (CRDTGroup.Unbounded<String>) -> JsonPrimitive? = { null }

    /**
     * The cutoff is the greatest key in String order. An empty key list, or a maximum equal to the
     * fixed sentinel string, yields null, so no cutoff element is written.
     */
    private val stringUniqueCutoff: (List<String>) -> JsonPrimitive? = {
        it.maxOrNull()?.takeIf { it != "Ã¤" }?.let(::JsonPrimitive) // this is our max value
    }

    private val stringCutoffWindowed: (CRDTGroup.Windowed<String>) -> JsonPrimitive? = {
        stringUniqueCutoff(it.value.keys.toList())
    }

    private val stringCutoffUniqueLimit: (CRDTGroup.UniqueLimit<String>) -> JsonPrimitive? = {
        stringUniqueCutoff(it.value.keys.toList())
    }

    /**
     * Count-limited groups hold a list of entries, so keys are read from each entry's k.
     */
    private val stringCutoffCountLimit: (CRDTGroup.CountLimit<String>) -> JsonPrimitive? = {
        stringUniqueCutoff(it.value.map { it.k })
    }

    private val numberCutoffUnbounded: (CRDTGroup.Unbounded<*>) -> JsonPrimitive? = { null }

    /**
     * Applies the same rule to Num keys without the sentinel check, and writes the cutoff as a
     * JSON number.
     */
    private val numberUniqueCutoff: (List<Num>) -> JsonPrimitive? = {
        it.maxOrNull()?.let { JsonPrimitive(it.number) } // this is our max value
    }

    private val numberCutoffWindowed: (CRDTGroup.Windowed<Num>) -> JsonPrimitive? = {
        numberUniqueCutoff(it.value.keys.toList())
    }

    private val numberCutoffUniqueLimit: (CRDTGroup.UniqueLimit<Num>) -> JsonPrimitive? = {
        numberUniqueCutoff(it.value.keys.toList())
    }

    private val numberCutoffCountLimit: (CRDTGroup.CountLimit<Num>) -> JsonPrimitive? = {
        numberUniqueCutoff(it.value.map { it.k })
    }

    /**
     * Maps each key to its payload array, and after clean a single-element payload shows as the
     * bare element.
     */
    private val stringObjUnbounded: (CRDTGroup.Unbounded<String>) -> JsonObject = {
        JsonObject(it.value.mapValues { (_k, v) -> JsonArray(translatePayload(v)) })
    }

    /**
     * Windowed groups nest under "s". Each key holds one array per stored entry, shaped as
     * [timestamp, ...payload], for example [t, 4].
     */
    private val stringObjWindowed: (CRDTGroup.Windowed<String>) -> JsonObject = {
        JsonObject(
            mapOf(
                "s" to JsonObject(
                    it.value.mapValues { (_k, v) ->
                        JsonArray(
                            v.map {
                                JsonArray(
                                    listOf(JsonPrimitive(it.timestamp.timeStamp)) + translatePayload(it.payload),
                                )
                            },
                        )
                    },
                ),
            ),
        )
    }

    /**
     * Unique-limited groups put the key map under "v" and max under "m".
     */
    private val stringObjUniqueLimit: (CRDTGroup.UniqueLimit<String>) -> JsonObject = {
        JsonObject(
            mapOf(
                "v" to JsonObject(it.value.mapValues { (_k, v) -> JsonArray(translatePayload(v)) }),
                "m" to JsonPrimitive(it.max),
            ),
        )
    }

    /**
     * Keeps entries in list order as [key, ...payload] arrays, so repeated keys stay as separate
     * rows.
     */
    private val stringObjCountLimit: (CRDTGroup.CountLimit<String>) -> JsonObject = {
        JsonObject(
            mapOf(
                "v" to JsonArray(
                    it.value.map {
                        JsonArray(
                            listOf(JsonPrimitive(it.k)) + translatePayload(it.payload),
                        )
                    },
                ),
                "m" to JsonPrimitive(it.max),
            ),
        )
    }

    /**
     * Fixes the element order: command string if any, then cutoff if any, then the body object.
     * For example, a windowed group with no commands and keys "a" and "b" gives ["b", {"s": ...}].
     */
    private fun translateStringGroup(group: CRDTGroup<String>): List<JsonElement> =
        listOfNotNull(groupCommand(group)) + listOfNotNull(
            fold(
                group,
                stringCutoffUnbounded,
                stringCutoffWindowed,
                stringCutoffUniqueLimit,
                stringCutoffCountLimit,
            ),
        ) +
                fold(
                    group,
                    stringObjUnbounded,
                    stringObjWindowed,
                    stringObjUniqueLimit,
                    stringObjCountLimit,
                )

    /**
     * JSON object keys must be strings, so Num keys go through stringify, while values inside
     * arrays and m stay numbers.
     */
    private val numberObjUnbounded: (CRDTGroup.Unbounded<Num>) -> JsonObject = {
        JsonObject(it.value.mapKeys { (k, _v) -> stringify(k) }.mapValues { (_k, v) -> JsonArray(translatePayload(v)) })
    }

    private val numberObjWindowed: (CRDTGroup.Windowed<Num>) -> JsonObject = {
        JsonObject(
            mapOf(
                "s" to JsonObject(
                    it.value.mapKeys { (k, _v) -> stringify(k) }.mapValues { (_k, v) ->
                        JsonArray(
                            v.map {
                                JsonArray(
                                    listOf(JsonPrimitive(it.timestamp.timeStamp)) + translatePayload(it.payload),
                                )
                            },
                        )
                    },
                ),
            ),
        )
    }

    private val numberObjUniqueLimit: (CRDTGroup.UniqueLimit<Num>) -> JsonObject = {
        JsonObject(
            mapOf(
                "v" to JsonObject(
                    it.value.mapKeys { (k, _v) -> stringify(k) }.mapValues { (_k, v) -> JsonArray(translatePayload(v)) },
                ),
                "m" to serializeNum(it.max),
            ),
        )
    }

    private val numberObjCountLimit: (CRDTGroup.CountLimit<Num>) -> JsonObject = {
        JsonObject(
            mapOf(
                "v" to JsonArray(
                    it.value.map {
                        JsonArray(
                            listOf(serializeNum(it.k)) + translatePayload(it.payload),
                        )
                    },
                ),
                "m" to serializeNum(it.max),
            ),
        )
    }

    /**
     * Mirrors translateStringGroup with numeric cutoff and keys, giving the same element layout.
     */
    private fun translateNumberGroup(group: CRDTGroup<Num>): List<JsonElement> =
        listOfNotNull(groupCommand(group)) + listOfNotNull(
            fold(
                group,
                numberCutoffUnbounded,
                numberCutoffWindowed,
                numberCutoffUniqueLimit,
                numberCutoffCountLimit,
            ),
        )  +
                fold(
                    group,
                    numberObjUnbounded,
                    numberObjWindowed,
                    numberObjUniqueLimit,
                    numberObjCountLimit,
                )

    /**
     * Maps tuple slots one to one and keeps their positions. An error becomes its message, Null
     * becomes JsonNull, and a value becomes a number.
     */
    private fun translatePayload(payload: StatePayload): List<JsonElement> =
        when (payload) {
            is StatePayload.Tuple -> payload.value.map {
                when (it) {
                    is ExtendedAlgebra.Error -> JsonPrimitive(it.error)
                    is ExtendedAlgebra.Null -> JsonNull
                    is ExtendedAlgebra.Value -> serializeNum(it.v)
                }
            }
            is StatePayload.NumberGroup -> translateNumberGroup(payload.value)
            is StatePayload.StringGroup -> translateStringGroup(payload.value)
        }

    /**
     * Used for object keys and bound prefixes, so the text is whatever toString of number yields.
     */
    private fun stringify(num: Num): String = num.number.toString()

    private fun serializeNum(num: Num): JsonElement = JsonPrimitive(num.number)
}
