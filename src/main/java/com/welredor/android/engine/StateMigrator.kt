/*
 * Moves a user's persisted query state between two repositories so that the engine in use finds it
 * in its own format. migrateState picks one of two mirror-image migrations from the engine type.
 * Each one leaves existing target data untouched; otherwise it converts the source pair, stores it
 * in the target under the same user string and then clears the source.
 */
package com.welredor.android.engine

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.core.ExportedUserState
import com.welredor.android.core.toExportedUserState
import com.welredor.android.core.toQueryStates
import com.welredor.android.logging.Logger
import com.welredor.queryengine.queries.QueryStates
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
internal class StateMigrator @Inject constructor(
    @Named("exportedUserStateRepository")
    private val exportedUserStateRepository: NamedRepositoryAdapter<Pair<String, ExportedUserState>>,
    @Named("internalQueryStatesRepository")
    private val internalQueryStatesRepository: NamedRepositoryAdapter<Pair<String, QueryStates>>,
    private val logger: Logger
) {
    /**
     * A repeat call finds the target filled and returns without changes.
     */
    fun migrateState(engine: StateSyncEngine) {
        val engineType = EngineType.from(engine)
        logger.d { "Starting state migration for engine type: ${engineType.value}" }
        when (engineType) {
            EngineType.Core -> migrateToCoreEngine()
            EngineType.Legacy -> migrateToLegacyEngine()
        }
    }

    private fun migrateToCoreEngine() {
        // Target data takes precedence: the source is left as it is, even when it also holds data.
        val existingExportedState = exportedUserStateRepository.get()
        if (existingExportedState != null) {
            logger.d {
                "exportedUserStateRepository already has data for user: ${existingExportedState.first}, skipping migration"
            }
            return
        }

        val internalQueryStates = internalQueryStatesRepository.get()
        if (internalQueryStates != null) {
            logger.d {
                "Migrating data from internalQueryStatesRepository to exportedUserStateRepository for user: ${internalQueryStates.first}"
            }
            // Example: internal holds ("u1", states) and exported is empty; exported becomes
            // ("u1", converted states) and internal is set to null.
            val exportedUserState = internalQueryStates.second.toExportedUserState()
            exportedUserStateRepository.store(Pair(internalQueryStates.first, exportedUserState))
            // Clearing follows the store, so the state is written to its new place before the old
            // copy is removed.
            internalQueryStatesRepository.store(null)
            logger.d { "Migration from internalQueryStatesRepository complete" }
        } else {
            logger.d { "No data to migrate for CoreEngine" }
        }
    }

    private fun migrateToLegacyEngine() {
        // Same steps as migrateToCoreEngine with the repositories swapped; a filled internal
        // repository stops the migration here.
        val existingQueryStates = internalQueryStatesRepository.get()
        if (existingQueryStates != null) {
            logger.d {
                "internalQueryStatesRepository already has data for user: ${existingQueryStates.first}, skipping migration"
            }
            return
        }

        val exportedUserState = exportedUserStateRepository.get()
        if (exportedUserState != null) {
            logger.d {
                "Migrating data from exportedUserStateRepository to internalQueryStatesRepository for user: ${exportedUserState.first}"
            }
            val queryStates = exportedUserState.second.toQueryStates()
            internalQueryStatesRepository.store(Pair(exportedUserState.first, queryStates))
            // Cleared only after the converted state has been stored in
            // internalQueryStatesRepository.
            exportedUserStateRepository.store(null)
            logger.d { "Migration from exportedUserStateRepository complete" }
        } else {
            logger.d { "No data to migrate for NativeStateSyncEngine" }
        }
    }

    private companion object {
        private const val TAG = "StateMigrator"
    }
}
