package com.lanvodex.ibdapp.frameworks.oneid

import com.evvidor.authlib.Authenticator
import com.evvidor.authlib.repository.AuthRepository

/**
 * Authenticator used for the IBD logins.
 */
class AuthenticatorIBD(authRepository: AuthRepository, roles: ArrayList<String>, scheme: String, connectionName: String, device: String, userAgent: String, idTokenIssuer: String) : Authenticator(authRepository, roles, scheme, connectionName, device, userAgent, idTokenIssuer)
