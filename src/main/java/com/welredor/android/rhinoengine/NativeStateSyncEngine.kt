/*
 * Evaluates query states for one active user by driving a QueryManager with events, session and
 * targeting data, and publishes each resulting state through reactive subjects. create builds the
 * manager from a JSON project definition. start or updateUser then builds or resets the user state
 * and runs startEngine, which calls init and then applies the environment. Later updateSession,
 * updateData, processEvents and updateExternalState go through doOperation, and handleQueryResult
 * stores every returned UserState and emits it as the current exported state. Every overridden
 * method that touches this shared mutable state is @Synchronized, so each one runs under the
 * instance lock.
 */
package com.welredor.android.rhinoengine

import android.util.Base64
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welredor.android.core.ExportedUserState
import com.welredor.android.core.toExportedUserState
import com.welredor.android.core.toQueryStates
import com.welredor.android.engine.EngineTracker
import com.welredor.android.engine.WelredorOutOfMemoryException
import com.welredor.android.engine.StateSyncEngine
import com.welredor.android.engine.model.EngineData
import com.welredor.android.engine.model.EngineState
import com.welredor.android.engine.model.Environment
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.ExternalStateData
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.cohorts
import com.welredor.android.engine.model.Session
import com.welredor.android.engine.model.UpdateData
import com.welredor.android.engine.model.User
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.logging.Logger
import com.welredor.queryengine.PJson
import com.welredor.queryengine.PropertyType
import com.welredor.queryengine.queries.PartialEnvironment
import com.welredor.queryengine.queries.QueryEffect
import com.welredor.queryengine.queries.QueryManager
import com.welredor.queryengine.queries.QueryStates
import com.welredor.queryengine.queries.UserState
import com.welredor.queryengine.state.CRDTState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import javax.inject.Inject
import javax.inject.Named
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * When engineTracker is null, every trackCall below is skipped, and the engine's results are
 * unchanged.
 */
