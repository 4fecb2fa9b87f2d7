/*
 * Names the categories the debug list can be narrowed to, each with a display label and a
 * predicate over DebugAction. The predicate is built in a getter: ALL accepts every action, and
 * each other entry tests the action's concrete type. EVENTS and IDENTITY each accept two types.
 */
package com.welredor.android.debug

enum class Filter(
    val text: String
) {

    ALL(
        text = "All"
    ),

    EVENTS(
        text = "Events"
    ),

    IDENTITY(
        text = "Identities"
    ),

    TARGETING(
        text = "Impressions"
    ),

    COHORTS(
        text = "Cohorts"
    );

    /**
     * A fresh lambda is returned on every access, chosen by this entry.
     */
    val instanceFilter: (DebugAction) -> Boolean
        get() = when (this) {
            ALL -> { _ -> true }
            EVENTS -> {
                { action: DebugAction -> action is EventTracked || action is EventPublished }
            }
            IDENTITY -> {
                { action: DebugAction -> action is Identification || action is IdentityPublished }
            }
            TARGETING -> {
                { action: DebugAction -> action is AdRequest }
            }
            COHORTS -> {
                { action: DebugAction -> action is CohortUpdate }
            }
        }
}
