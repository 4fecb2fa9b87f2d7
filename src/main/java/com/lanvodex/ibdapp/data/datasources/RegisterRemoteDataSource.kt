/*
 * Contract for sending a sign-up request, returning the login response or a failure.
 */
package com.lanvodex.ibdapp.data.datasources

import com.lanvodex.ibdapp.model.LoginResponseBean

interface RegisterRemoteDataSource {

    suspend fun register(firstName: String?, lastName: String?, email: String?, password: String?): Result<LoginResponseBean>
}
