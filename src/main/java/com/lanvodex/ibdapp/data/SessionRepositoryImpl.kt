/*
 * Implements registration by handing it straight to the remote data source and returning that
 * Result unchanged. As a @Singleton, one instance is shared within its injection scope.
 */
package com.lanvodex.ibdapp.data

import com.lanvodex.ibdapp.data.datasources.RegisterRemoteDataSource
import com.lanvodex.ibdapp.model.LoginResponseBean
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SessionRepositoryImpl @Inject constructor(
    private val sessionDataSourceRemote: RegisterRemoteDataSource
) : SessionRepository {
    override suspend fun register(firstName: String?, lastName: String?, email: String?, password: String?): Result<LoginResponseBean> {
        return sessionDataSourceRemote.register(firstName, lastName, email, password)
    }


}
