/*
 * Signs a new user up and in, then creates, renames and deletes a stock list through
 * IMyStockListService against the BackendServer started for each test. Registration goes through
 * ILoginService, a password login through the Auth0 client yields an id token, and exchanging that
 * token at LoginAPI.LOGIN_COOKIE returns the session cookies. Those cookies are kept in `cookie`,
 * which every client built by `retrofit` adds to its later requests, so the sign-in steps must
 * come before any list call.
 */
package com.lanvodex.ibdapp.main.mylist

import com.RuntimeBuildConfig
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.lanvodex.backend.BackendServer
import com.lanvodex.ibdapp.api.ILoginService
import com.lanvodex.ibdapp.api.LoginAPI
import com.lanvodex.ibdapp.api.MyStockListAPI
import com.lanvodex.ibdapp.api.ONE_ID_APP
import com.lanvodex.ibdapp.model.LoginResponseBean
import com.lanvodex.ibdapp.model.dto.UserListDto
import com.lanvodex.ibdapp.utils.MyJsonConverter
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory

/**
 * A signed-up user's stock lists, through the app's list service at MyStockListAPI's addresses,
 * against the backend stand-in that the flavor settings point at: a list created, renamed and
 * deleted stays so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserListsTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server.
     */
    private val backend = BackendServer()
    /**
     * Null until sign-in. The interceptor reads it on every request, so the login client built
     * before it is set still sends it afterwards.
     */
    private var cookie: String? = null

    @Before
    fun startBackend() {
        backend.start(BackendServer.DEFAULT_PORT)
        // Runs before the test reads RuntimeBuildConfig's addresses and Auth0 settings.
        RuntimeBuildConfig.init(RuntimeEnvironment.getApplication())
    }

    /**
     * Stopping after each test frees DEFAULT_PORT for the next test's start.
     */
    @After
    fun stopBackend() = backend.stop()

    /** Built as RetrofitUtil builds it; the client sends the sign-in cookie as OkHttpUtils does. */
    private fun retrofit(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(MyJsonConverter.create())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { cookie?.let { header("Cookie", it) } }.build())
        }.build())
        .build()

    @Test
    fun aCreatedListIsRenamedAndDeleted() {
        val login = retrofit(RuntimeBuildConfig.BASE_LOGIN_COOKIE).create(ILoginService::class.java)
        val signUp = JSONObject().put("firstname", "Ann").put("lastname", "Lee").put("email", "ann@example.com")
            .put("password", "Secret-123").put("application", ONE_ID_APP)
        // `body()!!` throws if the reply has no body; the registration must report true.
        assertTrue(runBlocking { login.register(signUp.toString().toRequestBody("text/plain".toMediaType())) }.body()!!.result)
        // A synchronous password login; its idToken is what the next request exchanges for session
        // cookies.
        val credentials = AuthenticationAPIClient(Auth0(RuntimeBuildConfig.COM_AUTH0_CLIENT_ID, RuntimeBuildConfig.COM_AUTH0_DOMAIN))
            .login("ann@example.com", "Secret-123").execute()
        val exchange = JSONObject().put("action", "login").put("application", ONE_ID_APP).put("idToken", credentials.idToken)
        val reply = login.login(LoginAPI.LOGIN_COOKIE, exchange.toString().toRequestBody("application/json".toMediaType())).execute()
        assertTrue(LoginResponseBean.fromJson(reply.body()!!.string())!!.result)
        // Each Set-Cookie value is cut at its first ';' and the parts are joined, so "a=1; Path=/"
        // and "b=2; HttpOnly" become "a=1; b=2".
        cookie = reply.headers().values("Set-Cookie").joinToString("; ") { it.substringBefore(';') }

        // Retrofit rejects a base URL that doesn't end in "/", hence the appended slash.
        val lists = retrofit(RuntimeBuildConfig.HOST + "/").create(IMyStockListService::class.java)
        // Fetches again on each call, so each assertion sees the server's state after the step
        // before it.
        fun names() = lists.getUserList(MyStockListAPI.USER_LISTS).toBlocking().first().items.map { it.listName }
        lists.createUserList(MyStockListAPI.CREATE_USER_LIST, UserListDto().apply { name = "Tech" }).toBlocking().first()
        // `single()` fails unless exactly one list exists, so this user must start with none.
        val id = lists.getUserList(MyStockListAPI.USER_LISTS).toBlocking().first().items.single().listID
        // the presenter's form: the list id and the new name as they are
        assertEquals(true, lists.renameUserList("${MyStockListAPI.RENAME_USER_LIST}/$id/Chip Leaders").toBlocking().first())
        assertEquals(listOf("Chip Leaders"), names())
        // The result isn't checked here; the names read next must be empty.
        lists.deleteUserList("${MyStockListAPI.DELETE_USER_LIST}/$id").toBlocking().first()
        assertEquals(emptyList<String>(), names())
    }
}
