/*
 * Merges the user's filter selection with the action lists from a DebugActionProvider into one
 * DebugUiState that holds the filter chips and only the matching actions. A filter click replaces
 * the selection, and the combined flow then emits a new state. The gesture and close methods set
 * isVisible and then call the show or hide callback. Those callbacks are no-ops until the host
 * assigns them, so they should be set before any gesture arrives.
 */
package com.welredor.android.debug

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

internal class DebugViewModel(debugActionProvider: DebugActionProvider) {

    var onShowGesture: () -> Unit = {}

    var onHideGesture: () -> Unit = {}

    var isVisible: Boolean = false
        private set

    private val debugViewModelScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Starts from the same filter list as getInitialState, so the seed value of uiState and the
     * first combined state agree on the selection.
     */
    private val filterStates = MutableStateFlow(getInitialState().filters)

    /**
     * combine emits only after both flows have produced a value, so uiState stays at the initial
     * state with no actions until the provider sends its first list. Eager sharing starts
     * collecting at construction.
     */
    val uiState: StateFlow<DebugUiState> =
        filterStates.combine(debugActionProvider.debugActions) { filters, actions ->
            DebugUiState(
                filters = filters,
                actions = actions.filter(filters)
            )
        }.stateIn(
            debugViewModelScope,
            SharingStarted.Eagerly,
            getInitialState()
        )

    /**
     * Clicking ALL resets the selection so that only ALL is on. Any other click toggles that one
     * filter, and then ALL is recomputed. For example, from the initial state, clicking EVENTS
     * turns EVENTS on and ALL off, and clicking EVENTS again turns ALL back on.
     */
    fun onFilterClicked(clickedFilter: Filter) = Unit.apply {
        val newFilters = if (clickedFilter == Filter.ALL) {
            listOf(
                Filter.ALL to true,
                Filter.EVENTS to false,
                Filter.IDENTITY to false,
                Filter.TARGETING to false,
                Filter.COHORTS to false
            )
        } else {
            // The toggle starts from the selection currently published in uiState.
            uiState.value.filters.map { (filter, selected) ->
                when (filter) {
                    clickedFilter -> (filter to selected).toggleSelected()
                    else -> filter to selected
                }
            }
        }

        filterStates.value = newFilters.updateAllFilterState()
    }

    private fun Pair<Filter, Boolean>.toggleSelected(): Pair<Filter, Boolean> =
        first to !second

    /**
     * ALL ends up selected exactly when no other filter is, whatever its old value. This means at
     * least one entry is always selected.
     */
    private fun List<Pair<Filter, Boolean>>.updateAllFilterState(): List<Pair<Filter, Boolean>> =
        map { (filter, selected) ->
            when (filter) {
                Filter.ALL -> filter to this.none { (filterToCheck, isSelected) ->
                    isSelected && filterToCheck != Filter.ALL
                }
                else -> filter to selected
            }
        }

    /**
     * Flings slower than 5,000 in either direction change nothing. Positive velocity hides the
     * overlay and negative velocity shows it.
     */
    fun onFlingDetected(velocityX: Float) {
        when {

            // Fling right, close button
            velocityX > 5_000 -> {
                isVisible = false
                onHideGesture()
            }

            // Fling left, open button
            velocityX < -5_000 -> {
                isVisible = true
                onShowGesture()
            }
        }
    }

    fun onOpenGesture() {
        isVisible = true
        onShowGesture()
    }

    fun onCloseGesture() {
        isVisible = false
        onHideGesture()
    }

    fun onCloseClicked() {
        isVisible = false
        onHideGesture()
    }

    private fun getInitialState() = DebugUiState(
        filters = listOf(
            Filter.ALL to true,
            Filter.EVENTS to false,
            Filter.IDENTITY to false,
            Filter.TARGETING to false,
            Filter.COHORTS to false
        ),
        actions = emptyList()
    )

    /**
     * An action is kept if any selected filter accepts it. ALL accepts everything, so selecting it
     * shows the whole list.
     */
    private fun List<DebugAction>.filter(currentFilters: List<Pair<Filter, Boolean>>) =
        filter(currentFilters.getInstanceFilter())

    private fun List<Pair<Filter, Boolean>>.getInstanceFilter(): (DebugAction) -> Boolean =
        { debugAction ->

            // Keep the action if any selected filter accepts it
            fold(false) { acc, (filter, selected) ->
                (acc || (selected && filter.instanceFilter(debugAction)))
            }
        }
}
