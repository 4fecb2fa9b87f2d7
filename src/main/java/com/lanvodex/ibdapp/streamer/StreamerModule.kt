/*
 * Hands Dagger the shared StreamWrapperRepository instance instead of letting it construct a new
 * one.
 */
package com.lanvodex.ibdapp.streamer

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class StreamerModule {

    @Provides
    @Singleton
    fun streamerRepositoryProvider(): StreamWrapperRepository {
        return StreamWrapperRepository.INSTANCE
    }
}
