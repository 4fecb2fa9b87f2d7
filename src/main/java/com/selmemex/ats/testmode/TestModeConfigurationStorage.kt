/*
 * Supplies a test-mode Configuration from a fixed JSON asset rather than the parent storage.
 * getConfiguration reads and parses on the IO dispatcher, and any failure returns null after
 * logging a message for its failure type.
 */
package com.selmemex.ats.testmode

import android.content.Context
import com.selmemex.ats.model.Configuration
import com.selmemex.ats.storage.ConfigurationStorage
import com.selmemex.ats.util.logE
import com.selmemex.ats.util.logI
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

internal class TestModeConfigurationStorage(context: Context) : ConfigurationStorage(context) {

    override suspend fun getConfiguration(): Configuration? {
        return withContext(Dispatchers.IO) {
            try {
                val jsonText = context.assets
                    .open("ats_on_device_selmemex.json")
                    .bufferedReader()
                    .use { it.readText() }
                // Unknown keys are ignored, and the nullable serializer lets a JSON null decode to
                // null instead of throwing.
                Json { ignoreUnknownKeys = true }
                    .decodeFromString(
                        Configuration.serializer().nullable,
                        jsonText
                    )
            } catch (fileNotFoundException: FileNotFoundException) {
                // A missing asset is logged only at info level.
                logI(
                    message = "File reading failed because there's no stored file."
                )
                null
            } catch (ioException: IOException) {
                logE(
                    message = "Error reading stored file.",
                )
                null
            } catch (exception: Exception) {
                // Parse errors from decodeFromString land here, so they also return null rather
                // than propagate.
                logE(
                    message = "File reading failed.",
                )
                null
            }
        }
    }
}
