/*
 * Turns JSON text, bytes or an already parsed JsonElement into CRDTState trees, either throwing or
 * wrapping a SerializationException in a Result. Every non-null input has its nested arrays
 * flattened into one list of leaves. readArray then picks a shape from the list's length and from
 * whether the leading strings parse as primitive command strings or group command strings. Group
 * shapes go through fromCutoff, where the cutoff's JSON type chooses MkStringGroup or
 * MkNumberGroup, and then through parseGroup, which reads the group letter and limit; group values
 * are converted back through toCRDTState recursively. Other shapes become unbounded string groups
 * or numeric tuples, optionally carrying primitive commands parsed character by character.
 */
package com.welredor.queryengine.state

import kotlin.math.pow
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

object Parse {

    /**
     * Malformed JSON, bad cutoffs and bad tuple elements reach the caller as
     * SerializationException.
     */
    @JvmStatic
    fun fromStringOrThrow(state: String): CRDTState =
        Json.parseToJsonElement(state).toCRDTState()

    /**
     * Decodes a two-level string-keyed map whose leaves are decoded by CRDTStateSerializer;
     * decoding errors are thrown to the caller.
     */
    @JvmStatic
    fun userStateFromStringOrThrow(state: String): Map<String, Map<String, CRDTState>> =
        Json.decodeFromString(
            deserializer = MapSerializer(String.serializer(), MapSerializer(String.serializer(), CRDTStateSerializer)),
            string = state
        )

    @JvmStatic
    fun fromJsonElementOrThrow(state: JsonElement): CRDTState = state.toCRDTState()

    /**
     * Only SerializationException is turned into a failure; exceptions of other types propagate
     * out of this call.
     */
    fun fromString(state: String): Result<CRDTState> =
        try {
            Result.success(Json.parseToJsonElement(state).toCRDTState())
        } catch (exception: SerializationException) {
            Result.failure(exception)
        }

    /**
     * decodeToString reads UTF-8 with its defaults, which replace malformed sequences instead of
     * throwing, so failures come from the JSON step.
     */
    fun fromBytes(state: ByteArray): Result<CRDTState> = fromString(state.decodeToString())

    /**
     * JSON null maps straight to Null; any other element, including a lone object or number, is
     * flattened first, so [[1,2],[3]] is read like [1,2,3] and a bare object like a one-element
     * list.
     */
    internal fun JsonElement.toCRDTState(): CRDTState = when (this) {
        is JsonNull -> CRDTState(ExtendedAlgebra.Null)
        else -> readArray(flattenArrays(this))
    }

    // Counts the leaf elements so the flattened list can be presized
    private fun JsonElement.flattenedSize(): Int = when (this) {
        is JsonArray -> fold(0) { acc, elem -> acc + elem.flattenedSize() }
        else -> 1
    }

    private fun flattenArrays(json: JsonElement): List<JsonElement> {
        // Presized with flattenedSize, which walks the same leaves as flattenOnto, so the list
        // never grows while being filled.
        val acc = ArrayList<JsonElement>(json.flattenedSize())
        fun flattenOnto(elem: JsonElement) {
            when (elem) {
                is JsonArray -> elem.forEach { flattenOnto(it) }
                else -> acc.add(elem)
            }
        }

        // A non-array root is itself added as the only leaf, so the result is empty only for
        // arrays holding nothing but empty arrays.
        flattenOnto(json)
        return acc
    }

    /**
     * Non-string primitives are parsed with parseNum before onNumber sees them, so a primitive
     * whose content is not numeric text makes parseNum throw NumberFormatException.
     */
    private inline fun <T> JsonElement.fold(
        onNull: () -> T,
        onString: (String) -> T,
        onNumber: (Num) -> T,
        onArray: (JsonArray) -> T,
        onObject: (JsonObject) -> T,
    ): T = when (this) {
        is JsonNull -> onNull()
        is JsonObject -> onObject(this)
        is JsonArray -> onArray(this)
        is JsonPrimitive -> when (this.isString) {
                true -> onString(content)
                false -> onNumber(content.parseNum())
            }
    }

