/*
 * Wraps an SDK core client adapter as a StateSyncEngine that runs one user at a time. create loads
 * a script, setEventsCache and updateInternalState stage cached events and query states, and start
 * adds or restores the user, replays events, pushes state and refreshes segments. Later calls act
 * on currentUserId and currentEffects, which only start or updateUser set. Every public mutating
 * method is synchronized on the instance, and most end in updateState, which exports the user's
 * state into queryStateSubject and internalState for the observables. Each step is also reported
 * to the optional engineTracker.
 */
package com.welredor.android.core

import android.util.Log
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.none
import arrow.core.some
import com.welredor.android.engine.EngineTracker
import com.welredor.android.engine.WelredorOutOfMemoryException
import com.welredor.android.engine.StateSyncEngine
import com.welredor.android.engine.model.EngineData
import com.welredor.android.engine.model.EngineState
import com.welredor.android.engine.model.Environment
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.ExternalStateData
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.Session
import com.welredor.android.engine.model.UpdateData
import com.welredor.android.engine.model.User
import com.welredor.android.engine.model.cohorts
import com.welredor.android.rhinoengine.data.Effects
import com.welredor.queryengine.queries.PartialEnvironment
import com.welredor.queryengine.queries.QueryStates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.UUID
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * engineTracker defaults to null, and every tracking call goes through ?., so with no tracker none
 * of the trackCall argument maps or JSON strings are built.
 */
