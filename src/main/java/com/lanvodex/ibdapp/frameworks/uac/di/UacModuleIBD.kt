/*
 * Dagger module that provides app-wide singletons for the UAC classes. Because the vendor map flow
 * is a singleton, the client and any other injector of that flow share one instance, starting
 * empty.
 */
package com.lanvodex.ibdapp.frameworks.uac.di

import android.app.Application
import com.lanvodex.ibdapp.frameworks.uac.UACAnalytics
import com.lanvodex.ibdapp.frameworks.uac.UACClient
import com.lanvodex.ibdapp.frameworks.uac.UacAds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

@Module
class UacModuleIBD {
    @Provides
    @Singleton
    fun providerVendorsFlow() = MutableStateFlow<Map<String, Boolean>>(mapOf())

    @Provides
    @Singleton
    fun providerUacClient(
        app: Application,
        vendorsFlow: MutableStateFlow<Map<String, Boolean>>
    ): UACClient {
        return UACClient(app, vendorsFlow)
    }

    @Provides
    @Singleton
    fun provideUACAnalytics(uacClient: UACClient): UACAnalytics {
        return UACAnalytics(uacClient)
    }

    @Provides
    @Singleton
    fun providerUacAds(): UacAds {
        return UacAds()
    }
}
