/*
 * Wraps one environment update as a callable task that passes the user state's query states,
 * external state map and effects to the query worker and returns its Result.
 */
package com.welredor.queryengine.queries

internal class QueryManagerImplUpdateEnvironment<P>(
    private val environment: PartialEnvironment,
    private val queryManager: QueryManagerImpl<P>,
    private val userState: UserState<P>
) : () -> QueryWorker.Result {

    /**
     * An environment equal to a default PartialEnvironment() carries no changes, so only the
     * queries with external state are reprocessed.
     */
    override fun invoke(): QueryWorker.Result = if (environment != PartialEnvironment()) {
        queryManager.queryWorker.updateEnvironment(
            userState.internalQueryStates,
            userState.externalStateMap,
            userState.effects,
            environment,
            queryManager.setSegmentActivationWithStateMap(userState)
        )
    } else {
        queryManager.queryWorker.updateExternalState(
            userState.internalQueryStates,
            userState.externalStateMap,
            userState.effects
        )
    }
}