    /**
     * Yields null for anything but a JSON string, so callers get null rather than an exception for
     * numbers, objects or arrays.
     */
    private inline fun <T> JsonElement.asString(f: (String) -> T): T? = when (this) {
        is JsonPrimitive -> when (isString) {
            true -> f(content)
            false -> null
        }
        else -> null
    }

    /**
     * Cases are tried in order and the first match wins; group command strings never parse as
     * primitive command strings because 'w', 'u' and 'x' are not primitive letters.
     */
    private fun readArray(arr: List<JsonElement>): CRDTState {
        return when {
            // Reached for [] and for arrays made only of empty arrays, such as [[], []].
            arr.isEmpty() -> CRDTState(ExtendedAlgebra.Null)
            // Shape [commands, group command, cutoff, object], e.g. ["p", "u3", 10, {...}]; after
            // flattening, the cutoff at index 2 is always a leaf.
            arr.size == 4 && isPrimitiveCommand(arr.elementAt(0)) &&
                isGroupCommand(arr.elementAt(1)) && arr.elementAt(3) is JsonObject -> {
                CRDTState(
                    fromCutoff(
                        primitiveCommands = arr.elementAt(0).parsePrimitiveCommands(),
                        groupCmdString = arr.elementAt(1).jsonPrimitive.content,
                        cutoffJson = arr.elementAt(2),
                        obj = arr.elementAt(3) as JsonObject
                    )
                )
            }
            // Shape [group command, cutoff, object] without primitive commands, e.g. ["w", null,
            // {...}].
            arr.size == 3 && isGroupCommand(arr.elementAt(0)) && arr.elementAt(2) is JsonObject -> {
                CRDTState(
                    fromCutoff(
                        primitiveCommands = null,
                        groupCmdString = arr[0].jsonPrimitive.content,
                        cutoffJson = arr[1],
                        obj = arr[2] as JsonObject
                    )
                )
            }
            // A lone object, possibly wrapped in arrays, becomes an unbounded string group with no
            // commands.
            arr.size == 1 && arr.elementAt(0) is JsonObject -> {
                CRDTState(
                    ExtendedAlgebra.Value(
                        StateNode(primitiveCommand = null, payload = (arr.elementAt(0) as JsonObject).parseUnboundedStringGroup())
                    )
                )
            }
            // Checked before the tuple case so ["p", {...}] yields a group payload instead of
            // failing as a tuple holding an object.
            arr.size == 2 && isPrimitiveCommand(arr.elementAt(0)) && arr.elementAt(1) is JsonObject -> {
                CRDTState(
                    ExtendedAlgebra.Value(
                        StateNode(
                            primitiveCommand = arr.elementAt(0).parsePrimitiveCommands(),
                            payload = (arr.elementAt(1) as JsonObject).parseUnboundedStringGroup()
                        )
                    )
                )
            }
            // Commands followed by numbers or nulls, e.g. ["b2m", 3, null] gives a Mul carrying 2
            // over the tuple [3, Null]; any other element makes parseTuple throw.
            arr.size > 1 && isPrimitiveCommand(arr.elementAt(0)) -> {
                CRDTState(
                    ExtendedAlgebra.Value(
                        StateNode(
                            primitiveCommand = arr.elementAt(0).parsePrimitiveCommands(),
                            payload = arr.drop(1).parseTuple()
                        )
                    )
                )
            }
            else -> CRDTState(ExtendedAlgebra.Value(StateNode(primitiveCommand = null, payload = arr.parseTuple())))
        }
    }

