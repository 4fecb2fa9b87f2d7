/*
 * Declares persistence for Auth0 credentials, Branch credentials and TokenType-keyed tokens. Both
 * credential saves declare IllegalArgumentException for input they reject. Branch credentials and
 * the suuid each have their own clear method.
 */
package com.evvidor.authlib.storage;

import com.auth0.android.result.Credentials;
import com.evvidor.authlib.model.BranchCredentials;

/**
 * Persistent store of the Auth0 credentials, the Branch credentials and single tokens.
 */
public interface CredentialStore {

    void saveToken(String token, TokenType tokenType);

    String getToken(TokenType tokenType);

    void clearCredentials();

    void saveCredentials(Credentials credentials) throws IllegalArgumentException;

    Credentials getCredentials();

    void saveBranchCredentials(BranchCredentials credentials) throws IllegalArgumentException;

    BranchCredentials getBranchCredentials();

    void clearBranchCredentials();

    void clearSUuId();
}
