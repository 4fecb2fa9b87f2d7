// Stand-in for the SelmeMex ATS SDK's configuration storage (com.selmemex.ats.storage.ConfigurationStorage).
package com.selmemex.ats.storage

import android.content.Context
import com.selmemex.ats.model.Configuration

abstract class ConfigurationStorage(protected val context: Context) {
    abstract suspend fun getConfiguration(): Configuration?
}