    // format: cmdString, cutoff, group payload
    private fun fromCutoff(primitiveCommands: PrimitiveCommands?, groupCmdString: String, cutoffJson: JsonElement, obj: JsonObject): ExtendedAlgebra<StateNode> {
        with (cutoffJson) {
            // A null or string cutoff keeps group keys as strings; a numeric cutoff switches to
            // MkNumberGroup, whose keys must be numeric text. Array and object cutoffs are
            // rejected.
            return fold(
                onNull = {
                    parseGroup(
                        cutoff = null as String?,
                        primitiveCommands = primitiveCommands,
                        groupCmdString = groupCmdString,
                        obj = obj,
                        mkGroup = MkGroup.MkStringGroup
                    )
                        .let { ExtendedAlgebra.Value(it) }
                },
                onString = { cutoff ->
                    parseGroup(
                        cutoff = cutoff,
                        primitiveCommands = primitiveCommands,
                        groupCmdString = groupCmdString,
                        obj = obj,
                        mkGroup = MkGroup.MkStringGroup
                    )
                        .let { ExtendedAlgebra.Value(it) }
                },
                onNumber = { cutoff ->
                    parseGroup(
                        cutoff = cutoff,
                        primitiveCommands = primitiveCommands,
                        groupCmdString = groupCmdString,
                        obj = obj,
                        mkGroup = MkGroup.MkNumberGroup
                    )
                        .let { ExtendedAlgebra.Value(it) }
                },
                onArray = { throw SerializationException("invalid cutoff") },
                onObject = { throw SerializationException("invalid cutoff") }
            )
        }
    }

    /**
     * K is tied to mkGroup, so the cutoff's type always matches the group's key type: String? for
     * string groups, Num for number groups.
     */
    private fun <K> parseGroup(
        cutoff: K,
        primitiveCommands: PrimitiveCommands?,
        groupCmdString: String,
        obj: JsonObject,
        mkGroup: MkGroup<K>
    ): StateNode {
        // readArray calls this only after isGroupCommand accepted the string, so it is non-empty
        // and everything after the first letter is digits.
        val groupCmd = groupCmdString.toList().first()
        val rest = groupCmdString.toList().drop(1)
        // The digits after the letter give the limit, defaulting to 1: "u" gives n = 1, "x25"
        // gives n = 25.
        val n = if (rest.isNotEmpty()) rest.joinToString(separator = "") { it.toString() }.toInt() else 1

        return when {
            // A windowed group takes no limit, so "w" must stand alone.
            groupCmd == 'w' && rest.isEmpty() -> StateNode(primitiveCommands, mkGroup.windowed(cutoff, obj))
            groupCmd == 'u' -> StateNode(primitiveCommands, mkGroup.uniqueLimit(n, cutoff, obj))
            groupCmd == 'x' -> StateNode(primitiveCommands, mkGroup.countLimit(n, cutoff, obj))
            else -> throw IllegalArgumentException("invalid group command")
        }
    }

    /**
     * Builds the payload for each group kind with the key type fixed per implementation, so
     * parseGroup shares one dispatch for string and number cutoffs.
     */
    interface MkGroup<K> {
        fun windowed(key: K, group: JsonObject): StatePayload
        fun uniqueLimit(n: Int, key: K, group: JsonObject): StatePayload
        fun countLimit(n: Int, key: K, group: JsonObject): StatePayload

        /**
         * Keeps the object's keys as strings and converts each value recursively; the cutoff may
         * be null here.
         */
        object MkStringGroup : MkGroup<String?> {
            override fun windowed(key: String?, group: JsonObject): StatePayload = StatePayload.StringGroup(
                CRDTGroup.Windowed(
                    window = key,
                    group = group.mapValues { (_, v) -> v.toCRDTState() }
                )
            )

            override fun countLimit(n: Int, key: String?, group: JsonObject): StatePayload = StatePayload.StringGroup(
                CRDTGroup.CountLimit(
                    n = n,
                    window = key,
                    group = group.mapValues { (_, v) -> v.toCRDTState() }
                )
            )

            override fun uniqueLimit(n: Int, key: String?, group: JsonObject): StatePayload = StatePayload.StringGroup(
                CRDTGroup.UniqueLimit(
                    n = n,
                    window = key,
                    group = group.mapValues { (_, v) -> v.toCRDTState() }
                )
            )
        }

        /**
         * Wraps groups in NumberGroup and passes each converted map through readKeys, so entries
         * with non-numeric keys are dropped silently rather than rejected.
         */
        object MkNumberGroup : MkGroup<Num> {
            override fun windowed(key: Num, group: JsonObject): StatePayload = StatePayload.NumberGroup(
                CRDTGroup.Windowed(
                    window = key,
                    group = group.mapValues { (_, v) -> v.toCRDTState() }.readKeys()
                )
            )

