/*
 * Binds the session repository to its implementation, backed by a register data source that wraps
 * the singleton login service selected by the LOGIN_COOKIE qualifier.
 */
package com.lanvodex.ibdapp.di

import com.lanvodex.ibdapp.api.ILoginService
import com.lanvodex.ibdapp.data.SessionRepository
import com.lanvodex.ibdapp.data.SessionRepositoryImpl
import com.lanvodex.ibdapp.data.datasources.RegisterRemoteDataSource
import com.lanvodex.ibdapp.data.datasources.RegisterRemoteDataSourceImpl

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class DataModule {

    /**
     * Unscoped, so each injection gets a fresh repository and data source, though all of them
     * share the singleton service.
     */
    @Provides
    fun sessionRepositoryProvider(datasource: RegisterRemoteDataSource): SessionRepository {
        return SessionRepositoryImpl(datasource)
    }
    @Provides
    fun registerRemoteDataSourceProvider(@Named(LOGIN_COOKIE) service: ILoginService): RegisterRemoteDataSource {
        return RegisterRemoteDataSourceImpl(service)
    }
}
