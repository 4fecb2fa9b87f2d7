package com.evvidor.advertisement.uac

import com.evvidor.advertisement.di.UACModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.URLEncoder
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

/**
 * Helper class that encapsulates functionality for checking activation categories using
 * the Comscore Proximic API.
 */
class ComscoreProximicAds(
    private val client: OkHttpClient,
    private val coroutineContext: CoroutineContext,
    private val proximicBaseUrl: String,
    private val comscoreDkey: String,
    coroutineScope: CoroutineScope,
    hasConsentFlow: Flow<Boolean>,
) {
    /**
     * Stays false until hasConsentFlow first emits, so calls made before that return null.
     */
    private var hasConsent: Boolean = false

    init {
        // Runs for the life of coroutineScope; each emission overwrites the flag that
        // getActivationCategories reads.
        hasConsentFlow
            .onEach { hasConsent = it }
            .launchIn(coroutineScope)
    }

    /**
     * Fetches activation categories for the given URL.
     *
     * Checks if the proper adConsent is in place and curls the Proximic Url to retrieve
     * any predefined activation categories.
     *
     * @param url The URL for which activation categories are being fetched.
     * @return A list of activation categories as strings, or `null` if consent is missing or the request fails.
     */
    internal suspend fun getActivationCategories(url: String): List<String>? {
        return withContext(coroutineContext) {
            // Null here means no request was made. An empty list means a request was made but no
            // categories could be parsed.
            if (!hasConsent) {
                return@withContext null
            }

            requestActivationCategories(url = url)
        }
    }

    /**
     * Requests activation categories from the Comscore Proximic API by making an HTTP call
     * and parsing the response.
     *
     * @param url The URL for which activation categories are being fetched.
     * @return A list of activation categories as a `List<String>`, or `null` if the request fails.
     */
    private suspend fun requestActivationCategories(url: String): List<String>? {
        return suspendCancellableCoroutine {
            // The url argument is URL-encoded and appended after "?url=", following proximicBaseUrl
            // and comscoreDkey.
            val request = Request.Builder()
                .url("${proximicBaseUrl}${comscoreDkey}?url=${URLEncoder.encode(url, "UTF-8")}")
                .get()
                .build()
            // The call is asynchronous; the coroutine resumes from OkHttp's callback, with null on
            // an IOException.
            val call = client.newCall(request)
            it.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    UACModule.logger.e(TAG, "Request failed: ${e.message}")
                    it.resume(null)
                }

                override fun onResponse(call: Call, response: Response) {
                    UACModule.logger.d(TAG, "Categories response successful.")
                    // The status code is not checked, so any response body goes to parseResponse.
                    val responseData = try {
                        parseResponse(response.body?.string())
                    } catch (e: IOException) {
                        UACModule.logger.e(TAG, "Reading response failed: ${e.message}")
                        null
                    }
                    it.resume(responseData)
                }
            })
        }
    }

    /**
     * Parses the JSON response to extract activation categories.
     *
     * Looks for the sequence of categories within the response by finding the last opening and
     * closing square brackets `[]` and attempts to decode them as a list of strings.
     *
     * @param body The raw response body string.
     * @return A list of activation categories as strings or an empty list if parsing fails.
     */
    internal fun parseResponse(body: String?): List<String> {
        return when {
            body.isNullOrEmpty() -> {
                UACModule.logger.e(TAG, "Response body is empty.")
                emptyList()
            }

            else -> {
                try {
                    // Uses the last "[" and the last "]". For {"c":["a","b"]} the slice is
                    // ["a","b"], giving [a, b]; with nested arrays only the last inner "[" counts.
                    val openSquareBracketIndex = body.lastIndexOf("[")
                    val closedSquareBracketIndex = body.lastIndexOf("]")
                    // Decode errors from kotlinx.serialization are IllegalArgumentException
                    // subtypes, so they reach the first catch.
                    Json.decodeFromString<List<String>>(
                        deserializer = ListSerializer(String.serializer()),
                        string = body.slice(
                            openSquareBracketIndex..closedSquareBracketIndex
                        ),
                    )
                } catch (e: IllegalArgumentException) {
                    UACModule.logger.e(TAG, "Categories parsing failed: Invalid list format.")
                    emptyList()
                } catch (e: StringIndexOutOfBoundsException) {
                    UACModule.logger.e(TAG, "Parsing failed: Unexpected response format.")
                    emptyList()
                }
            }
        }
    }

    companion object {
        /**
         * Resolved on first use and shared by all instances.
         */
        val TAG: String by lazy { ComscoreProximicAds::class.java.simpleName }
    }
}