            override fun countLimit(n: Int, key: Num, group: JsonObject): StatePayload = StatePayload.NumberGroup(
                CRDTGroup.CountLimit(
                    n = n,
                    window = key,
                    group = group.mapValues { (_, v) -> v.toCRDTState() }.readKeys()
                )
            )

            override fun uniqueLimit(n: Int, key: Num, group: JsonObject): StatePayload = StatePayload.NumberGroup(
                CRDTGroup.UniqueLimit(
                    n = n,
                    window = key,
                    group = group.mapValues { (_, v) -> v.toCRDTState() }.readKeys()
                )
            )

            // Keeps only the entries whose keys are numeric and parses those keys
            private fun <A> Map<String, A>.readKeys(): Map<Num, A> =
                mapNotNull { (k, v) ->
                    if (k.toList().all { it == '.' || it.isDigit() } && k.toDoubleOrNull() != null)
                        // "42" becomes an integer and "1.5" a float, while "-1", "1e3" and "." are
                        // dropped; "1" and "01" both give integer 1, and the later one in
                        // iteration order wins.
                        k.parseNum() to v else null
                }
                    .toMap(HashMap(this.size, 1.0f))
        }
    }

    /**
     * Element order is preserved, so tuple positions match the positions in the flattened list.
     */
    private fun List<JsonElement>.parseTuple(): StatePayload = map { el ->
        parseTupleElement(el)
    }.let(StatePayload::Tuple)

    /**
     * Only JSON null and numbers are allowed; any other kind ends the whole parse with a
     * SerializationException.
     */
    private fun parseTupleElement(el: JsonElement): ExtendedAlgebra<Num> = el.fold(
        onNull = { ExtendedAlgebra.Null },
        onString = { throw SerializationException("invalid tuple element") },
        onNumber = { ExtendedAlgebra.Value(it) },
        onArray = { throw SerializationException("invalid tuple element") },
        onObject = { throw SerializationException("invalid tuple element") }
    )

    private fun String.parseNum(): Num =
        toLongOrNull()?.let(Num::NInt) ?: toDouble().let(Num::NFloat)

    private fun JsonObject.parseUnboundedStringGroup(): StatePayload {
        // Presized with load factor 1 so all entries fit without a rehash; every key is kept and
        // each value is converted recursively.
        val map = HashMap<String, CRDTState>(size, 1.0f)
        forEach { key, jsonElement -> map[key] = jsonElement.toCRDTState() }
        return StatePayload.StringGroup(CRDTGroup.Unbounded(map))
    }

    // A group command is "w", or "u"/"x" optionally followed by digits
    private fun isGroupCommand(json: JsonElement): Boolean {
        (json as? JsonPrimitive)?.let {
            if (it.isString) {
                // Guards the content[0] read below against an empty string.
                if (it.content.isEmpty()) {
                    return false
                }
                if (it.content == "w"){
                    return true
                }
                if (it.content[0] !in charArrayOf('u', 'x')) {
                    return false
                }
                else {
                    // all on an empty tail is true, so a bare "u" or "x" passes and parseGroup
                    // uses a limit of 1; "u3a" fails here and "w2" fails above.
                    return it.content.drop(1).all { ch -> ch.isDigit() }
                }
            }
        }
        return false
    }

    /**
     * Used by readArray both to pick a shape and, through parsePrimitiveCommands, to build it, so
     * the same string is parsed twice.
     */
    private fun isPrimitiveCommand(json: JsonElement): Boolean = json is JsonPrimitive && json.isString && json.content.parsePrimitiveCommandsString() != null

    private fun JsonElement.parsePrimitiveCommands(): PrimitiveCommands? = asString { it.parsePrimitiveCommandsString() }

