/*
 * Keeps auth data encrypted on the device. Auth0 Credentials and typed tokens go to one
 * SharedPreferences file, while BranchCredentials and SUUID tokens go to a second file. Each value
 * is serialized (Gson for objects, raw bytes for tokens), encrypted through CryptoUtil under an
 * alias equal to its preference key, and stored as the returned Base64 string. Reads reverse that
 * path. A decrypt or parse failure, or a loaded object that fails its validity check, deletes the
 * stored entry and returns null, so callers see the same result as an empty store. One
 * process-wide instance is shared through getInstance.
 */
package com.evvidor.authlib.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.auth0.android.request.internal.GsonProvider;
import com.auth0.android.result.Credentials;
import com.evvidor.authlib.model.BranchCredentials;
import com.evvidor.authlib.util.CryptoUtil;
import com.evvidor.authlib.util.DjCryptoUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.security.GeneralSecurityException;
import java.util.Date;

import timber.log.Timber;

public class DjCredentialStore implements CredentialStore {

    private static final String AUTH_PREFS_FILE = "com.evvidor.authlib.repo";
    private static final String KEY_CREDENTIALS = "com.evvidor.authlib.storage.credentials";
    private static final String AUTH_BRANCH_PREFS_FILE = "com.evvidor.authlib.prefs.branch";
    private static final String KEY_BRANCH_CREDENTIALS = "com.evvidor.authlib.storage.credentials.branch";
    private static final String KEY_BRANCH_SUUID_EXPIRES_AT = "com.evvidor.authlib.storage.credentials.branch.suuid.expires";

    /**
     * Holds Credentials and every token type except SUUID; clearCredentials wipes this whole file,
     * so those tokens are removed along with the Credentials.
     */
    private final SharedPreferences sharedPreferences;
    /**
     * Holds BranchCredentials and SUUID tokens; the branch clear methods remove single keys here
     * and never clear the whole file.
     */
    private final SharedPreferences branchSharedPreferences;
    private final Gson gson;
    private final CryptoUtil crypto;

    private static DjCredentialStore instance = null;

    private DjCredentialStore(Context context) {
        this.sharedPreferences = context.getSharedPreferences(AUTH_PREFS_FILE, Context.MODE_PRIVATE);
        this.branchSharedPreferences = context.getSharedPreferences(AUTH_BRANCH_PREFS_FILE, Context.MODE_PRIVATE);
        this.gson = GsonProvider.buildGson();
        // Encryption keys live in the crypto helper's own preferences file and in the Android
        // KeyStore, so clearing the two files above leaves that key material in place.
        this.crypto = new DjCryptoUtil(context);
    }