class NativeStateSyncEngine @Inject constructor(
    moshi: Moshi,
    @Named("engineScheduler") private val engineScheduler: Scheduler,
    private val errorReporter: ErrorReporter,
    private val logger: Logger,
    private val engineTracker: EngineTracker? = null
) : StateSyncEngine {

    /**
     * Used only to build tracker payloads. The manager itself receives the List<Event> objects,
     * not JSON.
     */
    private val eventListAdapter: JsonAdapter<List<Event>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Event::class.java))
    private val mappedQueriesAdapter = moshi.adapter<Map<String, Map<String, Any>>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )

    private val anyAdapter = moshi.adapter(Any::class.java)

    /**
     * Serialises Environment only for tracker payloads. The manager is given a PartialEnvironment
     * built from the same inputs.
     */
    private val environmentAdapter = moshi.adapter(
        Environment::class.java
    )

    /**
     * Holds the current user id. It is None before any user has started and while startEngine is
     * running, and isUserId compares against it.
     */
    private val userIdSubject = BehaviorSubject.createDefault<Option<String>>(None)

    /**
     * A BehaviorSubject, so anyone who subscribes later receives the latest exported state
     * straight away.
     */
    private val queryStateSubject = BehaviorSubject.createDefault(ExportedUserState(emptyMap(), null))

    /**
     * switchMap drops the previous inner stream whenever the id changes. A None therefore emits
     * nothing, and a new Some immediately pairs the id with the replayed latest state.
     * distinctUntilChanged suppresses repeated identical pairs.
     */
    override val queryStatesObservable: Observable<Pair<String, ExportedUserState>> =
        userIdSubject.switchMap {
            when (it) {
                is None -> Observable.empty()
                is Some -> {
                    val value = it.value
                    queryStateSubject.map {
                        Pair(value, it)
                    }.distinctUntilChanged()
                }
            }
        }

    /**
     * Maps each (user, state) pair to the cohorts derived from that state's query states.
     */
    override fun querySegmentsObservable(): Observable<Pair<String, List<String>>> =
        queryStatesObservable.map { (user, state) ->
            Pair(
                user,
                cohorts(state.toQueryStates())
            )
        }

    override fun engineScheduler(): Scheduler {
        return engineScheduler
    }

    /**
     * Only the manager is dropped; userState and the caches stay. Most later calls then throw
     * IllegalStateException, and updateExternalState throws before reaching its null user-state
     * branch.
     */
    @Synchronized override fun close() {
        queryManager = null
    }

    /**
     * Replaces any earlier manager without resetting userState. The sha1 and encodeBase64
     * functions defined below are passed in for the manager to use.
     */
    @Synchronized override fun create(script: String) {
        queryManager = QueryManager.create(
            projectDefinition = Json.decodeFromString(script),
            propertyType = propertyType,
            sha1 = sha1,
            encodeBase64 = encodeBase64
        )

        engineTracker?.trackCall("script", mapOf("js" to script))
    }

    @Synchronized override fun setEventsCache(cachedEvents: List<Event>) {
        eventsCache = cachedEvents
    }

    /**
     * This value is read only when start builds a new UserState. Setting it does not change the
     * current userState.
     */
    @Synchronized override fun updateInternalState(internal: QueryStates) {
        internalState = internal
    }

    @Synchronized
    override fun start(engineData: EngineData) {
        // Requires create and updateInternalState to have run first, or it throws. The external
        // map is decoded before those checks, so malformed JSON fails first.
        logger.d { "JAVASCRIPT: updateScript(userId = ${engineData.userId}, sessionId = ${engineData.sessionId})" }

        // Decode the external state map
        val decoded = Json.decodeFromString<Map<String, CRDTState>>(engineData.externalStateMap)

        val manager = queryManager ?: throw IllegalStateException("Engine not initialized")
        val internal = internalState ?: throw IllegalStateException("Internal state is null")

        // Events created by the engine are stamped with the wall-clock time in milliseconds.
        userState = UserState.create(
            definitions = internal,
            externalState = decoded,
            createEvent = QueryEffect.createDefault {
                System.currentTimeMillis()
            }
        )

        startEngine(
            queryManager = manager,
            userId = engineData.userId,
            sessionId = engineData.sessionId,
            thirdParty = engineData.thirdParty,
            segments = engineData.segments,
            lookalike = engineData.lookalike
        )

        logger.d { "JAVASCRIPT: updateScript(${engineData.sessionId}) end" }
    }

    @Synchronized override fun updateSession(session: Session) {
        // isUserId is false while the id is None, so sessions that arrive before the first start,
        // or for another user, are dropped.
        if (!isUserId(session.userId)) return

        logger.d { "JAVASCRIPT: updateSession" }

        doOperation("updateSession") { m, u ->
            engineTracker?.trackCall(
                "updateEnvironment",
                mapOf("environment" to environmentAdapter.toJson(Environment(session.sessionId)))
            )

            m.updateEnvironment(u, PartialEnvironment(sessionId = session.sessionId))
        }
    }

    @Synchronized override fun updateData(updateData: UpdateData) {
        if (!isUserId(updateData.userId)) return

        // The update is skipped only if all three inputs equal the last applied values.
        // startEngine stores the segments intersected with the query ids, while this method stores
        // them raw. For example, starting with {a, x} when the query ids are {a} stores {a}, so a
        // later update with {a, x} is applied again.
        if (
            updateData.thirdParty == lastTpd &&
            updateData.lookalike == lastLookalike &&
            updateData.segments == lastSegments
        ) return

        lastTpd = updateData.thirdParty
        lastLookalike = updateData.lookalike
        lastSegments = updateData.segments

        logger.d {
            "JAVASCRIPT: updateData(userId = ${updateData.userId}, " +
                "segments = ${updateData.segments}"
        }

        doOperation("updateData") { m, u ->
            engineTracker?.trackCall(
                "updateEnvironment",
                mapOf(
                    "environment" to environmentAdapter.toJson(
                        mapDataToEnvironmentForLogging(updateData.thirdParty, updateData.lookalike, updateData.segments)
                    )
                )
            )

            m.updateEnvironment(
                u,
                mapDataToEnvironment(updateData.thirdParty, updateData.lookalike, updateData.segments)
            )
        }
    }

    @Synchronized override fun updateUser(user: User) {
        logger.d {
            "JAVASCRIPT: updateUser(userId = ${user.userId}, sessionId = ${user.sessionId}, " +
                "segments = ${user.segments})"
        }

        // Resets the per-user inputs before restarting. The external state is applied to the
        // existing userState with evaluate = false, so no environment re-evaluation runs before
        // startEngine's own init.
        val manager = queryManager ?: throw IllegalStateException("Engine not initialized")

        // Clear any leftovers in the event cache
        setEventsCache(emptyList())

        // Clear internal state before beginning
        updateInternalState(QueryStates.create(emptyMap()))

        // Update the external state with the new external states
        updateExternalState(ExternalStateData(user.externalQueryState, evaluate = false))

        startEngine(
            queryManager = manager,
            userId = user.userId,
            sessionId = user.sessionId,
            thirdParty = user.thirdParty,
            segments = user.segments,
            lookalike = user.lookalike
        )

        logger.d { "JAVASCRIPT: updateUser(${user.sessionId}) end" }
    }

    /**
     * The events are not added to eventsCache, so a later startEngine replays only what
     * setEventsCache supplied.
     */
    @Synchronized override fun processEvents(events: List<Event>) {
        logger.d { "JAVASCRIPT: processEvents(${events.count()})" }

        doOperation("processEvents") { m, u ->
            engineTracker?.trackCall("process", mapOf("events" to eventListAdapter.toJson(events)))

            m.process(u, events)
        }
    }

    /**
     * Needs no userState. OutOfMemoryError is rethrown wrapped in WelredorOutOfMemoryException.
     */
    @Synchronized override fun calculateDelta(engineState: EngineState): String {
        logger.d { "JAVASCRIPT: calculateDelta(${engineState.queryState}, ${engineState.lastSentState})" }

        return try {
            val calculatedString = queryManager?.calculateDelta(engineState.queryState, engineState.lastSentState)
            // This runs before the null check on the result. With no manager, the tracker is still
            // called, and then an IllegalStateException is thrown.
            engineTracker?.trackCall(
                "calculateDelta",
                mapOf("stateMap" to engineState.queryState.serialize(), "lastSent" to engineState.lastSentState.serialize())
            )

            calculatedString ?: throw IllegalStateException("Engine not initialised.")
        } catch (e: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(e)
        }
    }

    @Synchronized override fun updateExternalState(externalStateData: ExternalStateData): String {
        logger.d { "JAVASCRIPT: updateExternalState(${externalStateData.externalState})" }

        // A missing manager throws. A missing userState is reported through errorReporter instead,
        // and the method returns "{}".
        val query = queryManager ?: throw IllegalStateException("Engine not initialised.")
        val uState = userState
        return uState?.let {
            val (result, optMap) = query.updateExternalState(uState, externalStateData.externalState)
            engineTracker?.trackCall(
                "updateExternalState",
                mapOf("externalState" to externalStateData.externalState)
            )

            // The new userState is stored before the optional evaluation, so the environment
            // update below runs against the updated external state.
            handleQueryResult("updateExternalState", result)

            if (externalStateData.evaluate) {
                doOperation("updateEnvironment (externalState)") { m, u ->
                    engineTracker?.trackCall(
                        "updateEnvironment",
                        mapOf("environment" to "{}")
                    )

                    // An empty PartialEnvironment supplies no environment fields and only re-runs
                    // evaluation on the current inputs.
                    m.updateEnvironment(u, PartialEnvironment())
                }
            }

            externalStateMap = Json.decodeFromString(optMap)
            optMap
        } ?: run {
            errorReporter.report(
                message = "QueryManager is null when attempting to updateExternalState",
                throwable = IllegalStateException("QueryManager is not initialised")
            )
            "{}"
        }
    }

    /**
     * Set by create and cleared by close.
     */
    private var queryManager: QueryManager<Any>? = null

    /**
     * Replaced by handleQueryResult after every operation.
     */
    private var userState: UserState? = null

    private val propertyType: PropertyType<Any> = NativeStateSyncEnginePropertyType()

    private var internalState: QueryStates? = null
    private var externalStateMap: Map<String, CRDTState> = mapOf()

    /**
     * The new userState is stored before the errors are examined, so errors never discard the
     * result. Each error is logged on its own, the errors are reported once as a single message
     * joined with newlines, and nothing is thrown.
     */
    private fun handleQueryResult(operation: String, result: QueryManager.Result) {
        userState = result.userState

        result.errors.forEach { error ->
            logger.e { "Got error ($operation): $error" }
        }

        if (result.errors.isNotEmpty()) {
            errorReporter.report(message = result.errors.joinToString("\n"))
        }

        val state = toExportedUserState(result.userState.internalStateMap, null)
        queryStateSubject.onNext(state)
        engineTracker?.trackCall("state_change", mapOf("delta" to result.userState.internalStateMap.serialize()))
    }

    /**
     * Throws before running the block if either the manager or the user state is missing.
     * Otherwise the block's result becomes the new userState.
     */
    private fun doOperation(operation: String, block: (QueryManager<Any>, UserState) -> QueryManager.Result) {
        val m = queryManager ?: throw IllegalStateException("Query manager is null")
        val u = userState ?: throw IllegalStateException("User state is null")

        val result = block(m, u)

        logger.d { "Operation: $operation" }

        logger.d { "result: $result" }

        handleQueryResult(operation, result)
    }

    private fun mapDataToEnvironment(thirdParty: Map<String, List<String>>, lookalike: LookalikeData, segments: Set<String>): PartialEnvironment {
        return PartialEnvironment(
            segments = mapToSegmentsMap(thirdParty, segments),
            userProfile = asJsonMap(lookalike)
        )
    }

    private fun mapDataToEnvironmentForLogging(thirdParty: Map<String, List<String>>, lookalike: LookalikeData, segments: Set<String>): Environment {
        return Environment(
            segments = mapToSegmentsMap(thirdParty, segments),
            userProfile = asJsonMap(lookalike)
        )
    }

    /**
     * For example, thirdParty {"dmp": ["a", "b"]} with segments {"s1"} gives {"dmp": {"a": true,
     * "b": true}, "1p": {"s1": true}}. Because map + keeps the right-hand value, a third-party key
     * "1p" is replaced by the first-party segments.
     */
    private fun mapToSegmentsMap(thirdParty: Map<String, List<String>>, segments: Set<String>): Map<String, Map<String, Boolean>> {
        // For each target we map the codes to true for serialisation
        val allTargeting = thirdParty.mapValues { (_, codes) -> codes.associateWith { true } }

        // Add in first party data into the query
        val targetsWithThirdParty = allTargeting + mapOf("1p" to segments.associateWith { true })
        return targetsWithThirdParty
    }

    /**
     * Each model id maps to {"1p": weights}. With associate, a duplicate id keeps the weights of
     * its last model.
     */
    private fun asJsonMap(lookalike: LookalikeData): Map<String, Map<String, Map<String, Double>>> {
        return lookalike.models.associate { model ->
            model.id to mapOf("1p" to model.weights)
        }
    }

    private fun startEngine(
        queryManager: QueryManager<Any>,
        userId: String,
        sessionId: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData
    ) {
        // Set to None to indicate that processing is ongoing
        // this forces query results which may arrive out of
        // order to be caught and ignored.
        userIdSubject.onNext(None)

        // Clears the previous user's state, so none of it stays cached as the latest value if an
        // operation below throws before emitting.
        queryStateSubject.onNext(ExportedUserState(emptyMap(), null))

        doOperation("init") { m, u ->
            engineTracker?.trackCall(
                "init",
                mapOf(
                    "internal_state" to u.internalStateMap.serialize(),
                    "environment" to """{ "sessionId" : "$sessionId" }""",
                    "event_history" to eventListAdapter.toJson(eventsCache)
                )
            )
            // Replays the cached events as the history used for initialisation.
            queryManager.init(u, sessionId, eventsCache)
        }

        lastTpd = thirdParty
        lastLookalike = lookalike
        // For example, segments {a, x} with query ids {a} give {a}. The tracker payload lists only
        // these known segments, while the manager receives the full set.
        val knownSegments = segments.intersect(this.queryManager?.queryIds ?: emptySet())
        lastSegments = knownSegments

        doOperation("updateEnvironment (init)") { m, u ->
            engineTracker?.trackCall(
                "updateEnvironment",
                mapOf(
                    "environment" to environmentAdapter.toJson(
                        mapDataToEnvironmentForLogging(thirdParty, lookalike, knownSegments)
                    )
                )
            )
            m.updateEnvironment(u, mapDataToEnvironment(thirdParty, lookalike, segments))
        }
        // Set back to Some to indicate we can now trust
        // query results.
        userIdSubject.onNext(Some(userId))
    }

    /**
     * These three fields hold the last applied environment inputs, which updateData compares
     * against to skip repeated updates.
     */
    private var lastTpd: Map<String, List<String>>? = null
    private var lastLookalike: LookalikeData? = null
    private var lastSegments: Set<String>? = null

    /**
     * Supplied through setEventsCache and cleared by updateUser.
     */
    private var eventsCache: List<Event> = emptyList()

    private fun Any.toCRDTState(): CRDTState =
        PJson.json.decodeFromString(anyAdapter.toJson(this))

    /**
     * A new MessageDigest is obtained on every call, because a MessageDigest instance holds
     * mutable state and is not thread-safe.
     */
    private val sha1: (ByteArray) -> ByteArray = { input ->
        MessageDigest.getInstance("SHA-1").run {
            update(input)
            digest()
        }
    }

    /**
     * Base64.NO_WRAP gives a single line with no line terminator.
     */
    private val encodeBase64: (ByteArray) -> String = { input ->
        Base64.encode(input, Base64.NO_WRAP).toString(StandardCharsets.UTF_8)
    }

    /**
     * With no user set, getOrNull gives null, which never equals the non-null userId.
     */
    private fun isUserId(userId: String) = userIdSubject.value?.getOrNull() == userId
}
