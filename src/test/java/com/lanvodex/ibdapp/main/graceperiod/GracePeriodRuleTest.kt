/*
 * Checks the once-a-day rule of CheckGracePeriodAvailability against the real repository. The
 * repository has a Retrofit service built on a local base URL and the local data source on
 * Robolectric's application context. A model allowing WAM is due until
 * SetGracePeriodLastDateShowed records a date; after that it is not due. It is due again once the
 * stored date is rewritten 25 hours back, directly in the app_settings preferences. A model with
 * all three flags false is checked to be not due.
 */
package com.lanvodex.ibdapp.main.graceperiod

import android.content.Context
import com.lanvodex.ibdapp.main.graceperiod.data.datasource.GracePeriodLocalDataSource
import com.lanvodex.ibdapp.main.graceperiod.data.datasource.GracePeriodRemoteDataSource
import com.lanvodex.ibdapp.main.graceperiod.data.datasource.GracePeriodService
import com.lanvodex.ibdapp.main.graceperiod.data.repository.GracePeriodRepositoryImp
import com.lanvodex.ibdapp.main.graceperiod.domain.model.GracePeriodModel
import com.lanvodex.ibdapp.main.graceperiod.domain.usecase.CheckGracePeriodAvailability
import com.lanvodex.ibdapp.main.graceperiod.domain.usecase.SetGracePeriodLastDateShowed
import com.lanvodex.ibdapp.utils.extensions.toDateString
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** When the billing grace-period alert is due on the Market tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GracePeriodRuleTest {

    @Test
    fun dueOnceADayAndOnlyWhenABillingSystemAllowsIt() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val service = Retrofit.Builder().baseUrl("http://localhost:18080/").build().create(GracePeriodService::class.java)
        // Both data sources share one repository, so the date the setter stores is the one isDue
        // reads next.
        val repository = GracePeriodRepositoryImp(GracePeriodRemoteDataSource(service), GracePeriodLocalDataSource(context))
        val isDue = CheckGracePeriodAvailability(repository)
        val wam = GracePeriodModel(allowWAMgracePeriod = true, allowC3gracePeriod = false, allowMosaicGracePeriod = false)

        assertTrue(isDue(wam))
        // All flags false is not due, even before any date has been stored.
        assertFalse(isDue(GracePeriodModel(false, false, false)))

        // The dialog closed: not again within 24 hours
        SetGracePeriodLastDateShowed(repository)()
        assertFalse(isDue(wam))

        // 25 hours rather than 24 keeps the rewritten date clear of the boundary, whatever
        // precision toDateString keeps.
        val dayAndAnHourAgo = Date(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(25))
        context.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit()
            .putString("graceAlertLastDateShowed", dayAndAnHourAgo.toDateString()).apply()
        // apply() updates the in-memory preferences at once, so this call already sees the older
        // date.
        assertTrue(isDue(wam))
    }
}
