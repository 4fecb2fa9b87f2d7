package com.lanvodex.ibdapp.data

import com.lanvodex.ibdapp.model.LoginResponseBean

/**
 * Service class interface responsible for providing data related to Authentication
 *
 * **/
interface SessionRepository {

    /**
     * Registers a user
     *
     * @return a [LoginResponseBean]
     */
    suspend fun register(
        firstName: String?,
        lastName: String?,
        email: String?,
        password: String?
    ): Result<LoginResponseBean>

}
