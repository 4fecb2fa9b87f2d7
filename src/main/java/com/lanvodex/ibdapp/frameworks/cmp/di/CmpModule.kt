/*
 * Dagger module providing one shared CmpListenerDelegate, built from the Application and the
 * injected ads-provider state flow.
 */
package com.lanvodex.ibdapp.frameworks.cmp.di

import android.app.Application
import com.lanvodex.ibdapp.frameworks.cmp.CmpListenerDelegate
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

@Module
class CmpModule {

    @Provides
    @Singleton
    fun providerCmpListenerDelegate(app: Application, adsProviders: MutableStateFlow<Map<String, Boolean>>) = CmpListenerDelegate(app, adsProviders)
}
