package com.evvidor.advertisement.ui.component

import android.view.ViewGroup
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.evvidor.advertisement.data.model.DJAdType
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * Shows a loaded banner, centred, in the height of the highest requested type, the same height
 * that [AdSkeleton] reserved while it loaded.
 */
@Composable
fun CubeAdFamily(columnScope: ColumnScope, adView: AdManagerAdView, adType: Set<DJAdType>) {
    with(columnScope) {
        AndroidView(
            factory = {
                // A view kept in the store may still sit in the layout of an earlier composition.
                (adView.parent as? ViewGroup)?.removeView(adView)
                adView
            },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .height(getHighestAdSize(adType).height.dp)
        )
    }
}
