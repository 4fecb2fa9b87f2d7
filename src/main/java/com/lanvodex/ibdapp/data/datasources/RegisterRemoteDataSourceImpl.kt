/*
 * Posts the sign-up fields plus a fixed application tag as a JSON text body through the injected
 * login service on the IO dispatcher. The HTTP result becomes a Result holding either the decoded
 * bean, or a failure carrying the server's error message or the thrown exception.
 */
package com.lanvodex.ibdapp.data.datasources

import com.lanvodex.ibdapp.api.ILoginService
import com.lanvodex.ibdapp.model.LoginResponseBean

import javax.inject.Inject

import kotlin.KotlinNullPointerException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class RegisterRemoteDataSourceImpl @Inject constructor(private val service: ILoginService) : RegisterRemoteDataSource {

    override suspend fun register(firstName: String?, lastName: String?, email: String?, password: String?): Result<LoginResponseBean> = withContext(Dispatchers.IO) {

        // create a JSONObject
        val registerParams: JSONObject =
            JSONObject().apply {
                // Android's JSONObject.put removes the key when the value is null, so null
                // arguments are left out of the body rather than sent as null.
                put("firstname", firstName)
                put("lastname", lastName)
                put("email", email)
                put("password", password)
                put("application", "ibdapp")
            }
        val body = registerParams.toString().toRequestBody("text/plain; charset=utf-8".toMediaTypeOrNull())

        try {
            val response = service.register(body)

            val bean = response.body()
            // A 2xx reply with no decoded body also falls through. With no error body, the "{}"
            // fallback lacks "error", so getJSONObject throws and the catch below returns that
            // JSONException as the failure.
            if (response.isSuccessful && bean != null) {
                return@withContext Result.success(bean)
            }
            // error body is expected as {"error":{"message":"..."}}
            val message = JSONObject(response.errorBody()?.string() ?: "{}").getJSONObject("error").getString("message")
            return@withContext Result.failure(KotlinNullPointerException(message))
        } catch (e: Exception) {
            return@withContext Result.failure(e)
        }
    }
}
