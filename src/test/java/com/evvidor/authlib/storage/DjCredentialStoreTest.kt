/*
 * Checks the credential store returned by DjCredentialStore.getInstance. The refresh token must
 * not appear in plain text in the store's shared preferences file. Every credential field must
 * read back as saved, and after clearCredentials the credentials are gone while the SUUID token is
 * still readable.
 */
package com.evvidor.authlib.storage

import android.app.Application
import android.content.Context
import com.auth0.android.result.Credentials
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The sign-in library's store, as the app's FrameworkModule hands it out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DjCredentialStoreTest {

    @Test
    fun credentialsAreStoredEncryptedAndReadBackUntilCleared() {
        // Installed first, before the store exists and before any save encrypts.
        FakeAndroidKeyStore.install()
        val app = RuntimeEnvironment.getApplication()
        val store: CredentialStore = DjCredentialStore.getInstance(app)

        store.saveCredentials(Credentials("id-token-1", "access-token-1", "Bearer", "refresh-token-1", 3600L))
        store.saveToken("suuid-1", TokenType.SUUID)

        // Every stored value is joined into one string, so a refresh token kept in plain text
        // under any key would fail the next check.
        val stored = app.getSharedPreferences("com.evvidor.authlib.repo", Context.MODE_PRIVATE).all.values.joinToString()
        assertFalse(stored.contains("refresh-token-1"))

        val read = store.getCredentials()!!
        assertEquals("id-token-1", read.idToken)
        assertEquals("access-token-1", read.accessToken)
        assertEquals("refresh-token-1", read.refreshToken)
        assertEquals("suuid-1", store.getToken(TokenType.SUUID))

        // Signing out clears the credentials but keeps the suuid, which lives in the Branch file.
        store.clearCredentials()
        assertNull(store.getCredentials())
        assertEquals("suuid-1", store.getToken(TokenType.SUUID))
    }
}