    // Commands are 'p', 'm', 'n' and 'v'; a digit right after a command sets its value,
    // and 'b' followed by a number gives the argument of the next 'p' or 'm'.
    private fun String.parsePrimitiveCommandsString(): PrimitiveCommands? {
        // we should never have more primitive operations the number of characters in the string representation
        val primitiveCommands = ArrayList<PrimitiveOperation>(length)
        // True right after a command letter, so one following digit is taken as that command's
        // value.
        var acceptPrimitiveCommandChar = false
        // Number built after 'b'; the next 'p' or 'm' receives it, and every command letter clears
        // it, so 'n' and 'v' drop it unused.
        var currentNumber: Num? = null
        var isBuildingNumber = false
        // Counts digits since the last '.', giving the place value of the next fractional digit.
        var handlingFloat = 0

        for (c in this) {
            when {
                // build an Int out of the string representation
                isBuildingNumber && c.isDigit() -> {
                    // While building, digits extend the number: "b12p" goes 1, then 1*10+2 = 12,
                    // giving Add with 12.
                    currentNumber = when (currentNumber) {
                        is Num.NInt -> Num.NInt(currentNumber.number * 10 + c.digitToInt())
                        is Num.NFloat -> Num.NFloat(currentNumber.number + (c.digitToInt() / 10.0.pow(handlingFloat + 1)))
                        null -> Num.NInt(c.digitToInt().toLong())
                    }
                    // Integer digits are counted too, but the '.' branch resets the count, so only
                    // digits after the point matter: "b1.25m" adds 2/10 and then 5/100, giving Mul
                    // with 1.25.
                    handlingFloat += 1
                }
                // Only the first '.' of a number is taken; a second one, or a '.' with no number
                // started, falls to the else branch and rejects the whole string.
                c == '.' && currentNumber is Num.NInt -> {
                    currentNumber = currentNumber.toFloat()
                    handlingFloat = 0
                }
                c.isDigit() && acceptPrimitiveCommandChar -> {
                    // A single digit after a command replaces it through withValue: "p3" gives one
                    // Add with value 3, while "p33" is rejected because the second digit is not a
                    // command letter.
                    primitiveCommands.add(primitiveCommands.removeLast().withValue(c.digitToInt()))
                    acceptPrimitiveCommandChar = false
                }
                // Starts a new number and discards any unfinished one, so "b1b2p" gives Add with
                // 2.
                c == 'b' -> {
                    acceptPrimitiveCommandChar = false
                    isBuildingNumber = true
                    currentNumber = null
                    handlingFloat = 0
                }
                else -> {
                    acceptPrimitiveCommandChar = true
                    isBuildingNumber = false
                    handlingFloat = 0

                    // A character that is not a command letter, such as 'w' or '-', rejects the
                    // whole string rather than being skipped.
                    when (parsePrimitiveOperation(c) ?: return null) {
                        PrimitiveOperation.Op.ADD -> primitiveCommands.add(PrimitiveOperation.Add(number = currentNumber))
                        PrimitiveOperation.Op.MUL -> primitiveCommands.add(PrimitiveOperation.Mul(number = currentNumber))
                        // Min and Max take no number; a number built before 'n' or 'v' is cleared
                        // below without being used.
                        PrimitiveOperation.Op.MIN -> primitiveCommands.add(PrimitiveOperation.Min())
                        PrimitiveOperation.Op.MAX -> primitiveCommands.add(PrimitiveOperation.Max())
                    }
                    currentNumber = null
                }
            }
        }
        // A string with no command letters, like "" or "b5", yields null rather than an empty
        // list; a number after the last command, as in "pb5", is discarded.
        return if (primitiveCommands.isNotEmpty()) PrimitiveCommands(primitiveCommands) else null
    }

    /**
     * Every other character yields null, which the caller treats as an invalid command string.
     */
    private fun parsePrimitiveOperation(cmd: Char): PrimitiveOperation.Op? = when (cmd) {
        'p' -> PrimitiveOperation.Op.ADD
        'm' -> PrimitiveOperation.Op.MUL
        'n' -> PrimitiveOperation.Op.MIN
        'v' -> PrimitiveOperation.Op.MAX
        else -> null
    }
}