@Suppress("TooManyFunctions")
internal class CoreEngine @Inject constructor(
    val moshi: Moshi,
    private val engineTracker: EngineTracker? = null,
    private val sdkCoreClientAdapter: SdkCoreClientAdapter,
) : StateSyncEngine {

    /**
     * Holds the states staged by updateInternalState before start, and afterwards each export from
     * updateState; when it is null at start, setupUser adds a fresh user instead of restoring one.
     */
    private var internalState: QueryStates? = null
    /**
     * Passed as the cached history to replayEvents during start, and emptied by close.
     */
    private var eventsCache: List<Event> = listOf()
    private val environmentAdapter: JsonAdapter<Environment> = moshi.adapter(Environment::class.java)
    /**
     * A BehaviorSubject, so a new subscriber gets the latest export at once; it is seeded with
     * empty queries.
     */
    private val queryStateSubject: BehaviorSubject<ExportedUserState> =
        BehaviorSubject.createDefault(ExportedUserState(emptyMap(), null))
    /**
     * Stays None until setupUser or updateUser emits an id, and getQueryStatesObservable emits
     * nothing while it is None.
     */
    private val userIdSubject: BehaviorSubject<Option<String>> = BehaviorSubject.createDefault(none())
    private val eventListAdapter: JsonAdapter<List<Event>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Event::class.java))
    /**
     * Both lateinit fields are set only by start (via setupUser and updateEffects) or updateUser;
     * any method reading them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var currentUserId: String
    /**
     * The session id, timestamp and view id passed to replay, segment refresh and event
     * processing; updateEffects replaces it as a whole.
     */
    private lateinit var currentEffects: Effects

    @Synchronized
    override fun create(script: String) {
        Log.d("CoreEngine", "create() called with script length: ${script.length}")
        // The initialise result is only logged, and create returns normally whatever it holds.
        val initResult = sdkCoreClientAdapter.initialise(script)
        Log.d("CoreEngine", "SdkCoreClient.initialise() result: $initResult")
        engineTracker?.trackCall("script", mapOf("js" to script))
    }

    @Synchronized
    override fun setEventsCache(cachedEvents: List<Event>) {
        eventsCache = cachedEvents
    }

    @Synchronized
    override fun updateInternalState(internal: QueryStates) {
        Log.d("CoreEngine", "Query IDs: ${internal.queries.keys}")
        internalState = internal
    }

    @Synchronized
    override fun start(engineData: EngineData) {
        Log.d("CoreEngine", "start() called with userId: ${engineData.userId}")
        Log.d("CoreEngine", "engineData.segments: ${engineData.segments}")
        Log.d("CoreEngine", "engineData.segments.size: ${engineData.segments.size}")
        Log.d("CoreEngine", "eventsCache.size: ${eventsCache.size}")

        // Snapshot of the staged states; null here makes setupUser call addUser rather than
        // restoreUser.
        val statesToUse = internalState

        setupUser(engineData.userId, statesToUse)
        setUserData(engineData.userId, engineData.thirdParty, engineData.lookalike)

        Log.d("CoreEngine", "internalState has ${internalState?.queries?.size} queries")

        // When nothing was staged, the tracker still gets an empty serialized QueryStates instead
        // of a null.
        engineTracker?.trackCall(
            methodName = "init",
            parameters = mapOf(
                "internal_state" to (internalState ?: QueryStates.create(emptyMap())).serialize(),
                "environment" to """{ "sessionId" : "${engineData.sessionId}" }""",
                "event_history" to eventListAdapter.toJson(eventsCache)
            )
        )

        // Must run before performEventReplay and refreshSegments, which both read currentEffects;
        // a null view id gets a random UUID.
        updateEffects(engineData.sessionId, null)
        performEventReplay(engineData.userId)

        // The staged states are pushed again after replay, even when restoreUser already received
        // them in setupUser.
        internalState?.let { states ->
            Log.d("CoreEngine", "Pushing query states to SdkCoreClient: ${states.queries.keys}")
            val pushResult = sdkCoreClientAdapter.pushExternalState(
                engineData.userId,
                states.queries
            )
            Log.d("CoreEngine", "pushExternalState result: $pushResult")
        }

        // toSet drops duplicate segment names before the union below.
        val newSegments = refreshSegments(engineData.userId, engineData.sessionId).toSet()

        // Segments from engineData and from the refreshed result are combined. The
        // set is used only for the tracker call.
        val allSegments = engineData.segments.union(newSegments)
        engineTracker?.trackCall(
            methodName = "updateEnvironment",
            parameters = mapOf(
                "environment" to environmentAdapter.toJson(
                    mapDataToEnvironmentForLogging(
                        engineData.thirdParty,
                        engineData.lookalike,
                        allSegments
                    )
                )
            )
        )
        // Exporting here replaces internalState with the adapter's view of the user.
        updateState()
    }

    @Synchronized
    override fun updateUser(user: User) {
        // Reads currentUserId, so calling updateUser before any start throws here.
        Log.d("CoreEngine", "Previous userId: $currentUserId")
        Log.d("CoreEngine", "New userId: ${user.userId}")
        Log.d("CoreEngine", "New sessionId: ${user.sessionId}")
        Log.d("CoreEngine", "New segments: ${user.segments}")
        Log.d("CoreEngine", "External query state: ${user.externalQueryState}")

        // Reported to the tracker as a fresh init with empty state and history, matching the empty
        // restore below.
        engineTracker?.trackCall(
            methodName = "init",
            parameters = mapOf(
                "internal_state" to QueryStates.create(emptyMap()).serialize(),
                "environment" to """{ "sessionId" : "${user.sessionId}" }""",
                "event_history" to eventListAdapter.toJson(emptyList<Event>())
            )
        )

        engineTracker?.trackCall(
            methodName = "updateEnvironment",
            parameters = mapOf(
                "environment" to environmentAdapter.toJson(
                    mapDataToEnvironmentForLogging(
                        user.thirdParty,
                        user.lookalike,
                        user.segments
                    )
                )
            )
        )

        // Remove old user
        sdkCoreClientAdapter.removeUser(currentUserId)

        // Add new user - restore from an empty state, falling back to addUser on failure
        val restoreResult = sdkCoreClientAdapter.restoreUser(user.userId, QueryStates.create(emptyMap()))
        // A restore error leads to a plain addUser, so the new user always exists before the data
        // below is set.
        if (restoreResult.error != null) {
            Log.w("CoreEngine", "Failed to restore user in updateUser: ${restoreResult.error}, falling back to addUser")
            sdkCoreClientAdapter.addUser(user.userId)
        }
        currentUserId = user.userId
        // Emitting the new id makes getQueryStatesObservable switch streams; with the
        // BehaviorSubject it first pairs the new id with the last exported state, until
        // updateState runs inside updateExternalState.
        userIdSubject.onNext(some(user.userId))

        // Set third party data and lookalike models
        setUserData(user.userId, user.thirdParty, user.lookalike)

        // Update effects with new session information
        updateEffects(user.sessionId, null)

        // Run an empty event replay for the new user
        sdkCoreClientAdapter.replayEvents(user.userId, currentEffects, emptyList(), emptyList())
        // Finishing the empty replay leaves the new user in the same post-replay state that start
        // reaches.
        sdkCoreClientAdapter.finishEventReplay(user.userId)

        // Push external state (this will also refresh segments)
        updateExternalState(ExternalStateData(user.externalQueryState, false))

        Log.d("CoreEngine", "updateUser() completed successfully")
    }

    @Synchronized
    override fun updateSession(session: Session) {
        // Calls for any user other than the current one are ignored without tracking or state
        // change.
        if (currentUserId != session.userId) {
            return
        }

        engineTracker?.trackCall(
            methodName = "updateEnvironment",
            parameters = mapOf(
                "environment" to environmentAdapter.toJson(
                    Environment(
                        sessionId = session.sessionId,
                        deviceId = null,
                        segments = null,
                        lookalikes = null
                    )
                )
            )
        )

        // The refreshed segment list is discarded; updateState picks up the result through the
        // export.
        refreshSegments(session.userId, session.sessionId)
        updateState()
    }

    @Synchronized
    override fun updateData(updateData: UpdateData) {
        if (currentUserId != updateData.userId) {
            return
        }

        // Third-party data and lookalike models are set before the tracker call and the refresh
        // that uses them.
        setUserData(updateData.userId, updateData.thirdParty, updateData.lookalike)

        engineTracker?.trackCall(
            methodName = "updateEnvironment",
            parameters = mapOf(
                "environment" to environmentAdapter.toJson(
                    mapDataToEnvironmentForLogging(
                        updateData.thirdParty,
                        updateData.lookalike,
                        updateData.segments
                    )
                )
            )
        )

        // Uses the adapter's two-argument refreshSegments, passing only currentEffects and no
        // separate session id.
        sdkCoreClientAdapter.refreshSegments(updateData.userId, currentEffects)
        updateState()
    }

    @Synchronized
    override fun calculateDelta(engineStates: EngineState): String {
        // engineStates.queryState goes only to the tracker; the delta itself is computed from the
        // adapter's state for currentUserId against lastSentState.
        engineTracker?.trackCall(
            methodName = "calculateDelta",
            parameters = mapOf(
                "stateMap" to engineStates.queryState.serialize(),
                "lastSent" to engineStates.lastSentState.serialize()
            )
        )

        // An OutOfMemoryError is rethrown wrapped in WelredorOutOfMemoryException, while any other
        // Exception is logged and turned into "{}", an empty JSON object.
        return try {
            sdkCoreClientAdapter.calculateDelta(currentUserId, engineStates.lastSentState)
        } catch (e: OutOfMemoryError) {
            throw WelredorOutOfMemoryException(e)
        } catch (e: Exception) {
            Log.e("CoreEngine", "Unexpected error in calculateDelta: $e")
            "{}"
        }
    }

    @Synchronized
    override fun updateExternalState(externalStateData: ExternalStateData): String {
        engineTracker?.trackCall(
            methodName = "updateExternalState",
            parameters = mapOf(
                "externalState" to externalStateData.externalState
            )
        )

        // Push, then refresh, then export: the refresh and updateState see the newly pushed state.
        sdkCoreClientAdapter.pushExternalState(currentUserId, externalStateData.externalState)
        sdkCoreClientAdapter.refreshSegments(currentUserId, currentEffects)

        updateState()

        // Returns the input state string unchanged.
        return externalStateData.externalState
    }

    @Synchronized
    override fun processEvents(events: List<Event>) {
        engineTracker?.trackCall(
            methodName = "process",
            parameters = mapOf(
                "events" to eventListAdapter.toJson(events)
            )
        )

        // Each event gets fresh effects: for example an event with a null viewId gets one random
        // UUID, used both in currentEffects and in processEvent, with a timestamp taken at that
        // moment.
        events.forEach { event ->
            val viewId = event.viewId ?: UUID.randomUUID().toString()
            // The session id is carried over from the previous effects, so it stays the one set by
            // start or updateUser.
            updateEffects(currentEffects.sessionId, viewId)

            val processResult = sdkCoreClientAdapter.processEvent(
                currentUserId,
                currentEffects.sessionId,
                event,
                viewId
            )

            Log.d("CoreEngine", "Process event result: $processResult")
        }

        // Segments are refreshed once after the whole batch; an empty list still triggers a
        // refresh and export.
        sdkCoreClientAdapter.refreshSegments(currentUserId, currentEffects)
        updateState()
    }

    /**
     * Publishes the adapter's exported state to observers first, then stores it as internalState
     * and reports it to the tracker as a delta.
     */
    private fun updateState() {
        val exportedState = sdkCoreClientAdapter.exportUserState(currentUserId)
        Log.d("CoreEngine", "Parsed query states: ${exportedState.queries.keys}")
        queryStateSubject.onNext(exportedState)

        val states = exportedState.toQueryStates()
        internalState = states
        engineTracker?.trackCall(
            methodName = "state_change",
            parameters = mapOf("delta" to states.serialize())
        )
    }

    /**
     * switchMap drops the previous user's inner stream whenever a new id arrives.
     * distinctUntilChanged compares whole (userId, state) pairs, so repeated identical exports for
     * the same user are emitted once.
     */
    override fun getQueryStatesObservable(): Observable<Pair<String, ExportedUserState>> {
        return userIdSubject
            .doOnNext { maybeUserId ->
                Log.d("CoreEngine", "userIdSubject emitted: $maybeUserId")
            }
            .switchMap { maybeUserId ->
                when (maybeUserId) {
                    is None -> {
                        Log.d("CoreEngine", "userIdSubject is empty")
                        Observable.empty()
                    }
                    is Some -> {
                        val userId = maybeUserId.value
                        Log.d("CoreEngine", "userIdSubject has userId: $userId")
                        queryStateSubject
                            .doOnNext { state ->
                                Log.d("CoreEngine", "queryStateSubject emitted: ${state.queries.keys}")
                            }
                            .map { state -> userId to state }
                            .doOnNext { pair ->
                                Log.d("CoreEngine", "queryStatesObservable emitting: userId=${pair.first}, queries=${pair.second.queries.keys}")
                            }
                            .distinctUntilChanged()
                    }
                }
            }
    }

    /**
     * Built on getQueryStatesObservable, so it emits only while a user id is set and follows the
     * same switching.
     */
    override fun querySegmentsObservable(): Observable<Pair<String, List<String>>> {
        return getQueryStatesObservable().map { (userId, state) ->
            userId to state.toQueryStates().cohorts()
        }
    }

    /**
     * Each call builds a new single-thread executor whose thread is named "Engine" and requests a
     * 65536-byte stack.
     */
    override fun engineScheduler(): Scheduler =
        Schedulers.from(
            Executors.newSingleThreadExecutor { runnable ->
                Thread(null, runnable, "Engine", 65536)
            }
        )

    @Synchronized
    override fun close() {
        // Replay is finished and segmented events are drained before the user is removed, since
        // both calls still address currentUserId.
        sdkCoreClientAdapter.finishEventReplay(currentUserId)
        sdkCoreClientAdapter.drainSegmentedEvents(currentUserId)
        eventsCache = listOf()
        // Reset to an empty QueryStates, not null, so a following start goes through restoreUser
        // with empty states instead of addUser.
        internalState = QueryStates.create(emptyMap())
        sdkCoreClientAdapter.removeUser(currentUserId)
        // userIdSubject keeps the last id, so observers receive that id paired with an empty
        // state.
        queryStateSubject.onNext(ExportedUserState(emptyMap(), null))
    }

    /**
     * Third-party data is set for the given user, while lookalike models are set without a user
     * id. Each model becomes id -> {"1p": weights}; if two models share an id, associate keeps the
     * last one.
     */
    private fun setUserData(
        userId: String,
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData
    ) {
        // Set third party data
        sdkCoreClientAdapter.setThirdPartyData(userId, thirdParty)

        // Set lookalike models
        val lookalikeMap = lookalike.models.associate { model ->
            model.id to mapOf("1p" to model.weights)
        }
        sdkCoreClientAdapter.setLookalikeModels(lookalikeMap)
    }

    /**
     * Unlike the two-argument adapter call used elsewhere, this passes the session id as well, and
     * returns the refreshed segment names for start.
     */
    private fun refreshSegments(userId: String, sessionId: String? = null): List<String> {
        val result = sdkCoreClientAdapter.refreshSegments(userId, sessionId, currentEffects)
        Log.d("CoreEngine", "refreshSegments result: $result")
        return result
    }

    /**
     * A restore error, or no staged state, leads to addUser; either way the id is stored and
     * emitted afterwards.
     */
    private fun setupUser(userId: String, state: QueryStates?) {
        if (state != null) {
            val restoreResult = sdkCoreClientAdapter.restoreUser(userId, state)
            if (restoreResult.error != null) {
                // Restore failed - fall back to adding user normally
                Log.w("CoreEngine", "Failed to restore user state: ${restoreResult.error}, falling back to addUser")
                sdkCoreClientAdapter.addUser(userId)
            } else {
                Log.d("CoreEngine", "Successfully restored user: ${restoreResult.result}")
            }
        } else {
            sdkCoreClientAdapter.addUser(userId)
        }
        currentUserId = userId
        userIdSubject.onNext(some(userId))
    }

    /**
     * A null viewId gets a new random UUID, so currentEffects always holds a view id.
     */
    private fun updateEffects(sessionId: String, viewId: String?) {
        currentEffects =
            Effects(
                sessionId = sessionId,
                timestamp = System.currentTimeMillis(),
                viewId = viewId ?: UUID.randomUUID().toString()
            )
    }

    /**
     * Replays the events the adapter asks for together with eventsCache, then finishes replay;
     * start calls this after updateEffects so currentEffects is set.
     */
    private fun performEventReplay(userId: String) {
        val requiredEvents = sdkCoreClientAdapter.getEventsRequiredForReplay(userId)
        val replayResult = sdkCoreClientAdapter.replayEvents(
            userId,
            currentEffects,
            requiredEvents,
            eventsCache
        )
        Log.d("CoreEngine", "replayEvents result: $replayResult")

        sdkCoreClientAdapter.finishEventReplay(userId)
    }

    /**
     * Builds the Environment sent only to the tracker; the session and device ids are left null.
     */
    private fun mapDataToEnvironmentForLogging(
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        segments: Set<String>
    ): Environment =
        Environment(
            sessionId = null,
            deviceId = null,
            segments = mapToSegmentsMap(thirdParty, segments),
            lookalikes = asJsonMap(lookalike)
        )

    private fun mapDataToEnvironment(
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        segments: Set<String>
    ): PartialEnvironment =
        PartialEnvironment(
            sessionId = null,
            deviceId = null,
            segments = mapToSegmentsMap(thirdParty, segments),
            lookalikes = asJsonMap(lookalike)
        )

    /**
     * Example: thirdParty {"a": ["x", "y"]} with segments {"s"} gives {"a": {"x": true, "y":
     * true}, "1p": {"s": true}}. Writing "1p" last means first-party segments replace any
     * third-party key named "1p".
     */
    private fun mapToSegmentsMap(
        thirdParty: Map<String, List<String>>,
        segments: Set<String>
    ): Map<String, Map<String, Boolean>> =
        thirdParty.mapValues { (_, values) -> values.map { it to true }.toMap() }
            .toMutableMap().also {
                it["1p"] = segments.map { segment -> segment to true }.toMap()
            }

    /**
     * Gives the same id -> {"1p": weights} shape that setUserData sends to setLookalikeModels.
     */
    private fun asJsonMap(lookalike: LookalikeData) =
        lookalike.models.associate { model -> model.id to mapOf("1p" to model.weights) }
}