    /**
     * Double-checked lazy creation; only the context passed on the first call is used, and
     * contexts passed later are ignored.
     */
    public static DjCredentialStore getInstance(Context context) {
        if(instance == null) {
            synchronized(DjCredentialStore.class) {
                if(instance == null) {
                    instance = new DjCredentialStore(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void saveToken(String branchToken, TokenType tokenType) {
        // SUUID is routed to the branch file and every other type to the main file, matching
        // getToken and clearSUuId.
        SharedPreferences sp = tokenType == TokenType.SUUID ? branchSharedPreferences : sharedPreferences;
        String encryptedToken;
        try {
            Timber.v("encrypting Token...");
            // The type's key name serves both as the preference key and as the crypto alias, so
            // each token type gets its own RSA pair, AES key and IV.
            encryptedToken = crypto.encrypt(branchToken.getBytes(), tokenType.keyName());
            sp.edit().putString(tokenType.keyName(), encryptedToken).apply();
        } catch (GeneralSecurityException e) {
            sp.edit().remove(tokenType.keyName()).apply();
            Timber.e(e, "An error occurred while encrypting Token.");
        }
    }

    @Override
    public String getToken(TokenType tokenType) {
        SharedPreferences sp = tokenType == TokenType.SUUID ? branchSharedPreferences : sharedPreferences;
        try {
            Timber.v("decrypting Token...");
            String encryptedToken = sp.getString(tokenType.keyName(), "");
            // An absent key reads as the empty default and returns null without reaching the
            // crypto layer, so a token that was never saved raises no error.
            if (encryptedToken.isEmpty()) {
                return null;
            }
            return new String(crypto.decrypt(encryptedToken.getBytes(), tokenType.keyName()));
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            Timber.w(e, "decode or decrypt failure retrieving encrypted Token from storage");
            sp.edit().remove(tokenType.keyName()).apply();
            return null;
        }
    }

    @Override
    public void clearCredentials() {
        // Removes every entry in the main file, including stored non-SUUID tokens, not only the
        // Credentials key.
        sharedPreferences.edit().clear().apply();
    }

    @Override
    public void saveCredentials(Credentials credentials) throws IllegalArgumentException {
        // Rejects null or unusable credentials using the same rule that getCredentials applies on
        // load.
        if (!theseCredentialsAreValid(credentials)) {
            throw new IllegalArgumentException("Attempting to save an invalid Credentials.");
        }

        String json = gson.toJson(credentials);
        String encrypted;
        try {
            Timber.v("encrypting Credentials...");
            encrypted = crypto.encrypt(json.getBytes(), KEY_CREDENTIALS);
            sharedPreferences.edit().putString(KEY_CREDENTIALS, encrypted).apply();
        } catch (GeneralSecurityException e) {
            // An encryption failure surfaces as IllegalArgumentException with the cause attached,
            // and any previously stored Credentials stay as they were.
            throw new IllegalArgumentException("An error occurred while encrypting the Credentials.", e);
        }
    }

    @Override
    public Credentials getCredentials() {
        Credentials credentials;
        try {
            Timber.v("decrypting Credentials...");
            String encryptedCreds = sharedPreferences.getString(KEY_CREDENTIALS, "");
            if (encryptedCreds.isEmpty()) {
                return null;
            }
            String json = new String(crypto.decrypt(encryptedCreds.getBytes(), KEY_CREDENTIALS));
            credentials = gson.fromJson(json, Credentials.class);
        } catch (GeneralSecurityException | JsonSyntaxException e) {
            Timber.w(e, "decode, decrypt, or parse failure retrieving encrypted Credentials from storage");
            // Any failure here wipes the whole main file, not just the Credentials entry.
            clearCredentials();
            return null;
        }

        // A stored access token can expire while at rest, so the check is repeated on load; a
        // record whose only usable part is an expired access token is cleared and null is
        // returned.
        if (theseCredentialsAreValid(credentials)) {
            Timber.d("valid Credentials loaded from storage");
            return credentials;
        }

        Timber.d("No valid Credentials found in storage");
        clearCredentials();
        return null;
    }

    /**
     * True when a refresh token or an ID token is present, or when an access token is present and
     * its expiry lies in the future. Example: an access token "a" with no other tokens and a null
     * expiresAt gives an expirationTime of 0, which is never above the current time, so the result
     * is false.
     */
    private boolean theseCredentialsAreValid(Credentials credentials) {
        if (credentials == null) {
            return false;
        }

        String accessToken = credentials.getAccessToken();
        String idToken = credentials.getIdToken();
        String refreshToken = credentials.getRefreshToken();
        Date expiresAt = credentials.getExpiresAt();

        long expirationTime = expiresAt != null ? expiresAt.getTime() : 0;

        return (!TextUtils.isEmpty(refreshToken)) ||
                (!TextUtils.isEmpty(idToken)) ||
                (!TextUtils.isEmpty(accessToken) && expirationTime > System.currentTimeMillis());
    }


    @Override
    public void saveBranchCredentials(BranchCredentials credentials) throws IllegalArgumentException {
        // Validity here is decided by BranchCredentials itself, not by the Credentials rule below.
        if (credentials == null || !credentials.isBranchCredentialsValid()) {
            throw new IllegalArgumentException("Attempting to save an invalid BranchCredentials.");
        }

        String json = gson.toJson(credentials);
        String encrypted;
        try {
            Timber.v("encrypting Branch Credentials...");
            encrypted = crypto.encrypt(json.getBytes(), KEY_BRANCH_CREDENTIALS);
            branchSharedPreferences.edit().putString(KEY_BRANCH_CREDENTIALS, encrypted).apply();
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("An error occurred while encrypting the Credentials.", e);
        }
    }

    @Override
    public BranchCredentials getBranchCredentials() {
        BranchCredentials credentials;
        try {
            Timber.d("decrypting Branch Credentials...");
            String encryptedCreds = branchSharedPreferences.getString(KEY_BRANCH_CREDENTIALS, "");
            if (encryptedCreds.isEmpty()) {
                return null;
            }
            String json = new String(crypto.decrypt(encryptedCreds.getBytes(), KEY_BRANCH_CREDENTIALS));
            credentials = gson.fromJson(json, BranchCredentials.class);
        } catch (GeneralSecurityException | JsonSyntaxException e) {
            Timber.w(e, "decode, decrypt, or parse failure retrieving encrypted Branch Credentials from storage");
            // Unlike the Credentials path, only the branch-credentials key is removed; an SUUID
            // token in the same file survives.
            clearBranchCredentials();
            return null;
        }

        if (credentials == null || !credentials.isBranchCredentialsValid()) {
            Timber.d("No valid BranchCredentials found in storage");
            clearBranchCredentials();
            return null;
        } else {
            Timber.d("valid BranchCredentials loaded from storage");
            return credentials;
        }
    }

    @Override
    public void clearBranchCredentials() {
        branchSharedPreferences.edit().remove(KEY_BRANCH_CREDENTIALS).apply();
    }

    @Override
    public void clearSUuId() {
       // Removes only the value written by saveToken with TokenType.SUUID; the encryption keys for
       // that alias remain.
       branchSharedPreferences.edit().remove(TokenType.SUUID.keyName()).apply();
    }
}
