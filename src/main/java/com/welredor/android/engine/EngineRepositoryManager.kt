/*
 * Routes reads and writes of per-user query state to one of two repositories, chosen by the engine
 * type derived from the given StateSyncEngine. The core repository keeps the exported user state
 * as given and converts it to QueryStates on read, while the legacy repository converts on write
 * and stores QueryStates directly. Each repository yields a single user-id and state pair, so
 * lookups compare the stored id with the requested one.
 */
package com.welredor.android.engine

import arrow.core.getOrElse
import arrow.core.toOption
import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.core.ExportedUserState
import com.welredor.android.core.toQueryStates
import com.welredor.android.engine.model.cohorts
import com.welredor.queryengine.queries.QueryStates
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
internal class EngineRepositoryManager @Inject constructor(
    @Named("exportedUserStateRepository")
    private val exportedUserStateRepository: NamedRepositoryAdapter<Pair<String, ExportedUserState>>,
    @Named("internalQueryStatesRepository")
    private val internalQueryStatesRepository: NamedRepositoryAdapter<Pair<String, QueryStates>>
) {
    /**
     * Returns empty QueryStates when nothing is stored or when the stored pair belongs to another
     * user, so a caller never gets another user's state.
     */
    fun getQueryStatesForUser(userId: String, engine: StateSyncEngine): QueryStates =
        when (EngineType.from(engine)) {
            EngineType.Core -> exportedUserStateRepository.get()
                .toOption()
                .filter { it.first == userId }
                .map { it.second.toQueryStates() }
                .getOrElse { QueryStates.create(emptyMap()) }

            EngineType.Legacy -> internalQueryStatesRepository.get()
                .toOption()
                .filter { it.first == userId }
                .map { it.second }
                .getOrElse { QueryStates.create(emptyMap()) }
        }

    fun storeQueryStates(userId: String, exportedUserState: ExportedUserState, engine: StateSyncEngine) {
        when (EngineType.from(engine)) {
            EngineType.Core -> exportedUserStateRepository.store(Pair(userId, exportedUserState))
            EngineType.Legacy -> {
                // Legacy storage holds the converted form, so conversion happens once at write
                // time rather than on each read.
                val queryStates = exportedUserState.toQueryStates()
                internalQueryStatesRepository.store(Pair(userId, queryStates))
            }
        }
    }

    /**
     * Measures the length of the raw stored form, giving 0 when nothing is stored.
     */
    fun getRepositorySize(engine: StateSyncEngine): Int =
        when (EngineType.from(engine)) {
            EngineType.Core -> exportedUserStateRepository.getRaw()?.length ?: 0
            EngineType.Legacy -> internalQueryStatesRepository.getRaw()?.length ?: 0
        }

    /**
     * Unlike getQueryStatesForUser, this does not check a user id; it returns whichever user is
     * stored, with that user's cohorts, or an empty id and an empty list when nothing is stored.
     */
    fun getUserCohorts(engine: StateSyncEngine): Pair<String, List<String>> =
        when (EngineType.from(engine)) {
            EngineType.Core -> {
                exportedUserStateRepository.get()
                    .toOption()
                    .map { Pair(it.first, cohorts(it.second.toQueryStates())) }
                    .getOrElse { Pair("", emptyList()) }
            }
            EngineType.Legacy -> {
                internalQueryStatesRepository.get()
                    .toOption()
                    .map { Pair(it.first, cohorts(it.second)) }
                    .getOrElse { Pair("", emptyList()) }
            }
        }
}
