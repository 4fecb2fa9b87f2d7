/*
 * Maintains per-query CRDT states and interpreted results, with one shared QueryEffect object that
 * each entry point updates before it interprets anything. Bootstrap rebuilds queries whose
 * checksum changed and replays cached events over them. Environment and external-state updates
 * reprocess a chosen set of queries against an empty event. All paths go through process, which
 * picks query ids by strategy, applies segment transitions to the effects and then lifts and
 * interprets each query. Results are maps of query id to state that callers merge over their
 * previous map.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.Event
import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.PropertyType
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.Munger

@Suppress("unused")
class QueryWorker<P>(
    private val rawQueries: Map<String, ExternalQuery<P>>,
    private val queryMetadataMap: Map<String, String>,
    private val queriesByEvent: Map<String, List<String>>,
    private val propertyType: PropertyType<P>,
    private val munger: Munger,
) {

    /**
     * Query states keyed by query id, plus one message for each query whose interpretation threw.
     */
    data class Result(
        val queries: Map<String, QueryState>,
        val errors: List<String>
    ) {
        companion object {
            internal fun create(
                queries: Map<String, QueryState>,
                errors: List<String> = listOf()
            ): Result = Result(queries, errors)
        }
    }

    fun bootstrap(
        cachedStateMap: Map<String, QueryState>,
        externalStateMap: Map<String, CRDTState>,
        effects: QueryEffect,
        environment: PartialEnvironment,
        eventsCache: List<Event<P>>
    ): Result {
        // Bootstrap overwrites every effects field, even with nulls or empty maps, while
        // updateEnvironment only overwrites the fields that are supplied.
        effects.currentSession = environment.sessionId
        effects.currentView = environment.viewId
        effects.segments = environment.segments.orEmpty()
        effects.segmentsArray = environment.segments.orEmpty().segmentMapToArray()
        effects.lookalikeModels = environment.lookalikeModels.orEmpty()
        // The segment activation callback is a no-op here, so any activation triggered while
        // events are replayed has no outside effect.
        effects.setSegmentActivation = { _, _, _ -> }

        // Keeps only queries whose cached checksum is missing or differs and that exist in
        // rawQueries. For example, a cached checksum "a" against metadata "b" gives a fresh state
        // with a null CRDT and a result interpreted from null.
        val newQueries = queryMetadataMap.mapNotNull { (qid, checksum) ->

            val hasSameChecksum = cachedStateMap[qid]?.checksum == checksum
            if (hasSameChecksum) {
                null
            } else {
                rawQueries[qid]?.let { query ->
                    qid to QueryState(
                        checksum = checksum,
                        state = CRDTState.`null`,
                        result = query.interpret(CRDTState.`null`, effects),
                        activations = mapOf()
                    )
                }
            }
        }.toMap()

        return when {
            // With no cached events, the new states simply replace the matching cached entries.
            eventsCache.isEmpty() -> Result.create(cachedStateMap.merge(newQueries))
            // With nothing rebuilt, the cache is returned unchanged and the events are not
            // replayed.
            newQueries.isEmpty() -> Result.create(cachedStateMap)
            else -> processMany(
                newQueries,
                externalStateMap,
                effects,
                eventsCache,
                QueryProcessStrategy.Bootstrap
            ).run {
                // The replay only starts from newQueries, so after the merge the unchanged cached
                // queries keep their own states.
                Result.create(cachedStateMap.merge(queries), errors)
            }
        }
    }

    fun updateEnvironment(
        internalStateMap: Map<String, QueryState>,
        externalStateMap: Map<String, CRDTState>,
        effects: QueryEffect,
        partialEnvironment: PartialEnvironment,
        setSegmentActivationFunction: (String, String, String) -> Unit
    ): Result {
        // Supplied segments are combined with the current ones through the segment monoid, and a
        // null keeps the current segments.
        val updatedSegments = partialEnvironment.segments?.let {
            monoidSegmentMap.append(effects.segments, it)
        } ?: effects.segments

        if (partialEnvironment.viewId != null) effects.currentView = partialEnvironment.viewId
        if (partialEnvironment.sessionId != null) effects.currentSession = partialEnvironment.sessionId
        if (partialEnvironment.lookalikeModels != null) effects.lookalikeModels =
            partialEnvironment.lookalikeModels

        effects.segments = updatedSegments
        // The flattened array is rebuilt only when segments were supplied, which avoids
        // recomputing it for view, session or model changes.
        effects.segmentsArray = when {
            partialEnvironment.segments == null -> effects.segmentsArray
            else -> updatedSegments.segmentMapToArray()
        }
        effects.setSegmentActivation = setSegmentActivationFunction

        // The event is a placeholder; the UpdateEnvironment strategy picks queries from the three
        // update keys regardless of the event.
        return process(
            internalStateMap,
            externalStateMap,
            effects,
            emptyEvent as Event<P>,
            QueryProcessStrategy.UpdateEnvironment
        )
    }

    fun updateExternalState(
        internalStateMap: Map<String, QueryState>,
        externalStateMap: Map<String, CRDTState>,
        effects: QueryEffect
    ): Result = process(
        internalStateMap,
        externalStateMap,
        effects,
        emptyEvent as Event<P>,
        QueryProcessStrategy.UpdateExternalState
    )

    /**
     * Events are applied in order, and each one sees the states produced by the earlier ones
     * merged over internalStateMap. Because process returns the full merged map, the result covers
     * all of internalStateMap. An empty event list yields an empty map instead.
     */
    fun processMany(
        internalStateMap: Map<String, QueryState>,
        externalStateMap: Map<String, CRDTState>,
        effects: QueryEffect,
        events: List<Event<P>>,
        processStrategy: QueryProcessStrategy = QueryProcessStrategy.Event,
    ): Result {
        val errors = mutableListOf<String>()
        val states = mutableMapOf<String, QueryState>()

        events.forEach { event ->
            process(
                internalStateMap.merge(states),
                externalStateMap,
                effects,
                event,
                processStrategy
            ).let {
                states.putAll(it.queries)
                errors.addAll(it.errors)
            }
        }

        return Result.create(states, errors)
    }

    private fun QueryProcessStrategy.queriesToProcess(
        queriesByEvent: Map<String, List<String>>,
        internalStateMap: Map<String, QueryState>,
        externalStateMap: Map<String, CRDTState>,
        event: Event<P>
    ): List<String> = when (this) {
        QueryProcessStrategy.Event -> queriesByEvent[event.name].orEmpty()
        // In bootstrap, internalStateMap holds only the rebuilt queries, so already cached queries
        // are not replayed.
        QueryProcessStrategy.Bootstrap -> queriesByEvent[event.name].orEmpty().filter { internalStateMap.contains(it) }
        // External state for an id without metadata is ignored, because process would otherwise
        // throw for the missing checksum.
        QueryProcessStrategy.UpdateExternalState -> externalStateMap.keys.filter { queryMetadataMap.contains(it) }
            .toList()
        QueryProcessStrategy.UpdateEnvironment -> {
            buildList {
                addAll(queriesByEvent["!UpdateLookalikeModels"].orEmpty())
                addAll(queriesByEvent["!UpdateSecondPartyData"].orEmpty())
                addAll(queriesByEvent["!UpdateThirdPartyData"].orEmpty())
            }
        }
    }

    private fun process(
        internalStateMap: Map<String, QueryState>,
        externalStateMap: Map<String, CRDTState>,
        effects: QueryEffect,
        event: Event<P>,
        processStrategy: QueryProcessStrategy
    ): Result {
        val errors = mutableListOf<String>()
        val states = mutableMapOf<String, QueryState>()
        val toProcess = processStrategy.queriesToProcess(queriesByEvent, internalStateMap, externalStateMap, event)

        // Segment transitions are applied before any query is interpreted, so every query for this
        // event sees the updated segments.
        updateWithTransitionsIfRequired(event, effects)

        // Each query starts from internalStateMap rather than from the states built in this loop.
        // A missing checksum throws outside runCatching, so it aborts the whole call instead of
        // being recorded as an error.
        toProcess.forEach { queryId ->

            val state = internalStateMap[queryId] ?: QueryState(
                checksum = queryMetadataMap[queryId] ?: throw IllegalStateException("No checksum found for id: $queryId"),
                state = CRDTState.`null`,
                result = QueryResult(false),
                activations = mapOf()
            )

            // On failure the previous state is kept
            val newState = runCatching { processInterpret(event, effects, externalStateMap, queryId, state) }
                .onFailure { errors += "Failed to interpret query $queryId, Got $it" }
                .getOrDefault(state)
            states[queryId] = newState
        }

        return Result.create(internalStateMap.merge(states), errors)
    }

    /**
     * Returns the segment number only for entry and exit events. Other names, or a missing or
     * non-numeric property, give null.
     */
    private fun segmentNumberIfTransitionEvent(event: Event<P>): Int? = when (event.name) {
        "SegmentEntry", "SegmentExit" ->
            event.getProperty_(listOf("segment_number"))?.let(propertyType::asNumber)?.toInt()
        else -> null
    }

    // Segment entry and exit events update the first-party segments
    private fun updateWithTransitionsIfRequired(event: Event<P>, effects: QueryEffect) {
        // For example, SegmentEntry with segment_number 7 sets segments["1p"]["7"] to true, while
        // SegmentExit sets it to false. The maps are copied, so the previous segment map is not
        // modified.
        segmentNumberIfTransitionEvent(event)?.also { segmentNumber ->

            val segmentMap = effects.segments

            val newSegmentMap = segmentMap.toMutableMap()
            val oneParty = segmentMap["1p"].orEmpty().toMutableMap()

            oneParty[segmentNumber.toString()] = event.name == "SegmentEntry"
            newSegmentMap["1p"] = oneParty

            effects.segments = newSegmentMap
            effects.segmentsArray = newSegmentMap.segmentMapToArray()
        }
    }

    private fun processInterpret(
        event: Event<P>,
        effects: QueryEffect,
        externalStateMap: Map<String, CRDTState>,
        queryId: String,
        state: QueryState
    ): QueryState = rawQueries[queryId].let { query ->
        checkNotNull(query) { "No query found with id: $queryId" }
        // A query that lifts nothing for this event contributes a null operation, which is still
        // appended.
        val op = query.lift(event as PropertyObject<Nothing, Nothing>, effects) ?: CRDTState.`null`

        val crdt = state.state.let { munger.append(it, op) }
        val external = externalStateMap[queryId]
        val newCrdt = external?.let { munger.append(crdt, it) } ?: crdt

        val result = query.interpret(newCrdt, effects)

        // The stored CRDT excludes the external state, which is appended only to build the
        // interpreted result, so it is never accumulated into the query's own state.
        QueryState(state.checksum, crdt, result, state.activations)
    }

    /**
     * Keeps only the keys flagged true in each inner map. For example, {"1p": {"3": true, "5":
     * false}} becomes {"1p": ["3"]}.
     */
    private fun Map<String, Map<String, Boolean>>.segmentMapToArray(): Map<String, List<String>> =
        mapValues { (_, values) ->
            values.asSequence()
                .filter { it.value }
                .map { it.key }
                .toList()
        }

    /**
     * QueryProcessStrategy is an enumeration that defines the different strategies for processing queries.
     * The strategies determine which queries are processed.
     */
    enum class QueryProcessStrategy {
        Event,
        /**
         * Restricts event-driven processing to queries already in the given state map.
         */
        Bootstrap,
        UpdateExternalState,
        UpdateEnvironment
    }

    /**
     * Used only by updateEnvironment to combine incoming segments with the current ones.
     */
    private val monoidSegmentMap: QueryMonoid<Map<String, Map<String, Boolean>>> =
        MonoidSegmentMap<Boolean>() as QueryMonoid<Map<String, Map<String, Boolean>>>

    /**
     * Passed as the event when an update is not driven by a real event.
     */
    private val emptyEvent = EmptyEvent<P>()
}

/**
 * Returns a new map in which entries of other win on duplicate keys; the receiver is left
 * unchanged.
 */
internal fun <E> Map<String, E>.merge(other: Map<String, E>): Map<String, E> =
    toMutableMap().apply { putAll(other) }
