/*
 * Decodes JSON returned by the core into CoreResult envelopes with Moshi, building a parameterized
 * CoreResult adapter on every call. parseExportUserStateResult builds on map to produce an
 * ExportedUserState. It returns null and logs when the text is "null" or blank, when the envelope
 * has no result, or when any exception is thrown.
 */
package com.welredor.android.core

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Named

/**
 * Helper class to map JSON results to CoreResult objects and parse exportUserState results.
 */
class SegmentationResultHelper @Inject constructor(
    @Named("core") @PublishedApi internal val moshi: Moshi
  ) {

  /**
   * Map a JSON result to a CoreResult object and always return a non-null result OR throw an exception
   */
  inline fun <reified T> map(json: String, adapterType: Type = T::class.java): CoreResult<T> {
    // The adapter is not cached. adapterType must describe T fully when T is generic; for example,
    // List<String> needs a parameterized type, not List::class.java.
    val adapter = moshi.adapter<CoreResult<T>>(Types.newParameterizedType(CoreResult::class.java, adapterType))
    // fromJson returns null for a literal JSON null, which is turned into this exception;
    // malformed JSON throws from Moshi itself.
    return adapter.fromJson(json) ?: throw IllegalArgumentException("Invalid JSON")
  }

  fun parseExportUserStateResult(jsonResult: String): ExportedUserState? {
    return try {
      when {
        // The literal "null" is checked before parsing because map would throw on it; that throw
        // would also be caught below.
        jsonResult == "null" || jsonResult.isBlank() -> {
          android.util.Log.e("CoreEngine", "exportUserState returned null or empty string")
          null
        }
        else -> {
          android.util.Log.d("CoreEngine", "exportUserState jsonResult: $jsonResult")
          val moshiResult = map<ExportedUserState>(jsonResult)
          if (moshiResult.result != null) {
            android.util.Log.d("CoreEngine", "Successfully parsed user state with queries: ${moshiResult.result.queries.keys}")
            android.util.Log.d("CoreEngine", "Effects: ${moshiResult.result.effects}")
            moshiResult.result
          } else {
            android.util.Log.e("CoreEngine", "Failed to parse user state: ${moshiResult.error}")
            null
          }
        }
      }
    } catch (e: Exception) {
      android.util.Log.e("CoreEngine", "Error parsing exportUserState result: $e")
      null
    }
  }

}
