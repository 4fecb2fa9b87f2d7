/*
 * Owns the current user id: it persists the id in the repository, mirrors it into
 * userIdProviderImpl.userId and publishes it on the BehaviorSubject that both classes share.
 * Construction loads the stored id, or generates and stores a new one if none exists. setUserId
 * updates all three places in a fixed order: storage, field, then stream.
 */
package com.welredor.android.identify

import arrow.core.None
import arrow.core.Some
import arrow.core.toOption
import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.logging.Logger
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
internal class FetchingUserIdProviderImpl @Inject constructor(
    private val userIdProviderImpl: UserIdProviderImpl,
    @Named("userIdRepository") private val repository: NamedRepositoryAdapter<String>,
    private val logger: Logger,
    @Named("uuid")
    private val userIdGeneratorFunc: () -> String
) : UserIdStorage {

    private val userIdSubject: BehaviorSubject<String>

    init {
        // This must be assigned before newUserId runs below, because setUserId emits on it.
        userIdSubject = userIdProviderImpl.userIdSubject

        // A null from the repository becomes None and triggers generation.
        when (val storedUserId = repository.get().toOption()) {
            is None -> {
                logger.d { "USER: not found, generating" }
                newUserId()
            }
            is Some -> {
                userIdProviderImpl.userId = storedUserId.value
                userIdSubject.onNext(storedUserId.value)
            }
        }
    }

    /**
     * The subject replays the latest id to new subscribers, and distinctUntilChanged drops repeats
     * of the same id.
     */
    override fun userIdObservable(): Observable<String> = userIdSubject
        .distinctUntilChanged()

    override fun userId(): String = userIdProviderImpl.userId

    override fun setUserId(id: String) {
        logger.d { "USER: update to: $id" }

        repository.store(id)
        userIdProviderImpl.userId = id
        userIdSubject.onNext(id)
    }

    internal fun newUserId() {
        logger.d { "USER: new user" }
        // A fresh id is written even if one already exists, replacing it everywhere through
        // setUserId.
        setUserId(userIdGeneratorFunc())
    }
}
