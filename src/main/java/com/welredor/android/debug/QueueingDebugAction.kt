/*
 * Keeps a newest-first log of debug actions and publishes a full copy of it after each recorded
 * action. Every recording method wraps a new action or the given events, puts it at the front of
 * the shared deque and sends a snapshot to the channel while holding the deque's lock. The channel
 * is exposed as a flow. Its buffering depends on whether this is an overlay build.
 */
package com.welredor.android.debug

import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlin.collections.ArrayDeque
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

@Singleton
internal class QueueingDebugAction @Inject constructor(
    @Named("isOverlayBuild") isOverlay: Boolean,
    private val currentTimeFunc: () -> Long,
) : DebugActionRecorder, DebugActionProvider {

    /**
     * This is the initial capacity only. Index 0 always holds the most recent action.
     */
    private val actions = ArrayDeque<DebugAction>(500)

    /**
     * Overlay builds buffer up to 500 snapshots and drop the oldest when full. Otherwise a
     * rendezvous capacity combined with DROP_OLDEST makes the channel keep just the latest
     * snapshot, so trySend never fails for lack of space.
     */
    private val debugActionsChannel = when (isOverlay) {
        true -> Channel<List<DebugAction>>(500, BufferOverflow.DROP_OLDEST)
        else -> Channel<List<DebugAction>>(Channel.RENDEZVOUS, BufferOverflow.DROP_OLDEST)
    }

    /**
     * Snapshots come from a channel, so each one is delivered to a single collector rather than
     * broadcast.
     */
    override val debugActions: Flow<List<DebugAction>> = debugActionsChannel.receiveAsFlow()

    /**
     * The copy is taken and queued under the lock, so snapshots reach the channel in the order
     * they were taken. trySend does not suspend, so it can sit inside synchronized. Each event
     * sends its own snapshot.
     */
    override suspend fun onEventsTracked(events: List<EventTracked>) =
        events.forEach { event ->
            synchronized(actions) {
                actions.addFirst(event)
                debugActionsChannel.trySend(actions.toList())
            }
        }

    /**
     * This follows the same per-event lock, prepend and snapshot pattern as onEventsTracked.
     */
    override suspend fun onEventsPublished(events: List<EventPublished>) =
        events.forEach { event ->
            synchronized(actions) {
                actions.addFirst(event)
                debugActionsChannel.trySend(actions.toList())
            }
        }

    /**
     * The timestamp comes from the injected clock at recording time, and the tag is stored as the
     * action's sdk.
     */
    override suspend fun onIdentification(
        alias: String,
        tag: String,
        priority: Int?,
        expiry: Date,
        insertionResult: Identification.InsertionResult
    ) {
        // The lock keeps the prepend and the copy atomic when callers run concurrently, so no
        // snapshot can miss or reorder an action.
        synchronized(actions) {
            actions.addFirst(
                Identification(
                    sdk = tag,
                    alias = alias,
                    expiry = expiry,
                    priority = priority,
                    timestamp = Date(currentTimeFunc()),
                    result = insertionResult
                )
            )
            debugActionsChannel.trySend(actions.toList())
        }
    }

    override suspend fun onIdentityPublished(
        alias: String,
        tag: String,
        priority: Int?,
        serverResponse: ServerResponse
    ) {
        synchronized(actions) {
            actions.addFirst(
                IdentityPublished(
                    sdk = tag,
                    alias = alias,
                    priority = priority,
                    timestamp = Date(currentTimeFunc()),
                    result = serverResponse
                )
            )
            debugActionsChannel.trySend(actions.toList())
        }
    }

    /**
     * The provider and cohort list are stored as given, stamped with the current time from
     * currentTimeFunc.
     */
    override suspend fun onAdRequestTargeted(provider: String, cohortsAttached: List<String>) {
        synchronized(actions) {
            actions.addFirst(
                AdRequest(
                    adProvider = provider,
                    cohorts = cohortsAttached,
                    timestamp = Date(currentTimeFunc())
                )
            )
            debugActionsChannel.trySend(actions.toList())
        }
    }

    /**
     * Records the full current cohort list, not a difference from the previous one.
     */
    override suspend fun onCohortsUpdated(currentCohorts: List<String>) {
        synchronized(actions) {
            actions.addFirst(
                CohortUpdate(
                    cohorts = currentCohorts,
                    timestamp = Date(currentTimeFunc())
                )
            )
            debugActionsChannel.trySend(actions.toList())
        }
    }

    companion object {
        private val TAG = QueueingDebugAction::class.java.simpleName
    }
}
