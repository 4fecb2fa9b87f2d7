/*
 * Supplies metric-tracking dependencies: a query-state stream, a singleton metric repository
 * adapter and a random roll generator, all for the metric tracker built in NetworkModule.
 */
package com.welredor.android.di

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.common.RepositoryAdapterFactory
import com.welredor.android.common.RepositoryKey
import com.welredor.queryengine.queries.QueryStates
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Named
import javax.inject.Singleton
import kotlin.random.Random

@dagger.Module
internal object MetricTrackerModule {

    /**
     * Drops the String half of each pair so subscribers see only QueryStates, and a
     * BehaviorSubject replays its latest pair to each new subscriber.
     */
    @Provides
    fun provideQueryStates(subj: BehaviorSubject<Pair<String, QueryStates>>): Observable<QueryStates> =
        subj.map(Pair<String, QueryStates>::second)

    @Provides
    @Singleton
    @Named("metricRepository")
    fun provideRepository(@Named("repositoryAdapterFactory") factory: RepositoryAdapterFactory): NamedRepositoryAdapter<Pair<String, Int>> =
        RepositoryKey.UserIdToMetricChance.repository(factory)

    /**
     * Random.nextInt(100) yields 0 to 99, so adding 1 gives 1 to 100 inclusive: 0 becomes 1 and 99
     * becomes 100.
     */
    @Provides
    @Singleton
    @Named("random1To100")
    fun provideRandomNumberFrom1To100Generator(): () -> Int = { Random.nextInt(100) + 1 }
}
