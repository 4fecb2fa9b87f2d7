/*
 * Wraps the static SdkCoreClient calls, which take and return JSON strings. Kotlin inputs are
 * serialized with Moshi adapters or Gson, and several responses are decoded into a CoreResult
 * through SegmentationResultHelper. Methods built on safeSegmentationCall log any exception and
 * return a fixed fallback (an empty list, "", "{}" or an empty user state), so their callers never
 * see a throw. The one-line pass-through methods return the raw JSON and let exceptions propagate.
 * The Moshi and Gson serializers are created once per adapter instance and reused by every call.
 */
package com.welredor.android.core

import android.util.Log
import com.google.gson.Gson
import com.welredor.android.engine.model.Event
import com.welredor.android.logging.Logger
import com.welredor.android.rhinoengine.data.Effects
import com.welredor.queryengine.queries.QueryState
import com.welredor.queryengine.queries.QueryStates
import com.welredor.sdkcore.SdkCoreClient
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named

class SdkCoreClientAdapter @Inject constructor(
    @Named("core") private val moshi: Moshi,
    private val segmentationResultHelper: SegmentationResultHelper,
    private val logger: Logger
  ) {

  /** Helper function to map JSON results with error logging */
  private inline fun <reified T> mapWithErrorLogging(
    result: String,
    type: Type = T::class.java,
    operation: String
  ): CoreResult<T> {
    // SegmentationResultHelper.map throws IllegalArgumentException when the JSON decodes to null.
    // That is not caught here, so callers depend on the surrounding safeSegmentationCall to catch
    // it.
    val mapped: CoreResult<T> = segmentationResultHelper.map(result, type)
    if (mapped.error != null) {
      logger.e { "Error $operation: ${mapped.error}" }
    }
    // An error is only logged, and the envelope is returned with its error still set.
    return mapped
  }

  /** Variant that returns a default value when the result is null */
  private inline fun <reified T> mapWithErrorLoggingOrDefault(
    result: String,
    type: Type = T::class.java,
    operation: String,
    default: T
  ): T {
    val mapped: CoreResult<T> = segmentationResultHelper.map(result, type)
    if (mapped.error != null) {
      logger.e { "Error $operation: ${mapped.error}" }
    }
    // A null result yields the default even when no error was reported. For example,
    // {"result":null} becomes emptyList() in getEventsRequiredForReplay.
    return mapped.result ?: default
  }

  /** Runs the block with the operation name, logging and returning the default value if it throws */
  private inline fun <T> safeSegmentationCall(
    operation: String,
    default: T,
    block: (String) -> T
  ): T {
    return try {
      // The block receives the same operation text that the catch branch logs, so the verbose log
      // and the error log name the same operation.
      block(operation)
    } catch (e: Exception) {
      logger.e(e) { "Error $operation: ${e.message}" }
      default
    }
  }

  private val thirdPartyDataAdapter = moshi.adapter<Map<String, List<String>>>(
    Types.newParameterizedType(Map::class.java, String::class.java, List::class.java)
  )
  /**
   * Gson serializes the runtime-built maps and lists (lookalike models and replay events), for
   * which no Moshi adapter is declared.
   */
  private val gson = Gson()
  private val effectsAdapter = moshi.adapter(Effects::class.java)
  private val eventAdapter = moshi.adapter(Event::class.java)
  private val exportedQueryStatesAdapter = moshi.adapter<Map<String, ExportedQueryState>>(
    Types.newParameterizedType(Map::class.java, String::class.java, ExportedQueryState::class.java)
  )
  private val exportedUserStateAdapter = moshi.adapter(ExportedUserState::class.java)
  private val queriesAdapter = moshi.adapter<Map<String, QueryState>>(
    Types.newParameterizedType(Map::class.java, String::class.java, QueryState::class.java)
  )

  fun initialise(script: String): String = SdkCoreClient.initialise(script)

  fun addUser(userId: String): String = SdkCoreClient.addUser(userId)

  fun getUsers(): String = SdkCoreClient.getUsers()

  fun removeUser(userId: String): String = SdkCoreClient.removeUser(userId)

  fun restoreUser(userId: String, states: QueryStates): CoreResult<String> {
    
    // restoreUser has no exception handling: failures in conversion, serialization or map
    // propagate to the caller, and a core error is returned inside the CoreResult without being
    // logged.
    val userState = states.toExportedUserState()
    Log.w("CoreEngine", "user state for restoring user in adapter: $userState")
    
    val userStateJson = exportedUserStateAdapter.toJson(userState)
    val jsonResult = SdkCoreClient.restoreUser(userId, userStateJson)
    
    val parsedResult = segmentationResultHelper.map<String>(jsonResult, String::class.java)
    return parsedResult
  }

  fun exportUserState(userId: String): ExportedUserState {
    
    // The same empty state (no queries, null effects) is returned when an exception is thrown and
    // when parsing yields null.
    val default = ExportedUserState(emptyMap(), null)
    return safeSegmentationCall("exporting user state for user $userId", default) { operation ->
      logger.v { operation }
      val jsonResult = SdkCoreClient.exportUserState(userId)
      val parsed = segmentationResultHelper.parseExportUserStateResult(jsonResult)
      parsed ?: default
    }
  }

  fun setLookalikeModels(lookalikeModelsMap: Map<String, Map<String, Map<String, Double>>>): String {
    val json = gson.toJson(lookalikeModelsMap)
    return SdkCoreClient.setLookalikeModels(json)
  }

  fun setThirdPartyData(
    userId: String,
    thirdParty: Map<String, List<String>>?
  ): String {
    val segmentationJson = thirdPartyDataAdapter.toJson(thirdParty)
    return SdkCoreClient.setThirdPartyData(userId, segmentationJson)
  }

  fun enrichEvents(userId: String, eventIds: String, data: String): String {
    return SdkCoreClient.enrichEvents(userId, eventIds, data)
  }

  fun drainSegmentedEvents(userId: String): String {
    return SdkCoreClient.drainSegmentedEvents(userId)
  }

  fun refreshSegments(
    userId: String,
    sessionId: String?,
    currentEffects: Effects
  ): List<String> {

    return safeSegmentationCall("refreshing segments for user $userId", emptyList()) { operation ->
      logger.v { operation }
      // A non-null sessionId replaces the one in a copy of the effects; a null sessionId sends
      // currentEffects unchanged.
      val effectsWithSessionId = sessionId?.let { currentEffects.copy(sessionId = it) } ?: currentEffects

      val effectsJson = effectsAdapter.toJson(effectsWithSessionId)
      val jsonResult = SdkCoreClient.refreshSegments(userId, effectsJson)
      val coreResult = mapWithErrorLogging<RefreshSegmentsResult>(
        jsonResult, 
        operation = "refreshing segments for user $userId"
      )
      // A missing result gives an empty list, which is the same as the exception fallback. Callers
      // therefore cannot tell a failure from having no segments.
      val refreshSegmentsResult = coreResult.result ?: RefreshSegmentsResult(emptyList(), "")
      refreshSegmentsResult.segments
    }
  }

  /**
   * This overload returns the core's raw JSON and has no exception handling or logging.
   */
  fun refreshSegments(userId: String, effects: Effects): String {
    val effectsJson = effectsAdapter.toJson(effects)
    return SdkCoreClient.refreshSegments(userId, effectsJson)
  }

  fun processEvent(
    userId: String,
    sessionId: String,
    event: Event,
    viewId: String
  ): String {
    
    return safeSegmentationCall("processing event for user $userId", "") { operation ->
      logger.v { operation }
      // Each call assigns a fresh random eventId, so processing the same Event twice sends two
      // different ids. The sessionId and viewId arguments override the event's own values.
      val eventWithSessionId = event.copy(sessionId = sessionId, viewId = viewId, eventId = UUID.randomUUID().toString())
      val eventJson = eventAdapter.toJson(eventWithSessionId)
      SdkCoreClient.processEvent(userId, eventJson)
    }
    
  }

  fun getCurrentSegments(userId: String) {
    SdkCoreClient.getCurrentSegments(userId)
  }

  fun getEventsRequiredForReplay(userId: String): List<String> {
    return safeSegmentationCall("replaying events for user $userId", emptyList()) { operation ->
      logger.v { operation }
      val jsonResult = SdkCoreClient.getEventsRequiredForReplay(userId)
      // An explicit List<String> type is passed because the default T::class.java would give only
      // the raw List class.
      mapWithErrorLoggingOrDefault<List<String>>(jsonResult, Types.newParameterizedType(List::class.java, String::class.java), "replaying events for user $userId", emptyList())
    }
  }

  fun replayEvents(
    userId: String,
    currentEffects: Effects,
    eventsRequiredForReplay: List<String>,
    eventsCache: List<Event>
  ): String {
    // Events are matched by name only and keep cache order. For example, a cache of a, b, a with
    // required [a] keeps both a events. Repeating a name in the required list does not duplicate
    // events.
    val filteredEvents = eventsCache.filter { it.name in eventsRequiredForReplay }

    val adaptedEvents = filteredEvents.map {
      // A missing sessionId or viewId gets a new random UUID per event, so two events without a
      // session id end up in different sessions. The "id" is always freshly generated.
      mapOf(
        "name" to it.name,
        "properties" to it.properties,
        "time" to it.timeString,
        "session_id" to (it.sessionId ?: UUID.randomUUID().toString()),
        "view_id" to (it.viewId ?: UUID.randomUUID().toString()),
        "user_id" to userId,
        "id" to UUID.randomUUID().toString()
      )
    }
    val eventsJson = gson.toJson(adaptedEvents)
    // Unlike refreshSegments, replayEvents serializes the effects as given, without a session-id
    // override.
    val effectsJson = effectsAdapter.toJson(currentEffects)
    return SdkCoreClient.replayEvents(userId, eventsJson, effectsJson)
  }

  fun finishEventReplay(userId: String): String = SdkCoreClient.finishEventReplay(userId)

  fun pushExternalState(
    userId: String,
    state: String
  ): String {
    return safeSegmentationCall("sending external state for user $userId", "") { operation ->
      logger.v { operation }
      // This overload forwards the state string unchanged as the JSON payload, while the map
      // overload below serializes QueryState values first.
      val jsonResult = SdkCoreClient.pushExternalState(userId, state)
      val coreResult = mapWithErrorLogging<String>(
        jsonResult,
        operation = "sending external state for user $userId"
      )
      // A null result becomes "", which matches the exception fallback.
      coreResult.result.orEmpty()
      
    }
  }

  fun pushExternalState(
    userId: String,
    queries: Map<String, QueryState>
  ): String {
    return safeSegmentationCall("sending external queries for user $userId", "") { operation ->
      logger.v { operation }
      val stateJson = queriesAdapter.toJson(queries)
      val jsonResult = SdkCoreClient.pushExternalState(userId, stateJson)
      val coreResult = mapWithErrorLogging<String>(
        jsonResult,
        operation = "sending external queries for user $userId"
      )
      coreResult.result.orEmpty()
    }
  }

  fun drainInternalStateDelta(userId: String): String = SdkCoreClient.drainInternalStateDelta(userId)

  fun calculateDelta(
    userId: String,
    lastSentState: QueryStates
  ): String {
    // "{}" (an empty JSON object) is returned both on an exception and when the result is null.
    // The block ignores the operation argument.
    return safeSegmentationCall("calculating state delta", "{}") {
      // The last-sent states are converted to their exported form before being serialized for the
      // core.
      val stateJson = exportedQueryStatesAdapter.toJson(lastSentState.toExportedQueryStates())
      val jsonResult = SdkCoreClient.calculateDelta(userId, stateJson)
      Log.d("CoreEngine", "state delta response: $jsonResult")
      val coreResult = mapWithErrorLogging<String>(
        jsonResult,
        operation = "calculating state delta"
      )
      coreResult.result ?: "{}"
    }
  }

}
